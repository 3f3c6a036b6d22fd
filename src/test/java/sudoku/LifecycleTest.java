/*
 * Pauses and restarts the MIDlet through the emulator's lifecycle calls. It checks that the same
 * game resumes with the entered digit kept, and that destroying the MIDlet stops the countdown.
 */
package sudoku;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class LifecycleTest {

    //The Countdown Only Moves While The Game Loop Runs
    private static void AssertLoopStopped() throws Exception {
        // The first sleep lets a tick already under way land before the reading is taken. The next
        // 1500 ms span more than a second, so an unchanged value means no tick happened.
        Thread.sleep(300);
        int seconds = SuDokuCanvas.Seconds;
        Thread.sleep(1500);
        assertEquals(seconds, SuDokuCanvas.Seconds);
    }

    @Test
    public void PauseAndStartResumeTheSameGame() throws Exception {
        Host.StartLevel(1);
        int open = 0;
        while (SuDokuData.MapArray[open] != 0) open++;
        Host.MoveTo(open / 9, open % 9);
        Host.Key(53);

        MIDletAccess host = MIDletBridge.getMIDletAccess();
        host.pauseApp();
        AssertLoopStopped();
        int seconds = SuDokuCanvas.Seconds;
        host.startApp();
        Host.WaitFor(() -> SuDokuCanvas.Seconds != seconds);
        assertFalse(Host.Text().contains("Sprite Load Error!"));
        assertEquals(2, SuDokuCanvas.GameState);
        // The '5' entered before the pause must still be there, stored as 14.
        assertEquals(14, SuDokuData.MapArray[open]);
        assertNotNull(SuDokuMain.Foreground);

        host.destroyApp(true);
        AssertLoopStopped();
    }
}
