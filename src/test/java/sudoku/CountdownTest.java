/*
 * Checks the level timer. From a set time it shows one reading per second down to zero and stands
 * still while paused. The # key hides and shows it, and at 0:0 it shows "Out Of Time!" before the
 * key sent as -7 returns to title state 0.
 */
package sudoku;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CountdownTest {

    private static String Time() {
        // Seconds are not zero-padded, so one minute and one second reads "1:1".
        return SuDokuCanvas.Minutes + ":" + SuDokuCanvas.Seconds;
    }

    //Set The Time While Paused, Resume, And Return Each Time Shown Until last
    private static String CountFrom(int minutes, int seconds, String last) {
        Host.Key(-6);
        SuDokuCanvas.Minutes = minutes;
        SuDokuCanvas.Seconds = seconds;
        StringBuilder shown = new StringBuilder(Time());
        Host.Key(-6);
        while (!shown.toString().endsWith(last)) {
            // Waits until the recorded string no longer ends with the current time, meaning the
            // time has changed, and only then appends the new reading.
            Host.WaitFor(() -> !shown.toString().endsWith(Time()));
            shown.append(" ").append(Time());
        }
        return shown.toString();
    }

    @Test
    public void CountsDownASecondAtATimeAndRunsOut() throws Exception {
        Host.StartLevel(1);
        assertEquals("1:1 1:0 0:59", CountFrom(1, 1, "0:59"));

//Stands Still While Paused
        Host.Key(-6);
        String paused = Time();
        Thread.sleep(1500);
        assertEquals(paused, Time());
        Host.Key(-6);

//# Hides And Shows The Time
        Host.Key(35);
        assertFalse(Host.Text().contains("Secs"));
        Host.Key(35);
        assertTrue(Host.Text().contains("Secs"));

        assertEquals("0:2 0:1 0:0", CountFrom(0, 2, "0:0"));
        assertTrue(Host.Text().contains("Out Of Time!"));
        Host.Key(-7);
        assertEquals(0, SuDokuCanvas.GameState);
    }
}
