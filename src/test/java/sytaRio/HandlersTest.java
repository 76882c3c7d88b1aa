/*
 * Checks KeyHandler, TempoHandler and WhoPlaysHandler alone, with no window. Each handler counts
 * beats down on update() and redraws its value when the count runs out, and the FrequencyType or
 * StructureType chosen sets the length of that count. A SytaRio subclass stands in to count the
 * section changes that WhoPlaysHandler reports.
 */
package sytaRio;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class HandlersTest
{
  @Test
  public void keyCountdownRedrawsTheKeyAndRestartsInItsRange()
  {
    KeyHandler keys = new KeyHandler(FrequencyType.never);
    keys.setFrequency(FrequencyType.seldom);
    // seldom draws a countdown from 400 to 479, and often from 50 to 59.
    assertTrue(keys.changeCountDown >= 400 && keys.changeCountDown < 480);
    keys.setFrequency(FrequencyType.often);
    int countDown = keys.changeCountDown;
    assertTrue(countDown >= 50 && countDown < 60);

    for (int i = 0; i < countDown; i++)
      keys.update();
    // countDown updates take the count to zero without a redraw yet.
    assertEquals(0, keys.changeCountDown);
    keys.update();
    // The redraw comes on the update after zero and restarts the count in the often range.
    assertTrue(keys.changeCountDown >= 50 && keys.changeCountDown < 60);
  }

  @Test
  public void neverAndAtSectionsKeepTheKeyOnBeats()
  {
    for (FrequencyType type : new FrequencyType[] { FrequencyType.never, FrequencyType.atSections })
    {
      KeyHandler keys = new KeyHandler(type);
      TempoHandler tempo = new TempoHandler(0, type);
      // With never and atSections, update() alone leaves the key and interval unchanged over 1000
      // beats; atSections only redraws when sectionChange is called.
      int key = keys.getKey(), interval = tempo.getInterval();
      for (int i = 0; i < 1000; i++)
      {
        keys.update();
        tempo.update();
      }
      assertEquals(key, keys.getKey());
      assertEquals(interval, tempo.getInterval());
    }
  }

  @Test
  public void chosenTempoRangeGivesTheBeatInterval()
  {
    TempoHandler tempo = new TempoHandler(0, FrequencyType.never);
    for (int row = 0; row < TempoHandler.tempoRanges.length; row++)
    {
      tempo.setTempo(row);
      // The test treats 30000 divided by the interval as beats per minute, so an interval of 250
      // reads as 120 bpm.
      int bpm = 30000 / tempo.getInterval();
      assertTrue(row + ": " + bpm, bpm >= TempoHandler.tempoRanges[row][0] && bpm <= TempoHandler.tempoRanges[row][1]);
      assertEquals(bpm + " bpm", tempo.getTempo());
    }
  }

  @Test
  public void tempoCountdownRedrawsTheTempoAndRestarts()
  {
    TempoHandler tempo = new TempoHandler(1, FrequencyType.never);
    tempo.setFrequency(FrequencyType.often);
    int countDown = tempo.changeCountDown;
    // The loop runs countDown + 1 updates: countDown to reach zero and one more to redraw.
    for (int i = 0; i <= countDown; i++)
      tempo.update();
    assertTrue(tempo.changeCountDown >= 50 && tempo.changeCountDown < 60);
    assertEquals("the chosen range stays", 1, tempo.getTempoChoice());
  }

  @Test
  public void sectionsChangeWhoPlaysOnlyAtTheSectionEndWhileFlowDrifts()
  {
    final int[] sectionChanges = { 0 };
    // sectionChange is overridden to count calls, so no real change of key or tempo runs.
    SytaRio mg = new SytaRio()
    {
      public void sectionChange()
      {
        sectionChanges[0]++;
      }
    };
    WhoPlaysHandler who = new WhoPlaysHandler(40, StructureType.flow, mg);
    boolean[] before = who.getWhoPlays().clone();
    for (int i = 0; i < 20; i++)
      who.update();
    // In flow, 20 updates are expected to change at least one entry of who plays.
    assertFalse(Arrays.equals(before, who.getWhoPlays()));

    who.setStructure(StructureType.sections);
    // Switching to sections draws a section length from 35 to 49.
    int length = who.sectionCount;
    assertTrue(length >= 35 && length < 50);
    before = who.getWhoPlays().clone();
    for (int i = 0; i < length; i++)
      who.update();
    // Throughout the section, who plays stays fixed and no section change is reported.
    assertArrayEquals(before, who.getWhoPlays());
    assertEquals(0, sectionChanges[0]);

    // The update after the count runs out ends the section: it calls sectionChange once and draws
    // a new length.
    who.update();
    assertEquals(1, sectionChanges[0]);
    assertTrue(who.sectionCount >= 35);
  }
}
