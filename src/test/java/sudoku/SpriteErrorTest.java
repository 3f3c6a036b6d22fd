/*
 * With the sprite field cleared before a level starts, the game is expected to paint a red ff0000
 * fill with "Sprite Load Error!" and a Menu option. The key -7 then returns to the title.
 */
package sudoku;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SpriteErrorTest {

    @Test
    public void MissingSpritesShowRedErrorScreen() {
        Host.StartToTitle();
        SuDokuMain.Sprites = null;
        Host.Key(-5);
        Host.Key(-5);
        Host.WaitFor(() -> SuDokuMain.ErrorMessage01Flag);
        String text = Host.Text();
        assertTrue(text.contains("fill ff0000") && text.contains("Sprite Load Error!") && text.contains("Menu"));
        Host.Key(-7);
        assertEquals(0, SuDokuCanvas.GameState);
    }
}
