/*
 * Starts level 1 by hand. It then checks that the cursor stays on the board and that digit keys
 * change only cells left open in the puzzle, while given cells ignore them.
 */
package sudoku;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PlayTest {

    @Test
    public void CursorMovesOverTheBoardAndDigitsFillOnlyOpenCells() {
        Host.StartToTitle();
        Host.Key(-5);
        Host.Key(-5);
        String text = Host.Text();
        assertTrue(text.contains("Level 1") && text.contains("Get Ready!"));
        Host.WaitFor(() -> SuDokuMain.NewLevelFlag == false);
        assertArrayEquals(SuDokuData.Puzzle01, SuDokuData.MapArray);

//The Cursor Stays On The Board
        Host.MoveTo(0, 0);
        // Cells are 24 pixels apart, starting at 12. Moving nine steps right and down still ends
        // on the last cell, at 12 + 8 × 24 = 204.
        assertEquals(12, SuDokuMain.CursorXPos);
        assertEquals(12, SuDokuMain.CursorYPos);
        Host.MoveTo(9, 9);
        assertEquals(204, SuDokuMain.CursorXPos);
        assertEquals(204, SuDokuMain.CursorYPos);

        int open = 0;
        while (SuDokuData.Puzzle01[open] != 0) open++;
        int given = 0;
        while (SuDokuData.Puzzle01[given] == 0) given++;
        Host.MoveTo(open / 9, open % 9);
        Host.Key(53);
        // Entered digits are stored as the digit plus 9, so '5' (code 53) becomes 14 and '9'
        // becomes 18. The '0' key clears the cell back to 0.
        assertEquals(14, SuDokuData.MapArray[open]);
        Host.Key(57);
        assertEquals(18, SuDokuData.MapArray[open]);
        Host.Key(48);
        assertEquals(0, SuDokuData.MapArray[open]);
        Host.Key(49);
        Host.Key(-5);
        assertEquals(0, SuDokuData.MapArray[open]);
        Host.MoveTo(given / 9, given % 9);
        Host.Key(48);
        Host.Key(52);
        assertEquals(SuDokuData.Puzzle01[given], SuDokuData.MapArray[given]);
    }
}
