/*
 * For each of the 25 levels, reads the puzzle and answer fields by name through reflection. It
 * checks that every answer cell obeys the rules and every given matches the answer. A backtracking
 * search must then find exactly one solution.
 */
package sudoku;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SuDokuDataTest {

    @Test
    public void EachPuzzleHasItsAnswerAsOnlySolution() throws Exception {
        for (int level = 1; level <= 25; level++) {
            // Levels below 10 take a leading zero, so level 7 reads Puzzle07 and Puzzle07Solved.
            String name = (level < 10 ? "Puzzle0" : "Puzzle") + level;
            int[] puzzle = (int[]) SuDokuData.class.getField(name).get(null);
            int[] answer = (int[]) SuDokuData.class.getField(name + "Solved").get(null);
            assertEquals(81, puzzle.length);
            for (int cell = 0; cell < 81; cell++) {
                assertTrue(name, Allowed(answer, cell, answer[cell]));
                assertTrue(name, puzzle[cell] == 0 || puzzle[cell] == answer[cell]);
            }
            // The search fills cells in place, so it works on a copy and leaves the puzzle field
            // unchanged.
            assertEquals(name, 1, Solutions(puzzle.clone()));
        }
    }

    //A Digit Is Allowed If No Other Cell In Its Row, Column Or Box Holds It
    private static boolean Allowed(int[] grid, int cell, int digit) {
        if (digit < 1 || digit > 9) return false;
        int row = cell / 9, column = cell % 9;
        for (int i = 0; i < 81; i++) {
            // Cells share a box when they sit in the same band of three rows (index / 27) and the
            // same stack of three columns. Cells 30 and 40 both give band 1 and stack 1.
            boolean peer = i / 9 == row || i % 9 == column || (i / 27 == cell / 27 && i % 9 / 3 == column / 3);
            if (i != cell && peer && grid[i] == digit) return false;
        }
        return true;
    }

    //Counts Solutions, Stopping At Two
    private static int Solutions(int[] grid) {
        int cell = 0;
        while (cell < 81 && grid[cell] != 0) cell++;
        if (cell == 81) return 1;
        int count = 0;
        for (int digit = 1; digit <= 9 && count < 2; digit++) {
            if (Allowed(grid, cell, digit)) {
                grid[cell] = digit;
                count += Solutions(grid);
                grid[cell] = 0;
            }
        }
        return count;
    }
}
