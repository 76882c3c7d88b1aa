/*
 * Runs the application: start builds per-user paths, copies default files on first run, opens a
 * 640x400 OpenGL window, then loads the font, settings, database, instruments and menus. Each
 * frame clears the screen, advances playback, handles mouse then keyboard input and draws, capped
 * at 100 frames per second. Playback ticks when the tempo interval has passed: the structure
 * handler picks who sounds, key changes reach pitched instruments, and the chosen ones play. On
 * close, the handler choices are copied into settings, both files are saved and the process exits.
 */
package sytaRio;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;
import java.util.zip.ZipFile;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Mouse;
import org.lwjgl.openal.AL;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.newdawn.slick.Color;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;

public class SytaRio
{
  /**
   * Window size in pixels; HEIGHT also flips mouse y so that clicks use the same top-down
   * coordinates as drawing.
   */
  final static int WIDTH = 640;
  final static int HEIGHT = 400;
  final static int foregroundOffset = 85;
  /**
   * Vertical spacing in pixels between the lines drawn by drawText.
   */
  final static int lineHeight = 20;
  /**
   * Parallel to fontStyle: entry i is the file for style i, four of each, and both arrays go to
   * CustomFont.
   */
  final static String[] fontPath = new String[]
  { "res/font/acid.ttf", "res/font/acid_bold.ttf", "res/font/acid_italic.ttf", "res/font/acid_bold_italic.ttf" };
  final static String[] fontStyle = new String[]
  { "PLAIN", "BOLD", "ITALIC", "ITALIC BOLD" };
  /**
   * Passed to DatabaseWriter.write when the default files are copied.
   */
  final static boolean isDev = false;

  /**
   * Bundled defaults, copied into the user folder when the user's database or settings file is
   * absent.
   */
  final static String setupDatabasePath = "res/setup.mgdb";
  final static String setupSettingsPath = "res/pref.mgpf";

  /**
   * Milliseconds from System.nanoTime at the last playback tick; only differences between readings
   * matter.
   */
  long lastTime;

  Instrument[] instruments;

  boolean isPlaying;

  MenuState menuState;

  Image background, ppbutton, play, pause, volumeButtons;
  Image[] volumeBar;

  Random rand;

  int numberOfInstruments;
  int currentSet;

  /**
   * Volume step from 0 to 10, changed by one per click. Instruments get volume / 10, and the bar
   * shows one image per step.
   */
  float volume;

  Database db;
  String databasePath;
  String newSetName;
  String settingsPath;

  MainMenu mainMenu;
  SetMenu setMenu;
  InstrumentManagementMenu instMenu;
  SetManagementMenu manageSetMenu;

  CustomFont font;

  TempoHandler tempoHandler;
  KeyHandler keyHandler;

  PlayerType playerType;
  WhoPlaysHandler whoPlaysHandler;

  Settings settings;

  public void start()
  {
    // Starts as the folder path; setup appends the file names, so setup must run before init reads
    // these paths.
    databasePath = System.getenv("APPDATA") + "\\.sytaRio";

    setup();
    initGL(WIDTH, HEIGHT);
    // init draws through the window that initGL created, so it must come after it.
    init();
    // Only the close request below leaves this loop, and it ends the process.
    while (true)
    {
      GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
      update();
      pollInput();
      render();
      Display.update();
      Display.sync(100);
      if (Display.isCloseRequested())
      {
        // The handlers hold the live choices, so these are copied into settings before saving, for
        // init to restore them next time.
        settings.setKeyChangeFrequency(keyHandler.getCurrentFrequencyType());
        settings.setTempoChoice(tempoHandler.getTempoChoice());
        settings.setTempoChangeFrequency(tempoHandler.getCurrentFrequencyType());
        settings.setPlayerType(playerType);
        settings.setStructureType(whoPlaysHandler.getCurrentStructureType());
        // A failed save is passed on; the database is still saved when the settings fail.
        try
        {
          settings.save(settingsPath);
        } finally
        {
          db.save(databasePath);
        }
        Display.destroy();
        AL.destroy();
        System.exit(0);
      }
    }
  }

  public void initGL(int width, int height)
  {
    try
    {
      Display.setDisplayMode(new DisplayMode(width, height));
      Display.setTitle("SytaRio");
      Display.create();
      Display.setVSyncEnabled(true);
    } catch (LWJGLException e)
    {
      e.printStackTrace();
      // Without a window nothing can be drawn, so the process stops.
      System.exit(0);
    }

    GL11.glEnable(GL11.GL_TEXTURE_2D);
    GL11.glShadeModel(GL11.GL_SMOOTH);

    GL11.glDisable(GL11.GL_DEPTH_TEST);
    GL11.glDisable(GL11.GL_LIGHTING);

    GL11.glClearColor(0, 0, 0, 0);

    GL11.glEnable(GL11.GL_BLEND);
    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

    GL11.glViewport(0, 0, width, height);
    GL11.glMatrixMode(GL11.GL_MODELVIEW);

    GL11.glMatrixMode(GL11.GL_PROJECTION);
    GL11.glLoadIdentity();
    // Maps one unit to one pixel, with the origin at the top-left and y growing downward, so image
    // and text coordinates match the window.
    GL11.glOrtho(0, width, height, 0, 1, -1);
    GL11.glMatrixMode(GL11.GL_MODELVIEW);
  }

  public void init()
  {
    try
    {
      // Shown before the slower loading below, so the window is not blank meanwhile.
      Image loadingScreen = new Image("res/loadingScreen.png");
      loadingScreen.draw();
      Display.update();
    } catch (SlickException e)
    {
      e.printStackTrace();
    }

    font = new CustomFont(fontPath, fontStyle, 20, false);

    // Order matters: the handlers and playerType come from settings, and setInstruments needs the
    // database, the key from keyHandler and the structure type in settings.
    settings = new Settings(settingsPath, true);
    keyHandler = new KeyHandler(settings.getKeyChangeFrequency());
    tempoHandler = new TempoHandler(settings.getTempoChoice(), settings.getTempoChangeFrequency());
    db = new Database(databasePath, true);
    playerType = settings.getPlayerType();
    setInstruments();
    mainMenu = new MainMenu(this, db, font);
    isPlaying = false;
    menuState = MenuState.Main;
    try
    {
      background = new Image("res/Background.png");
      ppbutton = new Image("res/ppbutton.png");
      pause = new Image("res/Pause.png");
      play = new Image("res/Play.png");
      volumeButtons = new Image("res/volumeButtons.png");
      // Images volume0 to volume9; render draws image i-1 for each volume step i.
      volumeBar = new Image[10];
      for (int i = 0; i < 10; i++)
      {
        volumeBar[i] = new Image("res/volume" + i + ".png");
      }
    } catch (SlickException e)
    {
      e.printStackTrace();
    }
    lastTime = System.nanoTime() / 1000000;
    // Starts at half of the 0 to 10 range.
    volume = 5;
    setMenu = new SetMenu(this, db, font);
    instMenu = new InstrumentManagementMenu(this, db, font);
    manageSetMenu = new SetManagementMenu(this, db, font);
  }

  public void setMenuState(MenuState initMS)
  {
    this.menuState = initMS;
  }

  public boolean isPlaying()
  {
    return isPlaying;
  }

  public int getKey()
  {
    return keyHandler.getKey();
  }

  public int getInterval()
  {
    return tempoHandler.getInterval();
  }

  public static int getWidth()
  {
    return WIDTH;
  }

  public static int getHeight()
  {
    return HEIGHT;
  }

  public TempoHandler getTempoHandler()
  {
    return tempoHandler;
  }

  public KeyHandler getKeyHandler()
  {
    return keyHandler;
  }

  public String getKeyString()
  {
    return keyHandler.keyToString();
  }

  public String getTempo()
  {
    return tempoHandler.getTempo();
  }

  public void setStructure(StructureType initStructureType)
  {
    whoPlaysHandler.setStructure(initStructureType);
    // setInstruments() builds its WhoPlaysHandler from settings, so the choice must outlive a set
    // load.
    settings.setStructureType(initStructureType);
  }

  /**
   * Builds one Instrument per path of the database's current set, in the current key and player
   * type. Paths containing ".zip" are opened as archives, and others load directly.
   */
  public void setInstruments()
  {
    currentSet = db.getCurrentSet();

    String[] instrumentFilePaths = db.getInstrumentPaths(currentSet);

    numberOfInstruments = instrumentFilePaths.length;
    instruments = new Instrument[numberOfInstruments];
    rand = new Random();
    for (int i = 0; i < numberOfInstruments; i++)
    {
      if (instrumentFilePaths[i].contains(".zip"))
      {
        try
        {
          instruments[i] = new Instrument(new ZipFile(instrumentFilePaths[i]), keyHandler.getKey(), playerType);
        } catch (IOException e)
        {
          e.printStackTrace();
        }
      } else
        instruments[i] = new Instrument(instrumentFilePaths[i], false, keyHandler.getKey(), playerType);
    }
    // An archive that could not be opened is left out, so every slot holds an instrument.
    instruments = Arrays.stream(instruments).filter(Objects::nonNull).toArray(Instrument[]::new);
    // Built after filtering, so the count it gets matches the instruments array that update
    // indexes with its flags.
    whoPlaysHandler = new WhoPlaysHandler(instruments.length, settings.getStructureType(), this);
  }

  public void sectionChange()
  {
    for (int i = 0; i < instruments.length; i++)
    {
      instruments[i].changeSection();
    }
    tempoHandler.sectionChange();
    keyHandler.sectionChange();
  }

  public void update()
  {
    // Ticks once the interval has passed since the last tick: with lastTime 1000 and interval 250,
    // the first frame past 1250 ms ticks. lastTime takes that frame's time, so a late frame shifts
    // all later ticks.
    if (isPlaying && lastTime + tempoHandler.getInterval() < System.nanoTime() / 1000000)
    {
      lastTime = System.nanoTime() / 1000000;

      // Structure, tempo and key advance first, so the flags and key used below belong to this
      // tick.
      whoPlaysHandler.update();

      tempoHandler.update();
      keyHandler.update();
      // The menus, the countdown and section changes all change the key in keyHandler only.
      // resetKey also replaces the player, so it runs just where an instrument's key is old.
      for (int i = 0; i < instruments.length; i++)
      {
        if (instruments[i].isPitched() && instruments[i].key != keyHandler.getKey())
          instruments[i].resetKey(keyHandler.getKey());
      }

      boolean[] whoPlays = whoPlaysHandler.getWhoPlays();
      for (int i = 0; i < instruments.length; i++)
      {
        if (whoPlays[i])
        {
          // Volume 5 gives 0.5.
          instruments[i].playsNow(volume / 10);
        }
      }
      // Every instrument updates on each tick, whether it played or not.
      for (int i = 0; i < instruments.length; i++)
      {
        instruments[i].update();
      }
    }
  }

  public void render()
  {
    background.draw();
    ppbutton.draw();
    volumeButtons.draw();
    // Volume 3 draws bar images 0, 1 and 2; volume 0 draws none.
    for (int i = 1; i <= volume; i++)
    {
      volumeBar[i - 1].draw();
    }
    // ManageSet and any other state draw the set management menu.
    if (menuState == MenuState.Main)
      mainMenu.draw();
    else if (menuState == MenuState.AddSet)
      setMenu.draw();
    else if (menuState == MenuState.AddInst)
      instMenu.draw();
    else
      manageSetMenu.draw();
    if (isPlaying)
      pause.draw();
    else
      play.draw();
  }

  /**
   * Draws at most maxLines entries starting at firstLine, each lineHeight lower than the last. A
   * 10-entry list with firstLine 8 and maxLines 5 draws entries 8 and 9, at textY and textY + 20.
   */
  public void drawText(String[] list, int textX, int textY, int firstLine, int maxLines)
  {
    for (int i = firstLine; i < Math.min(list.length, firstLine + maxLines); i++)
      font.draw(textX, textY + (i - firstLine) * lineHeight, list[i], "BOLD", Color.black);
  }

  /**
   * Both the management list length and the main menu's set list follow a change in the number of
   * sets.
   */
  public void increaseSetLists()
  {
    manageSetMenu.increaseSetList();
    mainMenu.updateSetList();
  }

  public void decreaseSetLists()
  {
    manageSetMenu.decreaseSetList();
    mainMenu.updateSetList();
  }

  public void updateMainSetList()
  {
    mainMenu.updateSetList();
  }

  public void incrementInstListSize()
  {
    setMenu.incrementInstListSize();
  }

  public void decrementInstListSize()
  {
    setMenu.decrementInstListSize();
  }

  private void increaseVolume()
  {
    if (volume < 10)
      volume += 1;
  }

  public PlayerType getPlayerType()
  {
    return playerType;
  }

  public StructureType getStructureType()
  {
    return whoPlaysHandler.getCurrentStructureType();
  }

  /**
   * Stored as well, so instruments built later by setInstruments use the new type.
   */
  public void setNewPlayer(PlayerType initPlayerType)
  {
    playerType = initPlayerType;
    for (int i = 0; i < instruments.length; i++)
    {
      instruments[i].newPlayer(playerType);
    }
  }

  private void decreaseVolume()
  {
    if (volume > 0)
    {
      volume -= 1;
      System.out.println("Volume: " + volume);
    }
  }

  public void pollInput()
  {
    pollMouseInput();
    pollKeyboardInput();
  }

  public void pollKeyboardInput()
  {
    // States other than Main, AddSet and ManageSet go to the instrument menu.
    if (menuState == MenuState.Main)
    {
      mainMenu.pollKeyboardInput();
    } else if (menuState == MenuState.AddSet)
    {
      setMenu.pollKeyboardInput();
    } else if (menuState == MenuState.ManageSet)
    {
      manageSetMenu.pollKeyboardInput();
    } else
    {
      instMenu.pollKeyboardInput();
    }
  }

  public void pollMouseInput()
  {
    // Drains every queued mouse event, and only presses act. The play toggle and volume buttons
    // are tested first so they work in any menu; other presses go to the menu of the current
    // state.
    while (Mouse.next())
    {
      if (Mouse.getEventButtonState())
      {
        int mouseX = Mouse.getEventX();
        // LWJGL reports y from the bottom; flipping it gives top-down coordinates.
        int mouseY = HEIGHT - Mouse.getEventY();
        if (mouseX > 240 && mouseX < 400 && mouseY > 320 && mouseY < 380)
        {
          isPlaying = !isPlaying;
        } else if (mouseX > 20 && mouseX < 40 && mouseY > 334 && mouseY < 360)
        {
          decreaseVolume();
        } else if (mouseX > 160 && mouseX < 180 && mouseY > 334 && mouseY < 360)
        {
          increaseVolume();
        } else if (menuState == MenuState.Main)
        {
          mainMenu.pollMouseInput(mouseX, mouseY);
        } else if (menuState == MenuState.AddSet)
        {
          setMenu.pollMouseInput(mouseX, mouseY);
        } else if (menuState == MenuState.ManageSet)
        {
          manageSetMenu.pollMouseInput(mouseX, mouseY);
        } else
        {
          instMenu.pollMouseInput(mouseX, mouseY);
        }
      }
    }
  }

  private void setup()
  {
    // Creates the user folder if absent, then turns databasePath into the database file path and
    // puts the settings path beside it, using Windows separators.
    new File(databasePath).mkdir();

    settingsPath = databasePath + "\\pref.mgpf";
    databasePath += "\\setup.mgdb";
    // On first run, copies the bundled defaults so that init can load both files.
    if (!new File(databasePath).exists())
    {
      DatabaseWriter.write(isDev, setupDatabasePath, databasePath);
    }
    if (!new File(settingsPath).exists())
    {
      DatabaseWriter.write(isDev, setupSettingsPath, settingsPath);
    }
  }

  public static void main(String[] args)
  {
    SytaRio generator = new SytaRio();
    generator.start();
  }
}
