import javax.microedition.lcdui.TextField;

/**
 * Form fields: adds them to FW.F and reads them back by id.
 */
public class FS
{
	public static int addTextField(String label, String text, int maxSize, int constraints)
	{
		// Form.append returns the new item's index, which getText takes as its id.
		return FW.F.append(new TextField(label, text, maxSize, constraints));
	}

	public static String getText(int id)
	{
		return ((TextField) FW.F.get(id)).getString();
	}
}
