/*
 * Runs one Sudoku puzzle screen through static state shared with SuDokuCanvas and SuDokuData.
 * InitLevel, acting only when GameState is 2, loads the images and calls SetupMap, which copies
 * the puzzle for the current Level into SuDokuData's working board and its answer key. It then
 * resets the cursor and the canvas flags. ScanBoard compares board with key to set Solved or
 * IncorrectFlag. draw paints the filled cells, the cursor and the solved overlay, and NextLevel
 * advances Level, capped at 25, and reinitialises.
 */
package sudoku;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//  The main game procedures.
//    
//  Make the puzzle playable.


public class SuDokuMain {

    // Load in graphics and other number variables.

    public static Image Background = null;
    public static Image Foreground = null;
    /**
     * Strip of 24-pixel frames, where frame n is tile n. It is loaded once when the class
     * initialises, and if loading fails it stays null, which sends draw to its red-screen branch.
     */
    public static Image Sprites = null;	

    /**
     * These point at the chosen puzzle's source arrays in SuDokuData; play reads and writes
     * SuDokuData.MapArray and SuDokuData.SolveArray, which SetupMap fills.
     */
    public static int[] MapArray = null;	
    public static int[] SolveArray = null;	
    public static int Mx = 0;
    public static int My = 0;
    public static int MapPosX = 0;
    public static int MapPosY = 0;
    public static int TileX = 0;
    public static int TileY = 0;
    public static int Tile = 0;

    /**
     * Set by draw whenever it cannot draw the board, and cleared again by InitLevel.
     */
    public static boolean ErrorMessage01Flag = false;
    public static boolean NewLevelFlag = false;
    public static boolean GameOverFlag = false;
    public static boolean GameCompletedFlag = false;

    /**
     * Pixel position of the top-left cell; InitLevel sets both to 12.
     */
    public static int BoardOriginX = 0;
    public static int BoardOriginY = 0;
    
    public static int CursorXPos = 0;
    public static int CursorYPos = 0;
    /**
     * Picks which 24-pixel frame of Sprites draw uses for the cursor.
     */
    public static int CursorFrame = 0;
    
    public static int tempA = 0;
    public static int tempB = 0;
    public static int tempC = 0;
    public static int tempD = 0;
    public static int tempE = 0;
    public static int tempT = 0;
    public static int tempX = 0;
    public static int tempY = 0;
    public static int tempZ = 0;

    private int instanceCounter = 0;



    static {
    	// *********************************************************
        //             Load in tiles from image file
    	// *********************************************************
    	
    	try {
			// On IOException the catch only prints, so Sprites keeps its null.
			Sprites = Image.createImage("/Sprites.png");
    	}
		catch (IOException e) {System.out.println("Sprite Load Error!");} 

    }	// END STATIC


    // Set a puzzle level.


    public static void InitLevel() {
		
		// Runs before the state check, so the times are set even when no puzzle is loaded.
		SuDokuCanvas.SetTimes();
        
		if (SuDokuCanvas.GameState == 2) {
    	
			// The images must exist before draw runs; SetupMap reads SuDokuCanvas.Level, so Level
			// must be chosen before this call.
			LoadBackgroundAndForeground();
		    SetupMap();
	
		    ErrorMessage01Flag = false;
	
		    BoardOriginX = 12;
		    BoardOriginY = 12;
		    
		    // Starts the cursor on the centre cell (4,4): 12 + 24 * 4 = 108 on both axes.
		    CursorXPos = BoardOriginX + PhoneSystem.SpriteWidth * 4;
   			CursorYPos = BoardOriginY + PhoneSystem.SpriteHeight * 4;
    
   			GameCompletedFlag = false;
		    SuDokuCanvas.PauseFlag = false;
		    SuDokuCanvas.QuitFlag = false;
		    SuDokuCanvas.QuitAgainFlag = false;
		    SuDokuCanvas.MessageDelay = SuDokuCanvas.MessageTime;
		    SuDokuCanvas.Solved = false;
		    SuDokuCanvas.IncorrectFlag = false;
		    SuDokuCanvas.PuzzleSolvedAndPlayerPressedKey = false;
		    SuDokuCanvas.ShowTime = true;
		    GameOverFlag = false;
		}
	}   // END init level


    
    // Load in graphics from image file.
 
	public static void LoadBackgroundAndForeground() {
		
        // Create the background image.

		Background = null;
		// The field is nulled first, so a failed load leaves null rather than the previous
		// puzzle's image.
		try {
			Background = Image.createImage("/Backdrop.png");		
		}
		catch (IOException e) {System.out.println("Background Load Error!");} 

        // Create the solved image, is only used when dropping the drapes.

		Foreground = null;
		try {
			Foreground = Image.createImage("/Solved.png");		
		}
		catch (IOException e) {System.out.println("Foreground Load Error!");} 
	}
	

	
	// *********************************************************
	//   Game map data
	//   Load and set the 81 map tiles ready for play
	// *********************************************************

	public static void SetupMap() {
		
		// Levels 1 to 25 each pick a puzzle and its solution; any other value leaves both
		// references as the previous call left them.
		switch (SuDokuCanvas.Level) {
		  case 1: MapArray = SuDokuData.Puzzle01;         SolveArray = SuDokuData.Puzzle01Solved;        break;
		  case 2: MapArray = SuDokuData.Puzzle02;         SolveArray = SuDokuData.Puzzle02Solved;        break;   
		  case 3: MapArray = SuDokuData.Puzzle03;         SolveArray = SuDokuData.Puzzle03Solved;        break;
		  case 4: MapArray = SuDokuData.Puzzle04;         SolveArray = SuDokuData.Puzzle04Solved;        break;
		  case 5: MapArray = SuDokuData.Puzzle05;         SolveArray = SuDokuData.Puzzle05Solved;        break;
		  case 6: MapArray = SuDokuData.Puzzle06;         SolveArray = SuDokuData.Puzzle06Solved;        break;
		  case 7: MapArray = SuDokuData.Puzzle07;         SolveArray = SuDokuData.Puzzle07Solved;        break;
		  case 8: MapArray = SuDokuData.Puzzle08;         SolveArray = SuDokuData.Puzzle08Solved;        break;
		  case 9: MapArray = SuDokuData.Puzzle09;         SolveArray = SuDokuData.Puzzle09Solved;        break;
		  case 10: MapArray = SuDokuData.Puzzle10;         SolveArray = SuDokuData.Puzzle10Solved;        break;
		  case 11: MapArray = SuDokuData.Puzzle11;         SolveArray = SuDokuData.Puzzle11Solved;        break;
		  case 12: MapArray = SuDokuData.Puzzle12;         SolveArray = SuDokuData.Puzzle12Solved;        break;
		  case 13: MapArray = SuDokuData.Puzzle13;         SolveArray = SuDokuData.Puzzle13Solved;        break;
		  case 14: MapArray = SuDokuData.Puzzle14;         SolveArray = SuDokuData.Puzzle14Solved;        break;
		  case 15: MapArray = SuDokuData.Puzzle15;         SolveArray = SuDokuData.Puzzle15Solved;        break;
		  case 16: MapArray = SuDokuData.Puzzle16;         SolveArray = SuDokuData.Puzzle16Solved;        break;
		  case 17: MapArray = SuDokuData.Puzzle17;         SolveArray = SuDokuData.Puzzle17Solved;        break;
		  case 18: MapArray = SuDokuData.Puzzle18;         SolveArray = SuDokuData.Puzzle18Solved;        break;
		  case 19: MapArray = SuDokuData.Puzzle19;         SolveArray = SuDokuData.Puzzle19Solved;        break;
		  case 20: MapArray = SuDokuData.Puzzle20;         SolveArray = SuDokuData.Puzzle20Solved;        break;
		  case 21: MapArray = SuDokuData.Puzzle21;         SolveArray = SuDokuData.Puzzle21Solved;        break;
		  case 22: MapArray = SuDokuData.Puzzle22;         SolveArray = SuDokuData.Puzzle22Solved;        break;
		  case 23: MapArray = SuDokuData.Puzzle23;         SolveArray = SuDokuData.Puzzle23Solved;        break;
		  case 24: MapArray = SuDokuData.Puzzle24;         SolveArray = SuDokuData.Puzzle24Solved;        break;
		  case 25: MapArray = SuDokuData.Puzzle25;         SolveArray = SuDokuData.Puzzle25Solved;        break;
		  default: break;
		}
		
         // Load in the current map
        
		for (int Mx=0; Mx<81; Mx++) SuDokuData.MapArray[Mx] = MapArray[Mx];

         // Load the solved array, used as a reference of what the correct number should be in each space.
        //    Cells that start empty have their number offset to tile numbers 10-18.

        int Tile = 0;       
        // For a cell empty at the start, solution digit d is stored as d + 9, so a 5 becomes 14.
        // That cell then counts as correct in ScanBoard only when it holds 14, which is also the
        // strip frame draw shows. Values outside 1 to 9 pass through unchanged.
        for (int Mx=0; Mx<81; Mx++) {
            Tile =  SolveArray[Mx];
            	  if (SuDokuData.MapArray[Mx] == 0) {
                    switch (Tile) {
                        case 1: Tile = 10; break;
                        case 2: Tile = 11; break;
                        case 3: Tile = 12; break;
                        case 4: Tile = 13; break;
                        case 5: Tile = 14; break;
                        case 6: Tile = 15; break;
                        case 7: Tile = 16; break;
                        case 8: Tile = 17; break;
                        case 9: Tile = 18; break;
                    }
                    SuDokuData.SolveArray[Mx] = Tile;            	
	              }
        		else {
                    // Given cells keep their digit, and since the board already holds that digit
                    // they match the key from the start.
                    SuDokuData.SolveArray[Mx] = Tile;
        		}
        	}
    }   // END SetUpMap



    

	/**
	 * Counts cells that match the key and cells that are non-zero, then takes one of three
	 * outcomes. For example, a full board with one wrong cell gives 81 and 80, which sets
	 * IncorrectFlag and restarts MessageDelay. A partly filled board only clears IncorrectFlag.
	 * Solved is set here but only InitLevel clears it.
	 */
	public static void ScanBoard() {
		
        int TileCount = 0;
        int TilesCorrect = 0;

		for (int MapPosY = 0; MapPosY<9; MapPosY++) {
		    for (int MapPosX = 0; MapPosX<9; MapPosX++) {
		          // Cells are stored row by row, so cell (x, y) is at index y * 9 + x.
		          if (SuDokuData.MapArray[MapPosY * 9 + MapPosX] == SuDokuData.SolveArray[MapPosY * 9 + MapPosX]) TilesCorrect++;
		          if (SuDokuData.MapArray[MapPosY * 9 + MapPosX] > 0) TileCount++;
		    }
		}

		if ((TileCount == 81) && (TilesCorrect == 81)) {  // If set and correct then we win
			  SuDokuCanvas.Solved = true;
		      TileCount = 0;
		      SuDokuCanvas.IncorrectFlag = false;
		}
		else {                                           // Set and wrong so flag it
			if ((TileCount == 81) && (TilesCorrect != 81)) {
			      SuDokuCanvas.IncorrectFlag = true;
			      SuDokuCanvas.MessageDelay = SuDokuCanvas.MessageTime;
			}
			else {
			      SuDokuCanvas.IncorrectFlag = false;
			}
        }
    }  // End ScanBoard




	//  Create the draw parts of the game.

	public void draw(Graphics g) {

		  // The board is drawn only in state 2 with the sprite strip loaded; otherwise the screen
		  // is filled red and the flag is raised.
		  if ((SuDokuCanvas.GameState == 2) && (Sprites != null)) {	
	 		    
		    //  Map the board

			    for (int MapPosY = 0; MapPosY<9; MapPosY++) {
			      for (int MapPosX = 0; MapPosX<9; MapPosX++) {
					 if (SuDokuData.MapArray[MapPosY * 9 + MapPosX] != 0) {   // Skip empty cells
			           DrawTile(g, MapPosX, MapPosY, SuDokuData.MapArray[MapPosY * 9 + MapPosX]);
					 }
			      }
			    }
			    
			    // Draw the player
			    
		        g.setClip(CursorXPos, CursorYPos, PhoneSystem.SpriteWidth, PhoneSystem.SpriteHeight);
		        // Shifting the strip left by CursorFrame * 24 puts that frame inside the clip;
		        // frame 2 draws the strip at CursorXPos - 48.
		        g.drawImage(Sprites, CursorXPos - (CursorFrame * PhoneSystem.SpriteWidth), CursorYPos, Graphics.TOP | Graphics.LEFT);
		        // The clip goes back to the full screen so the solved overlay and later drawing
		        // are not confined to the cursor cell.
		        g.setClip(0, 0, PhoneSystem.ScreenWidth, PhoneSystem.ScreenHeight);
			    
			    
			    // If solved show some drapes
			    
		        if (SuDokuCanvas.Solved) g.drawImage(Foreground, 0,0,Graphics.TOP | Graphics.LEFT);
		  }  
		  
		  else {
              ErrorMessage01Flag = true;
              g.setColor(0xFF0000);
              g.fillRect(0,0,PhoneSystem.ScreenWidth,PhoneSystem.ScreenHeight);
		  }
	}



	// *********************************************************
	//               Draw the tiles that make up the map.
	//  Each tile is clipped out of the sprite strip in turn
	// *********************************************************

	public void DrawTile(Graphics g, int TileX, int TileY, int Tile) {

		  // The clip is one 24 by 24 cell, as for the cursor.
		  g.setClip(BoardOriginX + (TileX * PhoneSystem.SpriteWidth), BoardOriginY + (TileY * PhoneSystem.SpriteHeight), PhoneSystem.SpriteWidth, PhoneSystem.SpriteHeight);
		  // For tile 14 at column 3, the clip starts at x = 12 + 72 = 84 and the strip is drawn at
		  // 84 - 336 = -252, so strip pixels 336 to 359, which are frame 14, fall inside the clip.
		  g.drawImage(Sprites, BoardOriginX + ((TileX * PhoneSystem.SpriteWidth) - (Tile * PhoneSystem.SpriteWidth)), BoardOriginY + (TileY * PhoneSystem.SpriteHeight), Graphics.TOP | Graphics.LEFT);

	}   // END Map Tile Blitter





	/**
	 * Going past 25 clamps Level back to 25 without reinitialising, so the last puzzle stays on
	 * screen and no new-level message is raised.
	 */
	public static void  NextLevel() {

		SuDokuCanvas.Level++;

        if (SuDokuCanvas.Level> 25) {
           SuDokuCanvas.Level = 25;
        }
        else {
           InitLevel();
           // Set only after InitLevel, which does not clear it, so the flag stays up until some
           // other code resets it.
           NewLevelFlag = true;
           SuDokuCanvas.MessageDelay = SuDokuCanvas.MessageTime;
        }
	}




}
