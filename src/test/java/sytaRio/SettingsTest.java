/*
 * Checks Settings, stored as one comma-separated line of five codes, in order: key change
 * frequency, tempo choice, tempo change frequency, player type and structure type. It also checks
 * that FileSaver writes lines to a file.
 */
package sytaRio;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class SettingsTest extends Fixtures
{
  @Test
  public void valuesSetOnCloseAreSavedAndReadBack() throws Exception
  {
    // Reads the bundled setup settings; false is used for these, while files in the temporary
    // folder are opened with true.
    Settings settings = new Settings(SytaRio.setupSettingsPath, false);
    settings.setKeyChangeFrequency(FrequencyType.atSections);
    settings.setTempoChoice(13);
    settings.setTempoChangeFrequency(FrequencyType.seldom);
    settings.setPlayerType(PlayerType.markov);
    settings.setStructureType(StructureType.sections);
    File file = new File(dir.getRoot(), "pref.mgpf");
    settings.save(file.getPath());

    // The line traces the setters in order: atSections is 3, tempo choice 13, seldom 1, markov 1,
    // sections 1.
    assertEquals("3,13,1,1,1", Files.readAllLines(file.toPath()).get(0));
    Settings loaded = new Settings(file.getPath(), true);
    assertEquals(FrequencyType.atSections, loaded.getKeyChangeFrequency());
    assertEquals(13, loaded.getTempoChoice());
    assertEquals(FrequencyType.seldom, loaded.getTempoChangeFrequency());
    assertEquals(PlayerType.markov, loaded.getPlayerType());
    assertEquals(StructureType.sections, loaded.getStructureType());

    // A save that cannot be written is reported, not taken as done.
    try
    {
      // A directory cannot be written as a file, and the save must throw instead of returning.
      settings.save(dir.getRoot().getPath());
      fail("no error");
    } catch (RuntimeException expected)
    {
    }
  }

  @Test
  public void jarPathSaveWritesTheLines() throws Exception
  {
    File file = new File(dir.getRoot(), "jar.txt");
    // The path is passed without its first character and with true, and the lines are still
    // expected at the full path.
    new FileSaver(new String[] { "a", "b" }).save(file.getPath().substring(1), true);
    assertEquals(Arrays.asList("a", "b"), Files.readAllLines(file.toPath()));
  }

  @Test
  public void unknownCodesFallBackToTheirDefaults() throws Exception
  {
    // Code 7 is unknown for each of the four type fields, so each falls back to its own default;
    // the tempo choice 2 is a plain number.
    Settings settings = settings("7,2,7,7,7");
    assertEquals(FrequencyType.often, settings.getKeyChangeFrequency());
    assertEquals(FrequencyType.never, settings.getTempoChangeFrequency());
    assertEquals(PlayerType.standard, settings.getPlayerType());
    assertEquals(StructureType.flow, settings.getStructureType());
  }
}
