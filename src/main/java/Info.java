/*
 * Builds and shows a read-only Info window that describes the editor in a scrollable pane, all
 * within the constructor.
 */
import java.awt.BorderLayout;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class Info extends JFrame{

	private static final long serialVersionUID = 1L;
	private JEditorPane infoDisplay;
	
	
	public Info() throws Exception{
		super("Info");
		infoDisplay = new JEditorPane();
		infoDisplay.setEditable(false);
		// The pieces are joined with spaces only, with no line breaks, so the description is set
		// as one line of text.
		infoDisplay.setText("--JavaNote-- The Simple Text Editor Written In Java "
				+ "Placeholder Labs Alpha 0.01 By: "
				+ "Jane Doe "
				+ "Free for distribution "
				+ "Open Source ");
		add(new JScrollPane(infoDisplay), BorderLayout.CENTER);
		setSize(400, 200);
		setVisible(true);
	}

}
