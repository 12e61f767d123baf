import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.GameCanvas;

public class M
extends GameCanvas
implements Runnable
{
	public static Random RNG;

	public static Image I;

	public static M T;
	public static Graphics G;

	public static int KC;
	public static int KP;
	public static int[] IC;
	
	public static int txtid;
	public static int i;
	public static int clicked;


	public static Command exitcmd;
	public static Command clickedcmd;
	
	public static String str;
	public static Image img;

	public static Command okcmd;
	public static int x;
	

	
	public M()
	{
		// Passing false keeps key events reaching keyPressed and keyReleased, which the scroll
		// loop depends on.
		super(false);
		setFullScreenMode(true);
	}
	
	
	public void paint(Graphics g)
	{
		g.drawImage(I, 0, 0, g.TOP|g.LEFT);
	}

	public void run()
	{
		try
		{
			R();
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * KC holds the last pressed key until the loop takes it, while KP holds a key only while it
	 * stays down.
	 */
	public void keyPressed(int i)
	{
		KC = i;
		KP = i;
	}
	
	public void keyReleased(int i)
	{
		KP = 0;
	}
	
	public static void R() throws Exception
	{

		RNG = new Random();
		IC = new int[25];
		KC = 0;
		KP = 0;
		txtid = 0;
		x = 0;
		i = 0;
		clicked = 0;
		str = new String();
		img = Image.createImage(1,1);
		exitcmd = new Command(new String(), Command.SCREEN, 1);
		okcmd = new Command(new String(), Command.SCREEN, 1);
		clickedcmd = new Command(new String(), Command.SCREEN, 1);
		
		while (true)
		{
		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;
		FW.F = new Form(new String());
		FW.F.setCommandListener(FW.fw);
		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;

		okcmd = new Command("OK", Command.OK, 1);
		FW.CD.addCommand(okcmd);
		exitcmd = new Command("\u0412\u044b\u0445\u043e\u0434", Command.BACK, 1);
		FW.CD.addCommand(exitcmd);
		FW.F.setTitle("TextFullScreen");
		txtid = FS.addTextField("\u0421\u0442\u0440\u043e\u043a\u0430", "", 20, TextField.ANY);
		// Polls every 100 ms, reading and clearing FW.LC so each command is seen once.
		do
		{
			Thread.sleep(100);
			clickedcmd = FW.LC;
			FW.LC = null;


		}
		while (clickedcmd == null);

		if (clickedcmd == exitcmd)
		{
			FW.fw.destroyApp(true);
			Thread.currentThread().join();
			Thread.sleep(1000);
		}
		
		
						
		str = FS.getText(txtid);
		// an empty field has nothing to capture: go back to a fresh form
		if (str.length() == 0)
		{
			continue;
		}
		
		
		
		
		Display.getDisplay(FW.fw).setCurrent(T);
		FW.CD = T;
		G.setColor(0,0,0);
		G.fillRect(0,0,500,500);
		
		
		G.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
		G.setColor(255,255,255);
		G.drawString(str, 0,0, G.TOP|G.LEFT);
		
		
		
		// Captures only the rectangle the string occupies at the origin, one font line high.
		img = S.capture(0,0,G.getFont().stringWidth(str), G.getFont().getHeight());
		
		// stretch the captured text to the full screen height
		x = I.getHeight()*G.getFont().stringWidth(str)/G.getFont().getHeight();
		// The width keeps the text's proportions: with I 320 high, text 60 wide and the font 20
		// high, x is 320*60/20 = 960.
		img = Lib_canvas.resize_image(img, x, I.getHeight());

		G.setColor(0,0,0);
		G.fillRect(0,0,500,500);

		i=0;
		
		// scroll left while * is held, leave on #
		do
		{
			// KC is cleared each frame, so only a # pressed since the previous frame ends the
			// scroll.
			clicked = KC;
			KC = 0;
			
			G.setColor(0,0,0);
			G.fillRect(0,0,500,500);
			
			G.drawImage(img,i,0, G.TOP|G.LEFT);

		

			
			T.repaint();
			T.serviceRepaints();
			

				
				if (KP == KEY_STAR)
				{
					i--;
				}

				// Once the image is its full width plus 50 pixels off the left edge it restarts at
				// 0; a 960-wide image wraps when i reaches -1011.
				if (i < 0-img.getWidth()-50)
				{
					i = 0;
				}



				
			Thread.sleep(1);
		}
		while (clicked!=KEY_POUND);
		
		
		if (false)
		{
			FW.fw.destroyApp(true);
			return;
		}
		}
	}
	



}
