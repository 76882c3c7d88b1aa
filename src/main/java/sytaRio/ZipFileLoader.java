/*
 * Reads a named zip entry into an array with one string per line. The entry is opened twice: the
 * first pass counts the lines and the second fills an array of that size. On an IOException the
 * error is printed and the current array is returned.
 */
package sytaRio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipFile;

public class ZipFileLoader {
	
	public static String[] load (ZipFile zipFile, String fileName) {
		String[] input = new String[1];
		input[0] = "";
		try {
			// first pass counts the lines, second pass reads them into the array
			InputStream in = zipFile.getInputStream(zipFile.getEntry(fileName));
			BufferedReader breader = new BufferedReader(new InputStreamReader(in));
			int lineCount = 0;
			while (breader.readLine() != null) {
				lineCount++;
			}
			breader.close();
			
			input = new String[lineCount];
			lineCount = 0;
			in = zipFile.getInputStream(zipFile.getEntry(fileName));
			breader = new BufferedReader(new InputStreamReader(in));
			while (lineCount < input.length && (input[lineCount++] = breader.readLine()) != null);
			breader.close();
		} catch (IOException ioe){
			System.err.println("Unhandled exception:");
			ioe.printStackTrace();
		}
		return input;
	}
}
