/*
 * Launches the MIDlet and checks that the logo state -1, showing "# Toggles Timer", gives way to
 * the title menu. The menu, with Start and Quit, must appear between 3 and 6 seconds after launch.
 */
package sudoku;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest {

    @Test
    public void LogoThenTitle() {
        long start = System.currentTimeMillis();
        Host.Start();
        Host.WaitFor(() -> SuDokuCanvas.GameState == -1 && SuDokuCanvas.QuitFlag == false);
        assertTrue(Host.Text().contains("# Toggles Timer"));
        Host.WaitFor(() -> SuDokuCanvas.GameState == 0 && SuDokuCanvas.QuitFlag == false);
        long shown = System.currentTimeMillis() - start;
        assertTrue("logo shown " + shown + " ms", shown > 3000 && shown < 6000);
        String text = Host.Text();
        assertTrue(text.contains("Start") && text.contains("Quit"));
    }
}
