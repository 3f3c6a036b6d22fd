package sudoku;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

//  The MIDlet engine

public class SuDokuMIDlet extends MIDlet {

    /**
     * Created once in the constructor, so startApp after a pause reuses the same canvas and its
     * state.
     */
    private final SuDokuCanvas canvas;
    
    public SuDokuMIDlet() {
        canvas = new SuDokuCanvas(this);
    }
    
    public void startApp() {
        // The canvas is made current before Start so the loop draws to a visible screen.
        Display.getDisplay(this).setCurrent(canvas);
        canvas.Start();
    }
    
    public void pauseApp() {
        canvas.Stop();
    }
 
    public void destroyApp (boolean unconditional) {
        if (canvas != null) {
            canvas.Stop();
        }
    }
    

    // Stop the canvas and tell the device the MIDlet has finished.
    
    void ExitRequested() {
        // Stops the canvas first, because notifyDestroyed alone does not call destroyApp.
        destroyApp (false);
        notifyDestroyed();
    }

}
