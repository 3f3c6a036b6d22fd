/*
 * Holds the handset constants other classes read as static finals: font size, key codes, sprite
 * cell size, screen size, speeds and a sound setting.
 */
package sudoku;

public class PhoneSystem {
	
	// *********************************************************
	//  Phone accommodation, depending on the phone function 
	//    keys and screen sizes are different.
	// *********************************************************
	
	public static final int FontSize = 8;

    public static final int Device = 1;
    public static final int MIDP = 2;

    public static final int SOFTKEY1 = -6;
    public static final int SOFTKEY2 = -7;
    public static final int SOFTKEY3 = -5;
    public static final int KEY_UP_ARROW = -1;
    public static final int KEY_DOWN_ARROW = -2;
    public static final int KEY_LEFT_ARROW = -3;
    public static final int KEY_RIGHT_ARROW = -4;

    /**
     * Each board cell and each frame of the sprite strip is 24 by 24. SuDokuMain steps both the
     * board and the clip by these, so nine cells from its origin of 12 span x 12 to 228 on the
     * 240-wide screen.
     */
    public static final int SpriteWidth = 24;
    public static final int SpriteHeight = 24;
    public static final int ScreenWidth = 240;
    public static final int ScreenHeight = 320;
    public static final int UnusedAreaHeight = 80;
 
    public static final int MoveSpeed = 4;
    public static final int AnimSpeed = 1;

    public static final int DeviceSoundOnOff = 1;

}
