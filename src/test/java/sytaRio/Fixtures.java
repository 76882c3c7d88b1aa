package sytaRio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.newdawn.slick.openal.Audio;

/**
 * Test helpers: the bundled defaults copied as setup() copies them, a SytaRio with the fields
 * init() sets, instrument ZIPs, and note recording in place of sound.
 */
abstract class Fixtures
{
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  Database db;

  @Before
  public void copyDefaults()
  {
    String path = new File(dir.getRoot(), "setup.mgdb").getPath();
    DatabaseWriter.write(false, SytaRio.setupDatabasePath, path);
    db = new Database(path, true);
  }

  Settings settings(String line) throws IOException
  {
    File file = new File(dir.getRoot(), "pref.mgpf");
    Files.write(file.toPath(), (line + "\n").getBytes());
    return new Settings(file.getPath(), true);
  }

  /** A SytaRio set up in init()'s order, without the window and menus. */
  static SytaRio generator(Database db, Settings settings)
  {
    SytaRio mg = new SytaRio();
    mg.settings = settings;
    mg.keyHandler = new KeyHandler(settings.getKeyChangeFrequency());
    mg.tempoHandler = new TempoHandler(settings.getTempoChoice(), settings.getTempoChangeFrequency());
    mg.db = db;
    mg.playerType = settings.getPlayerType();
    mg.setInstruments();
    return mg;
  }

  /** Fires one beat of SytaRio.update(). */
  static void beat(SytaRio mg)
  {
    mg.isPlaying = true;
    mg.lastTime = System.nanoTime() / 1000000 - mg.getInterval() - 1;
    mg.update();
  }

  /** An instrument ZIP whose notes are the bundled sine notes. */
  static File instrumentZip(File dir, String name, String spec, int range) throws IOException, URISyntaxException
  {
    File zip = new File(dir, name);
    ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
    out.putNextEntry(new ZipEntry("spec.inst"));
    out.write((spec + "\n").getBytes());
    for (int i = 0; i < range; i++)
    {
      out.putNextEntry(new ZipEntry(i + ".ogg"));
      out.write(Files.readAllBytes(Paths.get(Fixtures.class.getResource("/res/inst/sine/" + i + ".ogg").toURI())));
    }
    out.close();
    return zip;
  }

  /** Swaps the instrument's sounds for ones that record which note file was played. */
  static List<Integer> record(Instrument inst)
  {
    final List<Integer> played = new ArrayList<Integer>();
    for (int i = 0; i < inst.notes.length; i++)
    {
      final int note = i;
      inst.notes[i] = (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class },
          (proxy, method, args) -> {
            played.add(note);
            return 0;
          });
    }
    return played;
  }

  /** Whether note file i is in the scale of key (chromaticOffset 0), counted independently. */
  static boolean inKey(int note, int key)
  {
    int[] scale = { 0, 2, 3, 5, 7, 8, 11 };
    for (int step : scale)
      if (note >= key && (note - key) % 12 == step)
        return true;
    return false;
  }
}
