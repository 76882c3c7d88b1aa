/*
 * Drives SytaRio through Fixtures.generator, which sets it up as init() does, and Fixtures.beat,
 * which fires one update() beat, with notes recorded instead of sounded. Tests cover first-run
 * defaults, beats in key, loading sets, player and structure choices that survive setInstruments,
 * and key and section changes. The string "0,0,0,0,1" follows the code order shown in
 * SettingsTest, so its last code, 1, selects sections.
 */
package sytaRio;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SytaRioTest extends Fixtures
{
  @Test
  public void firstRunBuildsTheDefaultSetFromTheBundledFiles()
  {
    // Copies the bundled settings to a file, as a first run would, before reading it back with
    // true.
    DatabaseWriter.write(false, SytaRio.setupSettingsPath, dir.getRoot() + "/pref.mgpf");
    SytaRio mg = generator(db, new Settings(dir.getRoot() + "/pref.mgpf", true));

    assertEquals("Default", db.getCurrentSetName());
    assertEquals(PlayerType.standard, mg.getPlayerType());
    assertEquals(StructureType.flow, mg.getStructureType());
    // The default set gives two instruments: pitched sine with 24 notes and percussion drums, with
    // every note slot loaded.
    assertEquals(2, mg.instruments.length);
    assertTrue(mg.instruments[0].isPitched());
    assertEquals(24, mg.instruments[0].getRange());
    assertFalse(mg.instruments[1].isPitched());
    for (Instrument inst : mg.instruments)
      assertFalse(Arrays.asList(inst.notes).contains(null));

    // A default that cannot be read is reported, and no empty copy is left to fail every start.
    File copy = new File(dir.getRoot(), "copy.mgdb");
    try
    {
      DatabaseWriter.write(true, dir.getRoot() + "/missing.mgdb", copy.getPath());
      fail("no error");
    } catch (RuntimeException expected)
    {
    }
    // A failed copy must not leave a file behind, since a later start would read that file.
    assertFalse(copy.exists());
  }

  @Test
  public void eachBeatSoundsThePlayingInstrumentsInKey() throws Exception
  {
    SytaRio mg = generator(db, settings("0,0,0,0,1"));
    List<Integer> pitched = record(mg.instruments[0]);
    List<Integer> drums = record(mg.instruments[1]);
    // Who plays is drawn at random, so all instruments are switched on to make every beat sound.
    Arrays.fill(mg.whoPlaysHandler.getWhoPlays(), true);

    // Before the interval has passed nothing sounds, and nothing sounds while paused.
    mg.isPlaying = true;
    // A lastTime of now means the interval has not passed, so this update sounds nothing.
    mg.lastTime = System.nanoTime() / 1000000;
    mg.update();
    mg.isPlaying = false;
    mg.lastTime = 0;
    // With isPlaying false, even a lastTime of 0 sounds nothing.
    mg.update();
    assertTrue(pitched.isEmpty() && drums.isEmpty());

    // beat sets lastTime one interval plus 1 ms back, so each instrument sounds exactly one note.
    beat(mg);
    assertEquals(1, pitched.size());
    assertEquals(1, drums.size());
    assertTrue(inKey(pitched.get(0), mg.getKey()));
  }

  @Test
  public void loadingASetBuildsItsInstruments() throws Exception
  {
    db.addSet(new InstEntry[] { db.getInstInList(1) }, "Beat");
    SytaRio mg = generator(db, settings("0,0,0,0,1"));
    db.setCurrentSet(1);
    // setInstruments rebuilds from the new current set, which holds drums only, and resizes who
    // plays to match.
    mg.setInstruments();

    assertEquals(1, mg.instruments.length);
    assertFalse(mg.instruments[0].isPitched());
    assertEquals(1, mg.whoPlaysHandler.getWhoPlays().length);

    // An archive that cannot be opened is left out, and the rest still play.
    db.addInst(new InstEntry(db.nextInstID(), dir.getRoot() + "/gone.zip", "Gone"));
    db.addSet(new InstEntry[] { db.getInstInList(2), db.getInstInList(0) }, "Missing");
    db.setCurrentSet(2);
    mg.setInstruments();
    // The unopened entry is dropped, so only Sine is built and who plays has one slot to match.
    assertEquals(1, mg.instruments.length);
    assertEquals(1, mg.whoPlaysHandler.getWhoPlays().length);
    Arrays.fill(mg.whoPlaysHandler.getWhoPlays(), true);
    List<Integer> played = record(mg.instruments[0]);
    beat(mg);
    assertEquals(1, played.size());
  }

  @Test
  public void selectedPlayerGoesToEveryInstrumentAndToLaterLoads()
  {
    SytaRio mg = generator(db, new Settings(SytaRio.setupSettingsPath, false));
    // setNewPlayer swaps the player on each built instrument, and later setInstruments calls keep
    // using the markov player.
    mg.setNewPlayer(PlayerType.markov);
    for (Instrument inst : mg.instruments)
      assertTrue(inst.player instanceof MarkovPlayer);

    mg.setInstruments();
    for (Instrument inst : mg.instruments)
      assertTrue(inst.player instanceof MarkovPlayer);
  }

  @Test
  public void selectedStructureOutlivesASetLoad()
  {
    SytaRio mg = generator(db, new Settings(SytaRio.setupSettingsPath, false));
    mg.setStructure(StructureType.sections);
    mg.setInstruments();

    // The structure choice is still sections after setInstruments has rebuilt the instruments.
    assertEquals(StructureType.sections, mg.getStructureType());
  }

  @Test
  public void instrumentsFollowAKeyChangeOnTheNextBeatOnly() throws Exception
  {
    SytaRio mg = generator(db, settings("0,0,0,0,1"));
    Arrays.fill(mg.whoPlaysHandler.getWhoPlays(), true);
    List<Integer> played = record(mg.instruments[0]);
    // Adding 6 mod 12 always gives a different key, for example 3 becomes 9.
    int newKey = (mg.getKey() + 6) % 12;
    mg.getKeyHandler().setKey(newKey);

    beat(mg);
    Player player = mg.instruments[0].player;
    for (int i = 0; i < 40; i++)
      beat(mg);

    // The player held after the first beat is the same object 40 beats later, so no reset runs
    // while the key stays the same.
    assertSame("resetKey runs only when the key has changed", player, mg.instruments[0].player);
    assertFalse(played.isEmpty());
    for (int note : played)
      assertTrue(note + " is not in key " + newKey, inKey(note, newKey));
  }

  @Test
  public void sectionChangeRedrawsKeyAndTempoWhenSetToDoSo() throws Exception
  {
    SytaRio mg = generator(db, settings("3,0,3,0,1"));
    int key = mg.getKey(), interval = mg.getInterval();
    // A redraw can land on the same key or interval, so up to 100 section changes are tried until
    // both have changed.
    for (int i = 0; i < 100 && (mg.getKey() == key || mg.getInterval() == interval); i++)
      mg.sectionChange();
    assertNotEquals(key, mg.getKey());
    assertNotEquals(interval, mg.getInterval());

    List<Integer> played = record(mg.instruments[0]);
    Arrays.fill(mg.whoPlaysHandler.getWhoPlays(), true);
    beat(mg);
    // The first beat after these changes already plays in the redrawn key.
    assertTrue(inKey(played.get(0), mg.getKey()));
  }
}
