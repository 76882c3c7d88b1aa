package sytaRio;

public class DatabaseWriter {
	//this is just a niche static thing that can write out the database to common spec.
	static void write (boolean isDev, String loadFileName, String saveFileName) {
		//make a new FileLoader that can read out the input of the file
		FileLoader loader = new FileLoader();
		loader.load(loadFileName, isDev);
		
		//grab this input from the loader
		String[] file = loader.getInput();
		
		//dump it out to the save file
		FileSaver saver = new FileSaver(file);
		saver.save(saveFileName, false);
	}
}
