package sytaRio;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public class FileSaver {
	
	String[] input;
	BufferedReader breader;
	BufferedWriter bwriter;
	
	public FileSaver(String[] initInput) {
		input = initInput;
	}
	
	/**
	 * With isInJAR false, output goes through FileWriter to fileName. Each entry is followed by
	 * the platform line separator. A failed write closes the file and is passed on to the caller.
	 */
	public void save(String fileName, boolean isInJAR) {
		
		try {	
			//make a buffered writer
			if(isInJAR == false) {
				bwriter = new BufferedWriter(new FileWriter(fileName));
			}
			else{
				fileName = "/" + fileName;
				OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(fileName, false), Charset.defaultCharset());
				bwriter = new BufferedWriter(out);
			}
			
			for(int i = 0; i < input.length; i++) {
				bwriter.write(input[i]);
				bwriter.newLine();
			}

			bwriter.close();
			
			} catch (Exception e) {
				try { if(bwriter != null) bwriter.close(); } catch (Exception closeError) { e.addSuppressed(closeError); }
				throw new RuntimeException(e);
			}

	}
	
}
