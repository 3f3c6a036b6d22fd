package sudoku;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

//  Runs the MIDlet in MicroEmulator headless and drives it as a player does.
//  Each test class runs in its own JVM, since the game keeps its state in static fields.

public class Host {

    //Start The MIDlet As The Host Does
    public static void Start() {
        // The System Class Loader Makes The Static Fields The Tests Read The Same Ones The Game
        // Uses.
        Headless.main(new String[] {"--appclassloader", "system", "sudoku.SuDokuMIDlet"});
    }

    //Start The MIDlet And Wait For The Title Menu
    public static void StartToTitle() {
        Start();
        // The Title Counts As Reached Only With GameState 0 And QuitFlag Clear Together.
        WaitFor(() -> SuDokuCanvas.GameState == 0 && SuDokuCanvas.QuitFlag == false);
    }

    //Start, Pick A Level And Wait Until "Get Ready!" Is Over
    public static void StartLevel(int level) {
        StartToTitle();
        Key(-5);
        // Selection Starts At Level 1 And Each -2 Goes Up One, So Level n Takes n-1 Presses.
        for (int i = 1; i < level; i++) {
            Key(-2);
        }
        Key(-5);
        // Returns Only Once The Get Ready Screen Is Over.
        WaitFor(() -> SuDokuMain.NewLevelFlag == false);
    }

    public static SuDokuCanvas Canvas() {
        return (SuDokuCanvas) MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
    }

    public static void Key(int keyCode) {
        Canvas().keyPressed(keyCode);
    }

    //Move The Cursor To Row, Column From The Centre Cell
    public static void MoveTo(int row, int column) {
        // The Cursor Stops At The Edges, So Eight Ups And Lefts Reach The Top Left Cell From
        // Anywhere; Then -2 Moves Down A Row And -4 Right A Column.
        for (int i = 0; i < 8; i++) {
            Key(-1);
            Key(-3);
        }
        for (int i = 0; i < row; i++) Key(-2);
        for (int i = 0; i < column; i++) Key(-4);
    }

    //Fill Every Empty Cell With Its Answer, Or With wrongDigit At Cell wrongCell
    public static void FillAnswer(int wrongCell, int wrongDigit) {
        for (int cell = 0; cell < 81; cell++) {
            if (SuDokuData.MapArray[cell] == 0) {
                MoveTo(cell / 9, cell % 9);
                // Keys 48 To 57 Are The Digits 0 To 9. SolveArray Holds Each Answer Plus 9, So A
                // Stored 14 Gives Key 53, The Digit 5.
                Key(48 + (cell == wrongCell ? wrongDigit : SuDokuData.SolveArray[cell] - 9));
            }
        }
    }

    public static void WaitFor(BooleanSupplier condition) {
        // Fails With "timed out" If The Condition Is Still False After 15 Seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    //Paint One Frame And Return The Text And Filled Colours It Shows
    public static String Text() {
        final StringBuilder text = new StringBuilder();
        // Records Only Drawn Strings And Fills, Each Fill Tagged With The Last Colour Set In Hex,
        // So Red Shows As "fill ff0000".
        Canvas().paint(new Graphics() {
            int colour;
            public void setColor(int rgb) { colour = rgb; }
            public void setClip(int x, int y, int width, int height) { }
            public void setFont(Font font) { }
            public void drawImage(Image image, int x, int y, int anchor) { }
            public void fillRect(int x, int y, int width, int height) {
                text.append("fill ").append(Integer.toHexString(colour)).append('\n');
            }
            public void drawString(String s, int x, int y, int anchor) {
                text.append(s).append('\n');
            }
        });
        return text.toString();
    }
}
