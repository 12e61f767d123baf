import javax.microedition.lcdui.Image;

/**
 * Image helpers.
 */
public class Lib_canvas
{
	/**
	 * A new w by h image holding img stretched or shrunk to that size (nearest pixel).
	 */
	public static Image resize_image(Image img, int w, int h)
	{
		int sw = img.getWidth();
		int sh = img.getHeight();
		int[] src = new int[sw * sh];
		img.getRGB(src, 0, sw, 0, 0, sw, sh);
		int[] dst = new int[w * h];
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				// Integer scaling picks the nearest pixel: with sw 4 and w 8, x 5 reads column
				// 5*4/8 = 2.
				dst[y * w + x] = src[(y * sh / h) * sw + x * sw / w];
			}
		}
		return Image.createRGBImage(dst, w, h, true);
	}
}
