/*
 * From the title, the key -5 is expected to open level select (state 1) after other keys are
 * pressed. After a level and a return to the title, '8' then '5' are expected to end the MIDlet,
 * leaving the captured canvas's Game null.
 */
package sudoku;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TitleMenuTest {

    @Test
    public void StartOpensLevelSelectAndQuitEndsTheMIDlet() {
        Host.StartToTitle();
        SuDokuCanvas canvas = Host.Canvas();
        Host.Key(-2);
        Host.Key(-2);
        Host.Key(50);
        Host.Key(-1);
        Host.Key(-5);
        assertEquals(1, SuDokuCanvas.GameState);

//Back To The Title Through A Level, Then Quit
        Host.Key(-5);
        Host.WaitFor(() -> SuDokuMain.NewLevelFlag == false);
        Host.Key(-7);
        Host.Key(-7);
        Host.WaitFor(() -> SuDokuCanvas.GameState == 0 && SuDokuCanvas.QuitFlag == false);
        Host.Key(56);
        Host.Key(53);
        assertNull(canvas.Game);
    }
}
