/*
 * Fills level 1 with one wrong digit and expects "Incorrect Answer!" without a solve. It then
 * corrects that cell and expects the board solved and the message gone.
 */
package sudoku;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WrongBoardTest {

    @Test
    public void FullWrongBoardIsToldAndStaysPlayable() {
        Host.StartLevel(1);
        int open = 0;
        while (SuDokuData.MapArray[open] != 0) open++;
        int right = SuDokuData.SolveArray[open] - 9;
        // The value right % 9 + 1 always differs from right: 3 gives 4, and 9 gives 1.
        Host.FillAnswer(open, right % 9 + 1);
        Host.WaitFor(() -> SuDokuCanvas.IncorrectFlag);
        assertTrue(Host.Text().contains("Incorrect Answer!"));
        assertFalse(SuDokuCanvas.Solved);

        Host.MoveTo(open / 9, open % 9);
        Host.Key(48 + right);
        Host.WaitFor(() -> SuDokuCanvas.Solved);
        assertFalse(Host.Text().contains("Incorrect Answer!"));
    }
}
