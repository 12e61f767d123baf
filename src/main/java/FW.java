import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: the program's start. It makes the canvas and its screen buffer and runs M's loop.
 */
public class FW
extends MIDlet
implements CommandListener
{
	public static FW fw;
	public static Form F;
	public static Displayable CD;
	public static Command LC;

	public void startApp()
	{
		// startApp runs again after a pause, and this guard keeps one canvas and one loop thread.
		if (fw == this)
		{
			return;
		}
		fw = this;
		M.T = new M();
		// The buffer matches the canvas size, so it covers the whole screen.
		M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
		M.G = M.I.getGraphics();
		new Thread(M.T).start();
	}

	public void pauseApp()
	{
	}

	public void destroyApp(boolean unconditional)
	{
		notifyDestroyed();
	}

	public void commandAction(Command c, Displayable d)
	{
		LC = c;
	}
}
