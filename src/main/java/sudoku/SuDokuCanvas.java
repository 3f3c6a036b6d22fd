/*
 * Runs the game's screens on one canvas. A background thread calls updateState and then repaints
 * about every 100 ms, while keyPressed handles keys as the platform delivers them. Nearly all game
 * state sits in public static fields shared with SuDokuMain and SuDokuData. GameState picks the
 * screen: -1 is the publisher logo, 0 the title menu, 1 level selection and 2 the puzzle. Drawing
 * code and key handlers change the same flags, so what one frame shows decides what a key does
 * next. Start creates and starts the loop thread, and Stop ends it by clearing gameThread.
 */
package sudoku;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SuDokuCanvas extends Canvas implements Runnable {

//-------------------------------------------------------- DEFAULT OPTIONS ---
    private static final int FrameDelay = 100; // Set FrameDelay Between Frames
    /**
     * The MIDlet that owns this canvas; used only to ask it to exit when Quit is chosen on the
     * title menu.
     */
    private final SuDokuMIDlet parent;
    /**
     * Marks the one thread the loop in run belongs to; volatile so run sees the value Stop or
     * Start writes and leaves its loop.
     */
    private volatile Thread gameThread = null;
    /**
     * Static gate for keyPressed, turned on by the constructor; while false every key is ignored,
     * including #.
     */
    private static boolean inputEnabled = false;

//---------------------------------------------------------- SKIP ON CUT ---
    public static boolean SkipOnlyOnce = true;

//----------------------------------------------------------------- MENUS ---
    private int menuIndex = 0;       //Controls The Current Menu Selection

    /**
     * Number of title menu entries, Start and Quit; menuIndex is clamped to 0..menuCount-1.
     */
    private int menuCount = 2;       //Controls The Number of Menu Items

    /**
     * Frames spent on the logo screen; updateState compares it with 35, so the logo stays at least
     * 35 frames, about 3.5 seconds at the 100 ms frame delay.
     */
    private int logoTicks = 0;

    /**
     * Left edge of the title menu, set on each title frame before it is used.
     */
    private static int menuX;

    /**
     * Top of the title menu; its rows sit 16 pixels apart below this.
     */
    private static int menuY;

//---------------------------------------------------------- GAME SPECIFIC ---
    public static int GameState = -1; //Controls GameState

    /**
     * Level the game starts on; Level copies it once when the class loads.
     */
    public static int StartLevel = 1; //Controls Which Level Starts first

    /**
     * Selected or current level, kept in 1..25 by the level-select keys; it picks the text and
     * colour on the level screen and the countdown in SetTimes, and a solve at 25 completes the
     * game.
     */
    public static int Level = SuDokuCanvas.StartLevel; //Controls Current Level

    /**
     * Number of frames a timed message stays up; copied into MessageDelay whenever a message needs
     * a fresh run.
     */
    public static int MessageTime = 35; //Controls Message Delay Speed/Time

    /**
     * Frames left for the current timed message. DrawTimedMessage takes one off per call, so two
     * timed messages in one frame use it up twice as fast; "Get Ready!" shows only while it stays
     * above zero.
     */
    public static int MessageDelay = SuDokuCanvas.MessageTime; //Message Delay Between Text Effects

    /**
     * Stops updateState in run and blocks the countdown, cursor moves and digit entry. SOFTKEY1
     * toggles it during play, and the first quit press sets it.
     */
    public static boolean PauseFlag = false; //Toggles Flag To Pause

    /**
     * Has two meanings. On the logo and title screens true means the background image still has to
     * be loaded, and updateState clears it after loading. During play true means the soft-key menu
     * is up: the countdown halts, the board ignores moves and the Menu label is drawn.
     */
    public static boolean QuitFlag = true; //Toggles Flag For Menu

    /**
     * Marks that the next SOFTKEY2 leaves the level; set by the first SOFTKEY2 press and by the
     * error, time-out and completion paths in paintGame.
     */
    public static boolean QuitAgainFlag = false; //Toggles Flag For Checking "do you really want to quit"

    /**
     * Read here to lock the board, stop the countdown and switch SOFTKEY1 and the digit keys to
     * their after-solve meaning.
     */
    public static boolean Solved = false; //Toggles Flag If LevelSolved

    /**
     * While true, "Incorrect Answer!" is drawn on every play frame; DrawLevel clears it while a
     * new level's "Get Ready!" shows.
     */
    public static boolean IncorrectFlag = false; //Toggles Flag If Answer Incorrect

    /**
     * Set by a digit key or SOFTKEY3 after a solve; updateState reads it to move on to the next
     * level.
     */
    public static boolean PuzzleSolvedAndPlayerPressedKey = false;  //Toggles if Player has Accepted Game Completion Message

    /**
     * Toggled by # on any screen; drawTimer shows the countdown only while this is true, but the
     * counting goes on either way.
     */
    public static boolean ShowTime = false; //Toggles Timer On/Off

    /**
     * Remaining countdown minutes; SetTimes loads it from the level and drawTimer counts it down.
     */
    public static int Minutes = 0; //Minutes Placeholder

    /**
     * Remaining countdown seconds, 0..59; a borrow from Minutes resets it to 59.
     */
    public static int Seconds = 0; //Seconds Placeholder
//------------------------------------------------------ GAME MAIN SOURCE ---

    public SuDokuMain Game = null;
//-------------------------------------------------------------- TIMERS ---

    public static long LastTime = 0; //Timer Check For FPS, Timer etc

    /**
     * Frames counted over the last full second, as last measured by drawFps.
     */
    public static long FramesPerSecond = 0;  //Frames Per Second

    /**
     * Frames counted since drawFps last took a sample.
     */
    public static long FrameCount = 0;  //Number Of Frames

    /**
     * Index into SuDokuData.MapArray of the cell under the cursor, worked out again on each play
     * key that reaches the board.
     */
    public int MapArrayPos;
//----------------------------------------------------------- FONTS USED---

    public static Font CurrentFont; //Current Font Used
//-------------------------------------------------END OF INIT SECTION ---
//-------------------------------------------------- CONSTRUCTOR SETTINGS ---

    public SuDokuCanvas(SuDokuMIDlet parent) {
        this.parent = parent;
        // The flag is static, so this enables keys for every canvas instance, not just this one.
        inputEnabled = true;
    }
//------------------------------------------- END OF CONSTRUCTOR SETTINGS ------
//------------------------------------------------ GAME CONTROL CODE ---

    synchronized void Start() {
        // Full screen mode hands the whole display to the canvas, whose painting uses fixed
        // coordinates over the full PhoneSystem screen size.
        this.setFullScreenMode(true); //Set Fullscreen Mode
        // The new thread runs this object's run method; storing it in gameThread is what lets run
        // tell that it is still the current loop.
        gameThread = new Thread(this);
        gameThread.start();
        Game = new SuDokuMain();
    }

    /**
     * Synchronized on this canvas like Start, updateState and paintGame, so it cannot clear Game
     * part way through one of those calls.
     */
    synchronized void Stop() {
        // Stop keeps the loaded images, which Start does not load again, so a resumed game draws
        // as before. The font is dropped, and clearing gameThread ends the loop.
        Game = null;
        gameThread = null;
        CurrentFont = null;
    }

    /**
     * Each pass updates state unless paused, repaints, then waits out the rest of a FrameDelay of
     * 100 ms, so the loop runs at most about ten frames a second; a frame that takes 130 ms waits
     * nothing and only yields.
     */
    public void run() {
        long startTime;
        long timeTaken;
        Thread cur_thread = Thread.currentThread();

        try {
            // Compares against the thread captured at the start: once Stop sets gameThread to
            // null, or Start installs a new thread, this loop ends after its current pass.
            while (cur_thread == gameThread) {
                startTime = System.currentTimeMillis();
                // While paused, updates stop, so logo ticks and level changes freeze, but painting
                // goes on so the pause label stays up.
                if (PauseFlag == false) {
                    updateState();
                }
                if (isShown()) {
                    // Repaints the full screen and then calls serviceRepaints, which blocks until
                    // paint has run, so the frame time measured below includes the drawing.
                    repaint(0, 0, PhoneSystem.ScreenWidth, PhoneSystem.ScreenHeight);
                    serviceRepaints();
                }
                timeTaken = System.currentTimeMillis() - startTime;
                //Keep A Steady Frame Rate
                if (timeTaken < FrameDelay) {
                    // wait needs this object's monitor and releases it while waiting, so Start,
                    // Stop and the synchronized update and paint methods are not held off during
                    // the idle time.
                    synchronized (this) {
                        this.wait(FrameDelay - timeTaken);
                    }
                } else {
                    Thread.yield();
                }
            }
        } catch (InterruptedException e) {
            // An interrupt ends the thread quietly and leaves gameThread as it is.
            return;
        }
    }

    /**
     * Moves between screens that change over time rather than by key. In states -1 and 0, QuitFlag
     * true means the screen's background image must be loaded, so each image loads once each time
     * its state is entered. State 1 needs no update, and in state 2 this moves to the next level
     * once the player has acknowledged a solved puzzle.
     */
    private synchronized void updateState() {
        if (GameState == -1 && QuitFlag == true) {
            // Clearing first means a failed load leaves no background rather than the previous
            // image, and paintGame then draws none.
            SuDokuMain.Background = null;
            try {
                SuDokuMain.Background = Image.createImage("/PublisherLogo.png");
            } catch (IOException e) {
                System.out.println("Publisher Load Error!");
            }
            // QuitFlag false sends the next frames to the counting branch below and lets paintGame
            // draw this screen's overlay.
            QuitFlag = false;
        } else if (GameState == -1 && QuitFlag == false) {
//Show The Logo For A While, Then Go To The Title Screen
            logoTicks++;
            // Setting QuitFlag back to true with GameState 0 makes the next frame load the title
            // image.
            if (logoTicks >= 35) {
                QuitFlag = true;
                GameState = 0;
            }
        } else if (GameState == 0 && QuitFlag == true) {
            SuDokuMain.Background = null;
            try {
                SuDokuMain.Background = Image.createImage("/TitleScreen.png");
            } catch (IOException e) {
                System.out.println("Title Load Error!");
            }
            QuitFlag = false;
        } else if (GameState == 1) {
        } else if (GameState == 2) {
            // Needs "Get Ready!" to be over and the soft-key menu closed. The first frame that
            // finds an acknowledged solve only clears SkipOnlyOnce, and NextLevel runs on any
            // later frame that still meets the condition.
            if ((SuDokuMain.NewLevelFlag == false) && (QuitFlag == false) && (PuzzleSolvedAndPlayerPressedKey == true)) {
//The First Acceptance Of The Solved Message Is Skipped
                if (SkipOnlyOnce == false) {
                    SuDokuMain.NextLevel();
                }
                SkipOnlyOnce = false;
            }
        }
    }

    /**
     * The platform calls paint during serviceRepaints; it hands off to the synchronized paintGame
     * so drawing and updateState never overlap.
     */
    public void paint(Graphics g) {
        paintGame(g);
    }

    /**
     * Draws the background and then the overlay for the current GameState. The clip is reset to
     * the full screen first because the platform may pass a narrower one, and DrawStringCenter
     * resets it again on every call. Outlined text is used throughout: eight black copies one
     * pixel around the spot, then the coloured text on top.
     */
    private synchronized void paintGame(Graphics g) {
        g.setClip(0, 0, PhoneSystem.ScreenWidth, PhoneSystem.ScreenHeight);
        if (SuDokuMain.Background != null) {
            g.drawImage(SuDokuMain.Background, 0, 0, Graphics.LEFT | Graphics.TOP);
        }
        // On the logo screen, once its image has loaded, a small grey hint about the # key is
        // drawn at y 120, and the font is left at medium size.
        if (GameState == -1 && QuitFlag == false) {
            CurrentFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            g.setFont(CurrentFont);
            DrawStringCenter(g, "# Toggles Timer", 120, 4, 0x888888);
            CurrentFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
            g.setFont(CurrentFont);
        }
        if (GameState == 0 && QuitFlag == false) {
            CurrentFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
            g.setFont(CurrentFont);
            // The cursor bar starts at menuY + 3 + menuIndex × 16, so Start's bar is at y 261 and
            // Quit's at 277, each 15 pixels high behind its item.
            menuX = 1;
            menuY = 258;
            drawMenuCursor(g, menuX - 1, menuY + 3 + menuIndex * 16, 60, 15);
            // Each item is drawn black one pixel left and one down, then white in its place, which
            // gives a drop shadow.
            g.setColor(0x000000);
            g.drawString("Start", menuX + 9, menuY + 1, 0);
            g.drawString("Quit", menuX + 9, menuY + 17, 0);
            g.setColor(0xFFFFFF);
            g.drawString("Start", menuX + 10, menuY + 0, 0);
            g.drawString("Quit", menuX + 10, menuY + 16, 0);
        } else if (GameState == 1) {
            CurrentFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            g.setFont(CurrentFont);
            DrawMessage(g, "Choose Level", 8);
            DrawMessage(g, "Level   No.  Time", 136);
            // Text and colour follow difficulty: levels 1 to 5 are easy (green), 6 to 15 medium
            // (orange), 16 to 25 hard (red). The times shown here must agree with the ones
            // SetTimes loads, since both are written out level by level.
            switch (Level) {
                case 1:
                    DrawLevelMessage(g, "Easy   01  01:20", 0);
                    break;
                case 2:
                    DrawLevelMessage(g, "Easy   02  01:42", 0);
                    break;
                case 3:
                    DrawLevelMessage(g, "Easy   03  02:31", 0);
                    break;
                case 4:
                    DrawLevelMessage(g, "Easy   04  03:23", 0);
                    break;
                case 5:
                    DrawLevelMessage(g, "Easy   05  03:34", 0);
                    break;
                case 6:
                    DrawLevelMessage(g, "Medium 06  04:30", 1);
                    break;
                case 7:
                    DrawLevelMessage(g, "Medium 07  05:07", 1);
                    break;
                case 8:
                    DrawLevelMessage(g, "Medium 08  06:15", 1);
                    break;
                case 9:
                    DrawLevelMessage(g, "Medium 09  06:46", 1);
                    break;
                case 10:
                    DrawLevelMessage(g, "Medium 10  07:02", 1);
                    break;
                case 11:
                    DrawLevelMessage(g, "Medium 11  08:03", 1);
                    break;
                case 12:
                    DrawLevelMessage(g, "Medium 12  09:01", 1);
                    break;
                case 13:
                    DrawLevelMessage(g, "Medium 13  10:03", 1);
                    break;
                case 14:
                    DrawLevelMessage(g, "Medium 14  11:05", 1);
                    break;
                case 15:
                    DrawLevelMessage(g, "Medium 15  12:03", 1);
                    break;
                case 16:
                    DrawLevelMessage(g, "Hard   16  13:05", 2);
                    break;
                case 17:
                    DrawLevelMessage(g, "Hard   17  14:21", 2);
                    break;
                case 18:
                    DrawLevelMessage(g, "Hard   18  15:13", 2);
                    break;
                case 19:
                    DrawLevelMessage(g, "Hard   19  16:26", 2);
                    break;
                case 20:
                    DrawLevelMessage(g, "Hard   20  17:15", 2);
                    break;
                case 21:
                    DrawLevelMessage(g, "Hard   21  18:03", 2);
                    break;
                case 22:
                    DrawLevelMessage(g, "Hard   22  19:12", 2);
                    break;
                case 23:
                    DrawLevelMessage(g, "Hard   23  20:21", 2);
                    break;
                case 24:
                    DrawLevelMessage(g, "Hard   24  23:14", 2);
                    break;
                case 25:
                    DrawLevelMessage(g, "Hard   25  25:42", 2);
                    break;
            }
            // Called on every level-screen frame, so Minutes and Seconds already hold the chosen
            // level's countdown when a key starts play; for Level 7 they become 5 and 7.
            SetTimes();
            DrawMessage(g, "Up/Down To Select", 294);
        } else if (GameState == 2) {
            CurrentFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            g.setFont(CurrentFont);
            SuDokuMain.ScanBoard();
            Game.draw(g); //This Draws The Puzzle Board
            DrawLevel(g);
//Stop The Game When It Is Over Or Completed
            if (SuDokuMain.GameOverFlag == true || SuDokuMain.GameCompletedFlag == true) {
                // Game over or completion opens the soft-key menu without pausing, which stops the
                // countdown and the board and shows only the Menu label.
                QuitFlag = true;
                PauseFlag = false;
            }
//New Level Messages
            if ((SuDokuMain.NewLevelFlag == true) && (MessageDelay > 0) && (SuDokuMain.ErrorMessage01Flag == false)) {
                // "Get Ready!" stays while MessageDelay counts down from MessageTime, about 35
                // frames. The frame that finds it at zero clears NewLevelFlag instead, which
                // unlocks the board keys and starts the timer; a load error clears NewLevelFlag
                // the same way.
                DrawTimedMessage(g, "Get Ready!");
            } else {
                SuDokuMain.NewLevelFlag = false;
            }
//Incorrect Answer - If the board is full but wrong
            if (IncorrectFlag == true) {
                DrawTimedMessage(g, "Incorrect Answer!");
            }
//Sprite Load Error - If Sprite fails to load correctly
            if (SuDokuMain.ErrorMessage01Flag == true) {
                DrawTimedMessage(g, "Sprite Load Error!");
                // Setting both quit flags opens the soft-key menu and makes one SOFTKEY2 press
                // return to the title.
                QuitFlag = true;
                QuitAgainFlag = true;
            }
//If Time Out Of Game - If timer runs out
            if (Solved == false && SuDokuMain.GameOverFlag == true) {
                DrawTimedMessage(g, "Out Of Time!");
                // After time runs out, one SOFTKEY2 press leaves the level.
                QuitAgainFlag = true;
            }
//If Completed Game
            if (SuDokuMain.GameCompletedFlag == true) {
                DrawTimedMessage(g, "Game Completed!");
                QuitAgainFlag = true;
            }
//Set Font Again
            CurrentFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
            g.setFont(CurrentFont);
//Displays Program Paused And Continue at bottom of screen
            if (QuitFlag == false && PauseFlag == true) {
                // Pause and Continue share the left label spot at x 8, y 267; Menu sits at x 181
                // on the same row.
                DrawString(g, "Pause", 8, 267);
            }

            if (QuitFlag == true) {
                // Continue is offered only while the level can still go on; after an error,
                // time-out or completion only Menu is drawn.
                if (SuDokuMain.ErrorMessage01Flag == false && SuDokuMain.GameCompletedFlag == false && SuDokuMain.GameOverFlag == false) {
                    DrawString(g, "Continue", 8, 267);
                }
                DrawString(g, "Menu", 181, 267);
            }

//Set Font Again
            CurrentFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            g.setFont(CurrentFont);
//Quit Game Message
            if (SuDokuMain.ErrorMessage01Flag == false && SuDokuMain.GameOverFlag == false && SuDokuMain.GameCompletedFlag == false && QuitAgainFlag == true) {
                // Shows only when the player asked to quit, because the other paths that set
                // QuitAgainFlag also set one of the flags tested here.
                DrawTimedMessage(g, "Quit Level?");
            }
//Timer Code
            if (SuDokuMain.NewLevelFlag == false) {
                // The countdown is drawn and ticked only once "Get Ready!" is gone, so a level's
                // time starts after the message.
                drawTimer(g);
            }
        }
    }

    /**
     * Loads the countdown for the current Level; a Level outside 1..25 leaves Minutes and Seconds
     * as they were.
     */
    public static void SetTimes() {
        switch (Level) {
            case 1:
                Minutes = 1;
                Seconds = 20;
                break;
            case 2:
                Minutes = 1;
                Seconds = 42;
                break;
            case 3:
                Minutes = 2;
                Seconds = 31;
                break;
            case 4:
                Minutes = 3;
                Seconds = 23;
                break;
            case 5:
                Minutes = 3;
                Seconds = 34;
                break;
            case 6:
                Minutes = 4;
                Seconds = 30;
                break;
            case 7:
                Minutes = 5;
                Seconds = 7;
                break;
            case 8:
                Minutes = 6;
                Seconds = 15;
                break;
            case 9:
                Minutes = 6;
                Seconds = 46;
                break;
            case 10:
                Minutes = 7;
                Seconds = 2;
                break;
            case 11:
                Minutes = 8;
                Seconds = 3;
                break;
            case 12:
                Minutes = 9;
                Seconds = 1;
                break;
            case 13:
                Minutes = 10;
                Seconds = 3;
                break;
            case 14:
                Minutes = 11;
                Seconds = 5;
                break;
            case 15:
                Minutes = 12;
                Seconds = 3;
                break;
            case 16:
                Minutes = 13;
                Seconds = 5;
                break;
            case 17:
                Minutes = 14;
                Seconds = 21;
                break;
            case 18:
                Minutes = 15;
                Seconds = 13;
                break;
            case 19:
                Minutes = 16;
                Seconds = 26;
                break;
            case 20:
                Minutes = 17;
                Seconds = 15;
                break;
            case 21:
                Minutes = 18;
                Seconds = 3;
                break;
            case 22:
                Minutes = 19;
                Seconds = 12;
                break;
            case 23:
                Minutes = 20;
                Seconds = 21;
                break;
            case 24:
                Minutes = 23;
                Seconds = 14;
                break;
            case 25:
                Minutes = 25;
                Seconds = 42;
                break;
        }
    }

    /**
     * Fills the whole rectangle in dark red, then a brighter red inset one pixel on every side, so
     * a 60 × 15 bar gets a 58 × 13 centre inside a one-pixel border.
     */
    private static void drawMenuCursor(Graphics g, int x, int y, int width, int height) {

        g.setColor(0x440000);

        g.fillRect(x, y, width, height);

        g.setColor(0xCC0000);

        g.fillRect(x + 1, y + 1, width - 2, height - 2);
    }

    /**
     * Counts a frame per call, and once more than a second has passed since LastTime it stores the
     * count and starts again; the figure is drawn as shadowed green text at the top left. It
     * shares LastTime with drawTimer.
     */
    private static void drawFps(Graphics g) {

        if (System.currentTimeMillis() - LastTime > 1000) {
            LastTime = System.currentTimeMillis();
            FramesPerSecond = FrameCount;
            FrameCount = 0;
        } else {
            FrameCount++;
        }
        g.setColor(0x000000);
        g.drawString("FPS: " + FramesPerSecond, 0, 2, 0);
        g.setColor(0x00FF00);
        g.drawString("FPS: " + FramesPerSecond, 1, 1, 0);
    }

    /**
     * Ticks the countdown when more than a second has passed since LastTime, but only while the
     * level is live: not solved, no soft-key menu, not paused and not over. Ticks happen only when
     * this is called from paintGame, so they fall on frame boundaries. When ShowTime is on, the
     * text is drawn whatever those flags are, and it is hidden after a load error.
     */
    private static void drawTimer(Graphics g) {
        if ((Solved == false) && (QuitFlag == false) && (PauseFlag == false) && (SuDokuMain.GameOverFlag == false)) {
            if (System.currentTimeMillis() - LastTime > 1000) {
                LastTime = System.currentTimeMillis();
                // Each tick takes one second off, borrowing a minute only on a tick that starts
                // at 0 seconds, so 1:01 becomes 1:00 and then 0:59. When both reach zero the game
                // is over and the message timer restarts.
                if (Seconds > 0) {
                    Seconds--;
                } else if (Minutes > 0) {
                    Seconds = 59;
                    Minutes--;
                }
                if ((Minutes == 0) && (Seconds == 0)) {
                    SuDokuMain.GameOverFlag = true;
                    MessageDelay = MessageTime;
                }
            }
        }
        if (SuDokuMain.ErrorMessage01Flag == false) {
            if (ShowTime == true) {
                g.setColor(0x000000);
                // Eight black copies at one-pixel offsets around (120, 1), then white on top,
                // outline the text, centred on x 120.
                g.drawString(Minutes + " Mins " + Seconds + " Secs", 119, 0, Graphics.HCENTER | Graphics.TOP);
                g.drawString(Minutes + " Mins " + Seconds + " Secs", 120, 0, Graphics.HCENTER | Graphics.TOP);
                g.drawString(Minutes + " Mins " + Seconds + " Secs", 121, 0, Graphics.HCENTER | Graphics.TOP);
                g.drawString(Minutes + " Mins " + Seconds + " Secs", 119, 1, Graphics.HCENTER | Graphics.TOP);
                g.drawString(Minutes + " Mins " + Seconds + " Secs", 121, 1, Graphics.HCENTER | Graphics.TOP);
                g.drawString(Minutes + " Mins " + Seconds + " Secs", 119, 2, Graphics.HCENTER | Graphics.TOP);
                g.drawString(Minutes + " Mins " + Seconds + " Secs", 120, 2, Graphics.HCENTER | Graphics.TOP);
                g.drawString(Minutes + " Mins " + Seconds + " Secs", 121, 2, Graphics.HCENTER | Graphics.TOP);
                g.setColor(0xFFFFFF);
                g.drawString(Minutes + " Mins " + Seconds + " Secs", 120, 1, Graphics.HCENTER | Graphics.TOP);
            }
        }
    }

    /**
     * Draws Data centred on x 120 with its top at y, outlined in black with white on top; the
     * level screen uses it for its lines at y 8, 136 and 294.
     */
    public static void DrawMessage(Graphics g, String Data, int y) {
//White Text, Black Background
        DrawStringCenter(g, Data, 119, y - 1, 0x000000);
        DrawStringCenter(g, Data, 120, y - 1, 0x000000);
        DrawStringCenter(g, Data, 121, y - 1, 0x000000);
        DrawStringCenter(g, Data, 119, y, 0x000000);
        DrawStringCenter(g, Data, 121, y, 0x000000);
        DrawStringCenter(g, Data, 119, y + 1, 0x000000);
        DrawStringCenter(g, Data, 120, y + 1, 0x000000);
        DrawStringCenter(g, Data, 121, y + 1, 0x000000);
        DrawStringCenter(g, Data, 120, y, 0xFFFFFF);
    }

    /**
     * Draws "Level N" near the top only while "Get Ready!" is active, and clears IncorrectFlag
     * then so an earlier wrong-board message does not carry into the new level.
     */
    public static void DrawLevel(Graphics g) {
//White Text, Black Background
        if ((SuDokuMain.NewLevelFlag == true) && (MessageDelay > 0)) {
            IncorrectFlag = false;
            DrawStringCenter(g, "Level " + Level, 119, 1, 0x000000);
            DrawStringCenter(g, "Level " + Level, 120, 1, 0x000000);
            DrawStringCenter(g, "Level " + Level, 121, 1, 0x000000);
            DrawStringCenter(g, "Level " + Level, 119, 2, 0x000000);
            DrawStringCenter(g, "Level " + Level, 121, 2, 0x000000);
            DrawStringCenter(g, "Level " + Level, 119, 3, 0x000000);
            DrawStringCenter(g, "Level " + Level, 120, 3, 0x000000);
            DrawStringCenter(g, "Level " + Level, 121, 3, 0x000000);
            DrawStringCenter(g, "Level " + Level, 120, 2, 0xFFFFFF);
        }
    }

    /**
     * Draws the level line at y 156 in a black outline; difficulty 0, 1 or 2 picks green, orange
     * or red for the text, and any other value leaves only the outline.
     */
    public static void DrawLevelMessage(Graphics g, String Data, int difficulty) {
//Display Level Info Coloured By Difficulty
        DrawStringCenter(g, Data, 119, 155, 0x000000);
        DrawStringCenter(g, Data, 120, 155, 0x000000);
        DrawStringCenter(g, Data, 121, 155, 0x000000);
        DrawStringCenter(g, Data, 119, 156, 0x000000);
        DrawStringCenter(g, Data, 121, 156, 0x000000);
        DrawStringCenter(g, Data, 119, 157, 0x000000);
        DrawStringCenter(g, Data, 120, 157, 0x000000);
        DrawStringCenter(g, Data, 121, 157, 0x000000);
        switch (difficulty) {
            case 0: //Green For Easy
                DrawStringCenter(g, Data, 120, 156, 0x00FF00);
                break;
            case 1: //Orange For Med
                DrawStringCenter(g, Data, 120, 156, 0xFF7700);
                break;
            case 2://Red For Hard
                DrawStringCenter(g, Data, 120, 156, 0xFF0000);
                break;
        }
    }

    /**
     * Draws Data outlined and centred at y 116 and takes one off MessageDelay per call. Only "Get
     * Ready!" checks that count; the other timed messages stay up while their own condition holds,
     * each one still lowering the count.
     */
    public static void DrawTimedMessage(Graphics g, String Data) {
//White Text, Black Background
        DrawStringCenter(g, Data, 119, 115, 0x000000);
        DrawStringCenter(g, Data, 120, 115, 0x000000);
        DrawStringCenter(g, Data, 121, 115, 0x000000);
        DrawStringCenter(g, Data, 119, 116, 0x000000);
        DrawStringCenter(g, Data, 121, 116, 0x000000);
        DrawStringCenter(g, Data, 119, 117, 0x000000);
        DrawStringCenter(g, Data, 120, 117, 0x000000);
        DrawStringCenter(g, Data, 121, 117, 0x000000);
        DrawStringCenter(g, Data, 120, 116, 0xFFFFFF);
        MessageDelay--;
    }

    /**
     * Like the centred helpers but aligned left: anchor 0 puts the text's top-left corner at (x,
     * y), since MIDP treats 0 as TOP | LEFT.
     */
    public static void DrawString(Graphics g, String Data, int x, int y) {
//White Text, Black Background
        g.setColor(0x000000);
        g.drawString(Data, x - 1, y - 1, 0);
        g.drawString(Data, x, y - 1, 0);
        g.drawString(Data, x + 1, y - 1, 0);
        g.drawString(Data, x - 1, y, 0);
        g.drawString(Data, x + 1, y, 0);
        g.drawString(Data, x - 1, y + 1, 0);
        g.drawString(Data, x, y + 1, 0);
        g.drawString(Data, x + 1, y + 1, 0);
        g.setColor(0xFFFFFF);
        g.drawString(Data, x, y, 0);
    }

    /**
     * Every centred text helper draws through here. It sets the colour, resets the clip to the
     * whole screen and anchors the text at its top centre, so x is the middle of the string.
     */
    public static void DrawStringCenter(Graphics g, String Data, int x, int y, int Colour) {

        g.setColor(Colour);
        g.setClip(0, 0, PhoneSystem.ScreenWidth, PhoneSystem.ScreenHeight);
        g.drawString(Data, x, y, Graphics.HCENTER | Graphics.TOP);
    }
//----------------------------------------------- CONTROLS FOR GAME ---

    public void keyPressed(int keyCode) {
        // Keys arrive outside the game loop and this method is not synchronized, so its flag
        // changes take effect on whichever frame next reads them.
        if (inputEnabled == true) {
//Toggle Timer On Hit #
            if (keyCode == Canvas.KEY_POUND) {
                // # is handled before the state switch, so it works on every screen and then goes
                // on to that state's checks, none of which use #.
                if (ShowTime == false) {
                    ShowTime = true;
                } else {
                    ShowTime = false;
                }
            }

//Controlled By State
            switch (GameState) {
                // Up and down move between Start and Quit, clamped to 0..1, with 2 and 8 working
                // as arrows; SOFTKEY3 or 5 picks the highlighted item.
                case 0:
//Title Menu
//Go up
                    if (((keyCode == PhoneSystem.KEY_UP_ARROW))
                            || ((keyCode == Canvas.KEY_NUM2))) {
                        menuIndex -= 1; //Move Up Menu item

                        if (menuIndex <= 0) {
                            menuIndex = 0; //Reset To Start
                        }
                    } //Go Down
                    else if (((keyCode == PhoneSystem.KEY_DOWN_ARROW))
                            || ((keyCode == Canvas.KEY_NUM8))) {
                        menuIndex += 1; //Move Down Menu item
                        if (menuIndex >= (menuCount - 1)) {
                            menuIndex = (menuCount - 1); //Reset To End
                        }

                    }
//Select The Menu Items
                    if (((keyCode == PhoneSystem.SOFTKEY3))
                            || ((keyCode == Canvas.KEY_NUM5))) {
                        switch (menuIndex) {
//Game Select Level
                            case 0:
                                // The level-select background is loaded right here, since
                                // updateState has no loading step for state 1.
                                GameState = 1;              //Switch To Level Select

                                SuDokuMain.Background = null;
                                try {
                                    SuDokuMain.Background = Image.createImage("/Select.png");
                                } catch (IOException e) {
                                    System.out.println("Select Load Error!");
                                }
                                break;
//Quit/Exit Game
                            case 1:
                                // Quit leaves through the owning MIDlet.
                                parent.ExitRequested(); //Quit Game
                                break;
                        }
                    }
                    break;

                // Only the arrow keys change the level here, clamped to 1..25, because every digit
                // key as well as SOFTKEY3 starts the chosen level.
                case 1:
//Level Select Screen, Press Up Key.
                    if ((keyCode == PhoneSystem.KEY_UP_ARROW)) {
                        Level -= 1; //Decrease Level By 1
                        if (Level < 1) {
                            Level = 1;
                        }
                    } else if ((keyCode == PhoneSystem.KEY_DOWN_ARROW)) {
                        Level += 1; //Increase Level By 1
                        if (Level > 25) {
                            Level = 25;
                        }
                    }
                    if (((keyCode == PhoneSystem.SOFTKEY3))
                            || (keyCode == KEY_NUM0)
                            || (keyCode == KEY_NUM1)
                            || (keyCode == KEY_NUM2)
                            || (keyCode == KEY_NUM3)
                            || (keyCode == KEY_NUM4)
                            || (keyCode == KEY_NUM5)
                            || (keyCode == KEY_NUM6)
                            || (keyCode == KEY_NUM7)
                            || (keyCode == KEY_NUM8)
                            || (keyCode == KEY_NUM9)) {
                        // NewLevelFlag brings up "Get Ready!" and blocks board input, and
                        // MessageDelay gets the full MessageTime so the message runs its whole
                        // length. The countdown already matches Level from the SetTimes calls on
                        // this screen.
                        GameState = 2;
                        SuDokuMain.InitLevel();
                        SuDokuMain.NewLevelFlag = true;
                        SuDokuMain.GameCompletedFlag = false;
                        PauseFlag = false;
                        QuitFlag = false;
                        MessageDelay = MessageTime;
                    }

                    break;
//Game Keys Pressed
                case 2:
//Move The Cursor Up Left Right and Down using Arrow Keys, Clamped To The Board
                    if ((Solved == false) && (PauseFlag == false) && (QuitFlag == false) && (SuDokuMain.GameCompletedFlag == false) && (SuDokuMain.NewLevelFlag == false)) {
//Up
                        if (keyCode == PhoneSystem.KEY_UP_ARROW) {
                            // Each arrow moves the cursor one sprite, clamped on each axis between
                            // BoardOrigin and 216 minus BoardOrigin. None of this runs while
                            // solved, paused, in the soft-key menu, completed or during "Get
                            // Ready!".
                            SuDokuMain.CursorYPos -= PhoneSystem.SpriteHeight;
                            if (SuDokuMain.CursorYPos < SuDokuMain.BoardOriginY) {
                                SuDokuMain.CursorYPos = SuDokuMain.BoardOriginY;
                            }
                        } else if (keyCode == PhoneSystem.KEY_DOWN_ARROW) {
                            SuDokuMain.CursorYPos += PhoneSystem.SpriteHeight;
                            if (SuDokuMain.CursorYPos > (216 - SuDokuMain.BoardOriginY)) {
                                SuDokuMain.CursorYPos = (216 - SuDokuMain.BoardOriginY);
                            }
                        }
//Left
                        if (keyCode == PhoneSystem.KEY_LEFT_ARROW) {
                            SuDokuMain.CursorXPos -= PhoneSystem.SpriteWidth;
                            if (SuDokuMain.CursorXPos < SuDokuMain.BoardOriginX) {
                                SuDokuMain.CursorXPos = SuDokuMain.BoardOriginX;
                            }
                        } else if (keyCode == PhoneSystem.KEY_RIGHT_ARROW) {
                            SuDokuMain.CursorXPos += PhoneSystem.SpriteWidth;
                            if (SuDokuMain.CursorXPos > (216 - SuDokuMain.BoardOriginX)) {
                                SuDokuMain.CursorXPos = (216 - SuDokuMain.BoardOriginX);
                            }

                        }

                        // Turns the pixel position into a cell index: row = CursorYPos /
                        // SpriteHeight, column = CursorXPos / SpriteWidth, index = row × 9 +
                        // column, so the third cell of the second row is 1 × 9 + 2 = 11. It uses
                        // the cursor as it stands after any move, so any key can edit the cell
                        // while the board is live.
                        MapArrayPos = ((SuDokuMain.CursorYPos / PhoneSystem.SpriteHeight) * 9) + (SuDokuMain.CursorXPos / PhoneSystem.SpriteWidth);
                        // Only empty cells (0) and player entries (10 and up) can change, so cells
                        // holding 1 to 9 keep their value. Digit N is stored as N + 9, so pressing
                        // 4 stores 13, and 0 or SOFTKEY3 clears the cell back to 0.
                        if ((SuDokuData.MapArray[MapArrayPos] == 0) || (SuDokuData.MapArray[MapArrayPos] >= 10)) {
                            switch (keyCode) {
                                case PhoneSystem.SOFTKEY3:
                                case Canvas.KEY_NUM0:
                                    SuDokuData.MapArray[MapArrayPos] = 0;
                                    break;
                                case Canvas.KEY_NUM1:
                                    SuDokuData.MapArray[MapArrayPos] = 10;
                                    break;
                                case Canvas.KEY_NUM2:
                                    SuDokuData.MapArray[MapArrayPos] = 11;
                                    break;
                                case Canvas.KEY_NUM3:
                                    SuDokuData.MapArray[MapArrayPos] = 12;
                                    break;
                                case Canvas.KEY_NUM4:
                                    SuDokuData.MapArray[MapArrayPos] = 13;
                                    break;
                                case Canvas.KEY_NUM5:
                                    SuDokuData.MapArray[MapArrayPos] = 14;
                                    break;
                                case Canvas.KEY_NUM6:
                                    SuDokuData.MapArray[MapArrayPos] = 15;
                                    break;
                                case Canvas.KEY_NUM7:
                                    SuDokuData.MapArray[MapArrayPos] = 16;
                                    break;
                                case Canvas.KEY_NUM8:
                                    SuDokuData.MapArray[MapArrayPos] = 17;
                                    break;
                                case Canvas.KEY_NUM9:
                                    SuDokuData.MapArray[MapArrayPos] = 18;
                                    break;
                            }
                        }
                    }
                    // After a solve on level 25, every key press marks the game completed and
                    // restarts the message timer. On any level, a digit or SOFTKEY3 then
                    // acknowledges the solve for updateState.
                    if (Solved == true) {
                        if (Level == 25) {
                            SuDokuMain.GameCompletedFlag = true;
                            MessageDelay = MessageTime; //Build Up Dialog Delay
                        }
                        if ((keyCode == PhoneSystem.SOFTKEY3) || (keyCode == KEY_NUM0) || (keyCode == KEY_NUM1) || (keyCode == KEY_NUM2) || (keyCode == KEY_NUM3) || (keyCode == KEY_NUM4) || (keyCode == KEY_NUM5) || (keyCode == KEY_NUM6) || (keyCode == KEY_NUM7) || (keyCode == KEY_NUM8) || (keyCode == KEY_NUM9)) {
                            PuzzleSolvedAndPlayerPressedKey = true;
                        }
                    }

                    // Soft keys are ignored until "Get Ready!" is over.
                    if (SuDokuMain.NewLevelFlag == false) {
//Pause and Quit Keys
                        if ((keyCode == PhoneSystem.SOFTKEY1) && (SuDokuMain.NewLevelFlag == false) && (!(Solved)) && (SuDokuMain.GameCompletedFlag == false)) {
                            // Unpausing also closes the soft-key menu and the quit prompt, so
                            // SOFTKEY1 both pauses and acts as Continue.
                            if (PauseFlag == true) {
                                PauseFlag = false;
                                QuitFlag = false;
                                QuitAgainFlag = false;
                            } else {
                                PauseFlag = true;
                            }
                        }

                        // Once the puzzle is solved, SOFTKEY1 no longer pauses. It clears the pause
                        // and quit state and restarts the message timer instead.
                        if ((keyCode == PhoneSystem.SOFTKEY1) && (SuDokuMain.NewLevelFlag == false) && (Solved) && (SuDokuMain.GameCompletedFlag == false)) {
                            PauseFlag = false;
                            QuitFlag = false;
                            QuitAgainFlag = false;
                            MessageDelay = MessageTime;
                        }

                        // SOFTKEY2 uses two steps. The first press raises the "Quit Level?"
                        // prompt and pauses the game, and the second press while the prompt is up
                        // returns to the title menu. The error, time-out and completion paths set
                        // QuitAgainFlag themselves, so a single press leaves the level after any
                        // of those.
                        if ((keyCode == PhoneSystem.SOFTKEY2) && (SuDokuMain.NewLevelFlag == false) && (QuitAgainFlag == true)) {
                            QuitFlag = true;
                            QuitAgainFlag = false;
                            PauseFlag = false;
                            GameState = 0; //Will Return Back To Main Menu
                        } else if ((GameState == 2) && (keyCode == PhoneSystem.SOFTKEY2) && (SuDokuMain.NewLevelFlag == false)) {
                            // PauseFlag set here means the next SOFTKEY1 press resumes play and
                            // drops the prompt.
                            QuitFlag = true;
                            QuitAgainFlag = true;
                            PauseFlag = true;
                        }
                    }
//End Makes Sure New Level Shows First.
                    break;

                // The logo screen, and any other state value, ignore every key but #.
                default:
//Unknown
            } //End Switch
        }
    }

//---------------------------------------------- END OF INPUT CONTROLS ---
//--------------------------------------------------------- END OF GAME ---

}
