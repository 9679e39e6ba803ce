/*
 * Builds and shows a small read-only Help window with one fixed line of text, so constructing it
 * is all a caller needs to do.
 */
import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class Help extends JFrame{
	
	private static final long serialVersionUID = 1L;
	private JEditorPane helpDisplay;
	
	public Help() throws Exception{
		super("Help");
		helpDisplay = new JEditorPane();
		helpDisplay.setEditable(false);
		helpDisplay.setText(" --JavaNote-- Not yet completed. Most features are not implemented.");
		add(new JScrollPane(helpDisplay), BorderLayout.CENTER);
		setSize(300, 300);
		// Each construction opens one more window.
		setVisible(true);
	}

}
