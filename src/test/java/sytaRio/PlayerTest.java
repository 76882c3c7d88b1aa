/*
 * Checks the players that choose notes for an Instrument built from the bundled sine folder
 * (pitched, 24 notes) and drums folder (percussion, 3 notes). Notes are checked against
 * Fixtures.inKey. Sounds are swapped for Fixtures.record so plays can be counted, and the test
 * also covers how MarkovChain maps a chance to a state and the scale table that setKey builds.
 */
package sytaRio;

import static org.junit.Assert.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class PlayerTest
{
  static final String sine = "res/inst/sine/";
  static final String drums = "res/inst/drums/";

  @Test
  public void standardPlayerPicksInKeyNotesForPitchedAndAnyNoteForPercussion()
  {
    Instrument pitched = new Instrument(sine, false, 3, PlayerType.standard);
    Set<Integer> notes = new HashSet<Integer>();
    for (int i = 0; i < 2000; i++)
      notes.add(pitched.player.nextNote());
    for (int note : notes)
      assertTrue(note + " is not in key", Fixtures.inKey(note, 3));
    // In key 3 within 24 notes, the lowest in-scale note is 3 and the highest is 23 (23 - 3 = 20,
    // step 8), so 2000 draws should reach both ends.
    assertTrue(notes.contains(3) && notes.contains(23));

    Instrument percussion = new Instrument(drums, false, 3, PlayerType.standard);
    notes.clear();
    for (int i = 0; i < 200; i++)
      notes.add(percussion.player.nextNote());
    // Percussion ignores the key and is expected to use all three note files.
    assertEquals(3, notes.size());
    assertTrue(notes.contains(0) && notes.contains(2));
  }

  @Test
  public void standardPlayerHoldsANoteBeforePickingTheNext()
  {
    Instrument pitched = new Instrument(sine, false, 0, PlayerType.standard);
    List<Integer> played = Fixtures.record(pitched);
    StandardPlayer player = (StandardPlayer) pitched.player;
    player.play(1f);
    player.update();
    // noteLength is read after the first update, once the player has set how long the first note
    // is held.
    int held = player.noteLength;
    for (int i = 0; i < held; i++)
    {
      player.play(1f);
      player.update();
    }
    // While the note is held, play and update sound nothing new.
    assertEquals(1, played.size());
    player.play(1f);
    // Once the hold has run out, the next play sounds a second note.
    assertEquals(2, played.size());
  }

  @Test
  public void markovPlayerPlaysEveryInKeyNoteAndSkipsRests()
  {
    Instrument pitched = new Instrument(sine, false, 0, PlayerType.markov);
    List<Integer> played = Fixtures.record(pitched);
    pitched.setCurrentNote(23);
    pitched.player.play(1f);
    // play sounds the current note before moving on, so setting 23 first makes 23 the first
    // recording.
    assertEquals("the top note of a range of 24 in C", 23, (int) played.get(0));

    int sounded = 1, rests = 0;
    for (int i = 0; i < 3000; i++)
    {
      // A current note of 24 or more counts as a rest; sounded starts at 1 for the note played
      // above.
      if (pitched.getCurrentNote() < 24)
        sounded++;
      else
        rests++;
      pitched.player.play(1f);
      if (i % 100 == 0)
        pitched.player.sectionChange();
    }
    assertEquals("a rest sounds nothing", sounded, played.size());
    assertTrue(rests > 0);
    for (int note : played)
      assertTrue(note + " is not in key", Fixtures.inKey(note, 0));
  }

  @Test
  public void markovChainStatesCoverTheWholeChanceRangeInOrder()
  {
    MarkovChain chain = new MarkovChain(10);
    int last = 0;
    for (double chance = 0; chance < 1; chance += 0.0005)
    {
      int state = chain.getNextState(chance);
      // Sweeping the chance upward in steps of 0.0005 must never give a lower state, so the states
      // cover the range in ascending order.
      assertTrue(state >= last && state < 10);
      last = state;
    }
  }

  @Test
  public void setKeyBuildsTheScaleFromTheOffsetAndKey()
  {
    Instrument pitched = new Instrument(sine, false, 0, PlayerType.standard);
    // Key 0 with no offset repeats the steps 0, 2, 3, 5, 7, 8, 11 an octave up while they stay
    // under 24, giving 14 notes.
    assertArrayEquals(new int[] { 0, 2, 3, 5, 7, 8, 11, 12, 14, 15, 17, 19, 20, 23 }, pitched.getGetChromaticNote());
    pitched.setChromaticOffset(3);
    pitched.key = 5;
    pitched.setKey();
    // Key 5 minus offset 3 shifts every step up by 2; 23 + 2 = 25 falls outside the range, leaving
    // 13 notes.
    assertArrayEquals(new int[] { 2, 4, 5, 7, 9, 10, 13, 14, 16, 17, 19, 21, 22 }, pitched.getGetChromaticNote());
  }
}
