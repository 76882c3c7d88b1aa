/*
 * Base for note players: each wraps one Instrument and supplies next notes, playback, ticks and
 * section changes.
 */
package sytaRio;

public abstract class Player
{
  Instrument instrument;
  public Player(Instrument initInstrument)
  {
    instrument = initInstrument;
  }
  public abstract int nextNote();
  public abstract void play(float volume);
  public abstract void update();
  public abstract void sectionChange();
}
