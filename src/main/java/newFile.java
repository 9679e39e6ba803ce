/*
 * Opens a small New window with a read-only note and Save and Cancel buttons. Save only sets the
 * editor's shared saved flag, and the editor's own New handler checks that flag when New is
 * clicked later and clears its pane only if it is true. Cancel closes just this window, and
 * nothing here touches the editor's text.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class newFile  extends JFrame{
	
	private static final long serialVersionUID = 1L;		
	private JEditorPane newDisplay;
	JButton save = new JButton("Save");
	JButton cancel = new JButton("Cancel");
	
	public newFile() throws Exception{
		super("New");
		newDisplay = new JEditorPane();
		newDisplay.setEditable(false);
		newDisplay.setText("Just Set Screen Blank If Saved.");
		
		/* save button action listener*/
		save.addActionListener(new ActionListener(){
    		@Override
    		public void actionPerformed(ActionEvent event) {
    			try{
    				// The flag is set even if the text was never written to a file, and any later
    				// edit in the editor pane sets it back to false.
    				Component.saved = true;
    			}catch(Exception e){
    				e.printStackTrace();
    			}
    		}
    	});
		
		/* cancel button action listener: closes the New window */
		cancel.addActionListener(new ActionListener(){
    		@Override
    		public void actionPerformed(ActionEvent event) {
    			try{
    				// Closing the window leaves the saved flag as it was.
    				dispose();
    			}catch(Exception e){
    				e.printStackTrace();
    			}
    		}
    	});
		
		add(new JScrollPane(newDisplay), BorderLayout.CENTER);
		JPanel buttons = new JPanel();
		buttons.add(save);
		buttons.add(cancel);
		add(buttons, BorderLayout.SOUTH);
		setSize(300, 100);
		setVisible(true);
	}

}
