/*
 * Checks Database against a fresh copy of the bundled default database that Fixtures.copyDefaults
 * makes before each test. Every test therefore starts with Sine at list index 0, Drums at index 1
 * and one set, "Default", that holds both. Tests add, remove and save instruments and sets, then
 * read the saved file back with new Database(path, true) and compare names, paths and the current
 * set.
 */
package sytaRio;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class DatabaseTest extends Fixtures
{
  @Test
  public void savedDatabaseLoadsBackEqual()
  {
    // With the two defaults already listed, this entry lands at list index 2, which the set on the
    // next line picks first.
    db.addInst(new InstEntry(db.nextInstID(), "/data/bass.zip", "Bass"));
    // The set lists Bass before Sine, and the reload check expects the paths in that same order,
    // so set order survives save and load.
    db.addSet(new InstEntry[] { db.getInstInList(2), db.getInstInList(0) }, "Mix");
    // Index 1 is the new "Mix" set, added after "Default" at 0; the reload must remember this
    // choice.
    db.setCurrentSet(1);
    String path = new File(dir.getRoot(), "saved.mgdb").getPath();
    db.save(path);

    Database loaded = new Database(path, true);
    assertArrayEquals(db.getInstNames(), loaded.getInstNames());
    assertArrayEquals(db.getSetNames(), loaded.getSetNames());
    assertEquals(1, loaded.getCurrentSet());
    assertArrayEquals(new String[] { "/data/bass.zip", "res/inst/sine/" }, loaded.getInstrumentPaths(1));
    assertArrayEquals(db.getInstrumentPaths(0), loaded.getInstrumentPaths(0));
  }

  @Test
  public void addedInstrumentIsCopiedIntoTheDataFolderAndPlaysFromASet() throws Exception
  {
    // The copy lands in a data folder under APPDATA, outside the temporary folder, so
    // System.nanoTime keeps the file name clear of copies left by other runs.
    File zip = instrumentZip(dir.getRoot(), "bass" + System.nanoTime() + ".zip", "BassP,0,12", 12);
    String copy = Instrument.createInstrumentFiles(zip.getPath(), 0);
    // The expected path is built from APPDATA with backslashes, so this check only holds on
    // Windows.
    assertEquals(System.getenv("APPDATA") + "\\.sytaRio\\" + zip.getName(), copy);
    assertTrue(new File(copy).exists());

    db.addInst(new InstEntry(db.nextInstID(), copy, "Bass"));
    db.addSet(new InstEntry[] { db.getInstInList(2) }, "Low");
    db.setCurrentSet(1);
    SytaRio mg = generator(db, new Settings(SytaRio.setupSettingsPath, false));
    assertEquals("Bass", db.getCurrentInstNames()[0]);
    // Range 12 matches the 12 note files put into the ZIP.
    assertEquals(12, mg.instruments[0].getRange());
    assertTrue(mg.instruments[0].isPitched());

    // Another ZIP of that name is not copied over it, and no path is given for it.
    File other = instrumentZip(dir.newFolder(), zip.getName(), "Drums,0,3", 3);
    // The empty result for a second ZIP with the same file name shows the existing copy is kept,
    // not replaced.
    assertEquals("", Instrument.createInstrumentFiles(other.getPath(), 0));
    // Deleted so the shared data folder does not keep a copy from every run.
    new File(copy).delete();
  }

  @Test
  public void deletedInstrumentLeavesTheListAndLaterOnesMoveUp()
  {
    db.addInst(new InstEntry(db.nextInstID(), "c.zip", "Bass"));
    // removeInst takes a list index: index 1 is Drums, and Bass moves up from 2 to 1.
    db.removeInst(1);
    assertArrayEquals(new String[] { "Sine", "Bass" }, db.getInstNames());
    assertEquals("c.zip", db.getInstrumentPath(1));
  }

  @Test
  public void deletedInstrumentLeavesItsSetsAndItsIDIsNotReused()
  {
    db.addInst(new InstEntry(db.nextInstID(), "c.zip", "Bass"));
    // Removing Sine leaves Drums and Bass, so Lead goes to index 2 and the new set takes indexes 1
    // and 2.
    db.removeInst(0);
    db.addInst(new InstEntry(db.nextInstID(), "d.zip", "Lead"));
    db.addSet(new InstEntry[] { db.getInstInList(1), db.getInstInList(2) }, "Band");
    // "Default" is still current, and it lost Sine along with the list entry.
    assertArrayEquals(new String[] { "Drums" }, db.getCurrentInstNames());

    String path = new File(dir.getRoot(), "saved.mgdb").getPath();
    db.save(path);
    Database loaded = new Database(path, true);
    loaded.setCurrentSet(1);
    // Reading back Bass and Lead checks that each entry in the saved set still resolves to its own
    // instrument after the removal.
    assertArrayEquals(new String[] { "Bass", "Lead" }, loaded.getCurrentInstNames());
  }

  @Test
  public void createdSetHoldsThePickedInstruments()
  {
    // As on the set screen: two added, the first taken back out.
    TempInstList picked = new TempInstList();
    picked.add(db.getInstInList(0));
    picked.add(db.getInstInList(1));
    // Removing position 0 drops Sine, so only Drums is left in the picked list.
    picked.remove(0);
    db.addSet(new SetEntry(db.nextSetID(), "Drums only", picked.getList()));

    assertEquals("Drums only", db.getSetNames()[1]);
    assertArrayEquals(new String[] { "res/inst/drums/" }, db.getInstrumentPaths(1));
  }

  @Test
  public void deletingASetKeepsTheCurrentOneOrFallsBackToTheFirst()
  {
    db.addSet(new InstEntry[] { db.getInstInList(0) }, "A");
    db.addSet(new InstEntry[] { db.getInstInList(1) }, "B");
    db.setCurrentSet(2);
    // Sets were Default (0), A (1) and B (2); deleting the current one, 2, makes index 0 current.
    db.removeSet(2);

    assertEquals(Arrays.asList("Default", "A"), Arrays.asList(db.getSetNames()));
    assertArrayEquals(new String[] { "Sine", "Drums" }, db.getCurrentInstNames());
    assertEquals("Default", db.getCurrentSetName());

    // Deleting a set above the current one keeps the current one.
    db.addSet(new InstEntry[] { db.getInstInList(1) }, "C");
    db.setCurrentSet(2);
    // With sets Default, A and C and C current at index 2, deleting A moves C to index 1, and the
    // current set still names C.
    db.removeSet(1);
    assertEquals("C", db.getCurrentSetName());
  }
}
