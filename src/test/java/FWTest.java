/*
 * Runs the MIDlet headlessly in MicroEmulator, starting it once so every test shares one running
 * instance and the static state in FW and M. Tests run in name order, and exit comes last because
 * it destroys that instance. The helpers poll this shared state: show fills the form's text field,
 * sends OK, and waits for the canvas to display a new image.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * The program as MicroEmulator starts it: FW once for all tests, exit last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FWTest
{
	@BeforeClass
	public static void start()
	{
		Headless.main(new String[] {"--usesystemclassloader", "FW"});
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException
	{
		// Polls up to 100 times at 50 ms intervals, about 5 seconds, then checks once more so a
		// timeout fails the test.
		for (int t = 0; t < 100 && !condition.getAsBoolean(); t++)
		{
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	static DisplayAccess host()
	{
		return MIDletBridge.getMIDletAccess(FW.fw).getDisplayAccess();
	}

	/** The round's form, once complete and current. */
	static Form form() throws InterruptedException
	{
		// The size check waits until the text field has been appended, not just until the form is
		// current.
		waitFor(() -> FW.F != null && host().getCurrent() == FW.F && FW.F.size() == 1);
		return FW.F;
	}

	/** Sends text with OK from a fresh form and waits for it on the canvas. */
	static void show(String text) throws InterruptedException
	{
		// If the canvas is showing, pound first returns to a fresh form.
		if (host().getCurrent() == M.T)
		{
			M.T.keyPressed(Canvas.KEY_POUND);
		}
		Form f = form();
		((TextField) f.get(0)).setString(text);
		// Keeps the previous image so the wait below only passes once a new one is made.
		Image before = M.img;
		host().commandAction(M.okcmd, f);
		// Requires the new image's height to equal the screen buffer's height.
		waitFor(() -> host().getCurrent() == M.T && M.img != before && M.img.getHeight() == M.I.getHeight());
	}

	@Test
	public void test1Start() throws Exception
	{
		Form f = form();
		assertEquals("TextFullScreen", f.getTitle());
		assertTrue(f.get(0) instanceof TextField);
		Vector commands = host().getCurrentUI().getCommandsUI();
		assertSame(M.okcmd, ((CommandUI) commands.get(0)).getCommand());
		assertSame(M.exitcmd, ((CommandUI) commands.get(1)).getCommand());
	}

	@Test
	public void test2TypedTextReachesStrWhole() throws Exception
	{
		show("Hello");
		assertEquals("Hello", M.str);
	}

	@Test
	public void test3ShowStretchesTextToFullHeight() throws Exception
	{
		show("Hi");
		assertEquals(M.x, M.img.getWidth());
		int[] rgb = new int[M.x * M.I.getHeight()];
		M.img.getRGB(rgb, 0, M.x, 0, 0, M.x, M.I.getHeight());
		// At least one opaque white pixel shows that text was drawn.
		assertTrue(Arrays.stream(rgb).anyMatch(p -> p == 0xFFFFFFFF));

		// OK on an empty field goes back to a fresh form
		M.T.keyPressed(Canvas.KEY_POUND);
		Form f = form();
		host().commandAction(M.okcmd, f);
		waitFor(() -> FW.F != f);
		form();
	}

	@Test
	public void test4ScrollWhileStarHeldWrapsAndStops() throws Exception
	{
		show("Hi");
		M.T.keyPressed(Canvas.KEY_STAR);
		// M.i must first drop below minus the image width and then rise above minus half of it,
		// which only happens if the offset wraps.
		waitFor(() -> M.i < -M.img.getWidth());
		waitFor(() -> M.i > -M.img.getWidth() / 2);
		M.T.keyReleased(Canvas.KEY_STAR);
		int stopped = M.i;
		Thread.sleep(200);
		assertEquals(stopped, M.i);
	}

	@Test
	public void test5PoundGoesBackToFreshEmptyForm() throws Exception
	{
		show("Back");
		Form shown = FW.F;
		M.T.keyPressed(Canvas.KEY_POUND);
		Form f = form();
		assertNotSame(shown, f);
		assertEquals("", ((TextField) f.get(0)).getString());
	}

	@Test
	public void test6ExitDestroysMidlet() throws Exception
	{
		host().commandAction(M.exitcmd, form());
		// A null context means the MIDlet is destroyed.
		waitFor(() -> MIDletBridge.getMIDletContext(FW.fw) == null);
	}
}
