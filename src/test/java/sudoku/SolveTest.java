/*
 * Fills level 1 with its answers and checks that the solved board moves on to level 2 with its
 * puzzle and a 1:42 time. It then goes back through the menu to level 25, whose solution shows
 * "Game Completed!" before returning to the title.
 */
package sudoku;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SolveTest {

    @Test
    public void SolvedBoardMovesOnAndLevel25CompletesTheGame() {
        Host.StartLevel(1);
        Host.FillAnswer(-1, 0);
        Host.WaitFor(() -> SuDokuCanvas.Solved);
        assertNotNull(SuDokuMain.Foreground);
        Host.Key(53);
        Host.WaitFor(() -> SuDokuCanvas.Level == 2 && SuDokuMain.NewLevelFlag);
        assertArrayEquals(SuDokuData.Puzzle02, SuDokuData.MapArray);
        assertEquals(1, SuDokuCanvas.Minutes);
        assertEquals(42, SuDokuCanvas.Seconds);

//Through The Menu To Level 25
        Host.WaitFor(() -> SuDokuMain.NewLevelFlag == false);
        Host.Key(-7);
        Host.Key(-7);
        Host.WaitFor(() -> SuDokuCanvas.GameState == 0 && SuDokuCanvas.QuitFlag == false);
        Host.Key(-5);
        // The loop counts from 2, expecting level select to open on level 2, so 23 presses reach
        // level 25.
        for (int i = 2; i < 25; i++) Host.Key(-2);
        Host.Key(-5);
        Host.WaitFor(() -> SuDokuMain.NewLevelFlag == false);
        Host.FillAnswer(-1, 0);
        Host.WaitFor(() -> SuDokuCanvas.Solved);
        Host.Key(53);
        assertTrue(Host.Text().contains("Game Completed!"));
        Host.Key(-7);
        assertEquals(0, SuDokuCanvas.GameState);
    }
}
