/*
 * Opens level select and checks the menu line for the level, which stays between 1 and 25. Thirty
 * presses of -2 stop at "Hard 25", and ten presses of -1 then land on 15.
 */
package sudoku;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LevelSelectTest {

    @Test
    public void PicksAClampedLevelAndStartsIt() {
        Host.StartToTitle();
        Host.Key(-5);
        Host.Key(-1);
        assertTrue(Host.Text().contains("Easy   01  01:20"));
        for (int i = 0; i < 30; i++) Host.Key(-2);
        assertTrue(Host.Text().contains("Hard   25  25:42"));
        for (int i = 0; i < 10; i++) Host.Key(-1);
        assertTrue(Host.Text().contains("Medium 15  12:03"));
        // The '7' key (code 55) is expected to start the shown level with its 12:03 time and its
        // puzzle.
        Host.Key(55);
        assertEquals(2, SuDokuCanvas.GameState);
        assertEquals(15, SuDokuCanvas.Level);
        assertEquals(12, SuDokuCanvas.Minutes);
        assertEquals(3, SuDokuCanvas.Seconds);
        assertArrayEquals(SuDokuData.Puzzle15, SuDokuData.MapArray);
    }
}
