/*
 * Walks the pause and quit keys. The key -6 pauses and resumes, and -7 asks "Quit Level?". From
 * that dialog, -6 continues with both flags cleared, and -7 twice leaves for title state 0.
 */
package sudoku;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PauseQuitTest {

    @Test
    public void PauseResumesAndQuitAsksFirst() {
        Host.StartLevel(1);
        Host.Key(-6);
        assertTrue(Host.Text().contains("Pause"));
        Host.Key(-6);
        assertFalse(SuDokuCanvas.PauseFlag);

        Host.Key(-7);
        String text = Host.Text();
        assertTrue(text.contains("Quit Level?") && text.contains("Continue") && text.contains("Menu"));
        Host.Key(-6);
        assertFalse(SuDokuCanvas.PauseFlag || SuDokuCanvas.QuitFlag);
        assertFalse(Host.Text().contains("Quit Level?"));

        Host.Key(-7);
        Host.Key(-7);
        assertEquals(0, SuDokuCanvas.GameState);
    }
}
