import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Screen capture from the screen buffer M.I.
 */
public class S
{
	public static Image capture(int x, int y, int w, int h)
	{
		// The region must lie inside M.I, or createImage throws IllegalArgumentException.
		return Image.createImage(M.I, x, y, w, h, Sprite.TRANS_NONE);
	}
}
