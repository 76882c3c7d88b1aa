/*
 * Checks KeyInputHandler: letters come out lowercase, or uppercase from interpreteCapital; digits
 * and space are the same from both; and comma, return, shift, numpad and function keys give ""
 * from both.
 */
package sytaRio;

import static org.junit.Assert.*;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class KeyInputHandlerTest
{
  @Test
  public void keysTypeLettersDigitsAndSpaceOnly()
  {
    assertEquals("q", KeyInputHandler.interprete(Keyboard.KEY_Q));
    assertEquals("Q", KeyInputHandler.interpreteCapital(Keyboard.KEY_Q));
    assertEquals("7", KeyInputHandler.interprete(Keyboard.KEY_7));
    assertEquals("0", KeyInputHandler.interpreteCapital(Keyboard.KEY_0));
    assertEquals(" ", KeyInputHandler.interpreteCapital(Keyboard.KEY_SPACE));
    for (int key : new int[] { Keyboard.KEY_COMMA, Keyboard.KEY_RETURN, Keyboard.KEY_LSHIFT, Keyboard.KEY_NUMPAD1, Keyboard.KEY_F1 })
    {
      assertEquals("", KeyInputHandler.interprete(key));
      assertEquals("", KeyInputHandler.interpreteCapital(key));
    }
  }
}
