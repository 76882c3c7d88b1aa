/*
 * Holds the musical key as an index 0–11 into `keys` and changes it at random according to the
 * frequency type. `seldom` and `often` count down once per `update` call. `atSections` changes
 * only when `sectionChange` is called, and `never` keeps the key fixed.
 */
package sytaRio;

import java.util.Random;

public class KeyHandler
{
	final static String[] keys = {"C", "Db", "D", "Eb", "E", "F", "Gb", "G", "Ab", "A", "Bb", "B"};
	final static int changeCountDownSeldom = 400;
	final static int changeCountDownOften = 50;
	/**
	 * Calls to `update` left before the next change. It is `Integer.MAX_VALUE` for types that
	 * don't count down.
	 */
	int changeCountDown;
	
	/**
	 * Index into `keys`, so 0 is C and 11 is B.
	 */
	int key;
	FrequencyType frequencyType;
	
	public KeyHandler(FrequencyType initFrequencyType)
	{
		frequencyType = initFrequencyType;
		
		Random rand = new Random();
		key = rand.nextInt(keys.length);
		
		if(frequencyType == FrequencyType.seldom)
			changeCountDown = rand.nextInt(80) + changeCountDownSeldom; // 400 to 479 tics
		else if(frequencyType == FrequencyType.often)
			changeCountDown = rand.nextInt(10) + changeCountDownOften; // 50 to 59 tics
		else
			changeCountDown = Integer.MAX_VALUE;
	}
	
	public int getKey()
	{
		return key;
	}
	
	public String keyToString()
	{
		return keys[key];
	}
	
	public String getCurrentFrequency()
	{
		return frequencyType.toString();
	}
	
	public FrequencyType getCurrentFrequencyType()
	{
		return frequencyType;
	}
	
	/**
	 * Restarts the countdown so a new frequency takes effect from its own range, for example
	 * within 50–59 ticks for `often`.
	 */
	public void setFrequency(FrequencyType initFrequencyType)
	{
		frequencyType = initFrequencyType;
		
		Random rand = new Random();
		if(frequencyType == FrequencyType.seldom)
			changeCountDown = rand.nextInt(80) + changeCountDownSeldom; // 400 to 479 tics
		else if(frequencyType == FrequencyType.often)
			changeCountDown = rand.nextInt(10) + changeCountDownOften; // 50 to 59 tics
		else
			changeCountDown = Integer.MAX_VALUE;
	}
	
	public void setKey(int input)
	{
		key = input;
	}
	
	public void sectionChange()
	{
		if(frequencyType == FrequencyType.atSections)
		{
			setRandomKey();
		}
	}
	
	public void setRandomKey()
	{
		Random rand = new Random();
		// The new key may equal the old one.
		key = rand.nextInt(keys.length);
	}
	
	public void update()
	{
		// For example, seldom starting at 400 decrements to 0 over 400 calls; the 401st call
		// changes the key and draws a new count.
		if(frequencyType != FrequencyType.never && frequencyType != FrequencyType.atSections)
		{
			if(changeCountDown<1)
			{
				setRandomKey();
				Random rand = new Random();
				if(frequencyType == FrequencyType.seldom)
					changeCountDown = rand.nextInt(80) + changeCountDownSeldom; // 400 to 479 tics
				else // often
					changeCountDown = rand.nextInt(10) + changeCountDownOften; // 50 to 59 tics
			}
			else changeCountDown--;
		}
	}
}
