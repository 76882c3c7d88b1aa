package sytaRio;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileLoader {
	
	String[] input;
	BufferedReader breader;
	
	public void load(String fileName, boolean isDev) {
		
		// If opening or reading fails, the failure is passed on, so no caller goes on with an
		// empty input.
		
		try {	
			//make a buffered reader, from the file system in dev mode and from the JAR otherwise
			if(isDev == true) {
				breader = new BufferedReader(new FileReader(fileName));
			}
			else{
				fileName = "/" + fileName;
				InputStream in = getClass().getResourceAsStream(fileName);
				breader = new BufferedReader(new InputStreamReader(in));
			}
			
			// The file is read twice: first to count the lines and size the array, then again to
			// fill it.
			int lineCount = 0;
			while(breader.readLine() != null) {
				lineCount++;
			}
			
			breader.close();
			
			input = new String[lineCount];
			
			lineCount = 0;
			if(isDev == true) {
				breader = new BufferedReader(new FileReader(fileName));
			}
			else{
				InputStream in = getClass().getResourceAsStream(fileName);
				breader = new BufferedReader(new InputStreamReader(in));
			}
			
			// Stops at the counted length, so lines added between the two passes are ignored.
			while(lineCount < input.length && (input[lineCount++] = breader.readLine()) != null) {}

			breader.close();
			
			} catch (Exception e) { throw new RuntimeException(e); }

	}
	
	public String[] getInput() { return input;}
	
}
