/*
 * Writes the editor's text to the path in Component.fileName as soon as the object is created,
 * then shows a Save window with a note. Its Save button only sets the shared saved flag.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class saveFile  extends JFrame{
	
	private static final long serialVersionUID = 1L;		
	static JEditorPane saveDisplay;
	JButton save = new JButton("Save");
	JButton cancel = new JButton("Cancel");
	
	public saveFile() throws Exception{
		super("Save");
		saveDisplay = new JEditorPane();
		saveDisplay.setEditable(false);
		saveDisplay.setText("-- SAVE -- CANCEL -- - Save and Cancel Buttons Not Implemented - But does save");
		
		/* save button action listener*/
		save.addActionListener(new ActionListener(){
    		@Override
    		public void actionPerformed(ActionEvent event) {
    			try{
    				
    				Component.saved = true;
    				
    			}catch(Exception e){
    				e.printStackTrace();
    			}
    		}
    	});
		// PrintWriter creates or empties the file. If the path can't be opened, it throws before
		// the window appears, and the caller skips setting the flag.
		PrintWriter out = new PrintWriter(Component.fileName);
		// println adds one line separator, so "ab" is stored as "ab" plus a newline, and Open
		// drops it again because readLine strips line terminators.
		out.println(Component.display.getText());
		out.close();
		add(new JScrollPane(saveDisplay), BorderLayout.CENTER);
		setSize(400, 200);
		setVisible(true);
	
	}

}
