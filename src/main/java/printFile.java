import javax.swing.JTextArea;

public class printFile {

	/**
	 * Prints the text line for line on the printer the user picks in the print dialog. The text
	 * area's own print() pages it and shows the dialog; errors go to the caller's catch.
	 */
	public static void print(String text) throws Exception{
		new JTextArea(text).print();
	}

}
