import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.FileReader;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoManager;

/**
 * Main editor window. The editor text, file path and saved flag are static fields so saveFile and
 * newFile can reach them through the class name.
 */
public class Component extends JFrame{
	
	private static final long serialVersionUID = 1L;
	/**
	 * saveFile reads the text it writes from here through Component.display.
	 */
	static JEditorPane display; 	// create editor pane
	/**
	 * Starts false, so New clears the pane only after a Save here or the Save button in newFile
	 * has set it. Any later edit of the pane sets it false again.
	 */
	public static boolean saved; 	/* create boolean to check for saved document when making new file
									 if current file is saved you can make a new one*/
	
	public static int unti = 1;
	/**
	 * Built once when the class loads. With unti = 1 this ends in "Untitiled-1.txt", and changing
	 * unti later does not rebuild it.
	 */
	public static String fileName = "/home/user/Desktop/Untitiled-"+unti+".txt";
	/**
	 * Also fixed at class load, so the window title keeps the initial path after Open or Save.
	 */
	public static String title = "JavaNote - " + fileName;
	/* keeps the pane's edits for Edit > Undo and Redo */
	UndoManager undo = new UndoManager();

    public Component() 
    {     
        // initUI runs before display exists. This works because the listeners read display only
        // when clicked, after the constructor has finished.
        initUI();
		display = new JEditorPane();			// set editorpane to new editorpane
		display.setEditable(true);				// make the text box editable
		display.getDocument().addUndoableEditListener(undo);	// record every edit for undo
		/* an edit leaves the document unsaved, so New keeps it */
		display.getDocument().addUndoableEditListener(new UndoableEditListener(){
			@Override
			public void undoableEditHappened(UndoableEditEvent event) {
				saved = false;
			}
		});
		add(new JScrollPane(display), BorderLayout.CENTER);	// set the editorpane and make it scrollable

    }
    
    public final void initUI() {
    	/* create menu bar */
    	JMenuBar menubar = new JMenuBar();
    	/* create menus */
    	JMenu file = new JMenu("File");
    	file.setMnemonic(KeyEvent.VK_F);
    	JMenu edit = new JMenu("Edit");
    	edit.setMnemonic(KeyEvent.VK_E);
    	JMenu about = new JMenu("About");
    	about.setMnemonic(KeyEvent.VK_A);
    	/* create "future capatiblity" menu */
    	JMenu ftr = new JMenu("Future Capatiblities");
    	ftr.setMnemonic(KeyEvent.VK_M);
    	/* create "future capaitblity" items */
    	JMenuItem newsf = new JMenuItem("Import newsfeed list...");
    	JMenuItem bookm = new JMenuItem("Import bookmarks...");
    	JMenuItem mail = new JMenuItem("Import mail...");
    	/* add future capatiblity items to "future capatiblity" menu */
    	ftr.add(newsf);
    	ftr.add(bookm);
    	ftr.add(mail);
    	/* create menu items */
    	JMenuItem filePrint = new JMenuItem("Print");
    	filePrint.setMnemonic(KeyEvent.VK_P);
    	filePrint.setToolTipText("Print Current Document.");
    	filePrint.setAccelerator(KeyStroke.getKeyStroke(
    			KeyEvent.VK_P, ActionEvent.CTRL_MASK));
    	JMenuItem fileNew = new JMenuItem("New");
    	fileNew.setMnemonic(KeyEvent.VK_N);
    	fileNew.setToolTipText("Make New File - if current file is saved.");
    	fileNew.setAccelerator(KeyStroke.getKeyStroke(
    			KeyEvent.VK_N, ActionEvent.CTRL_MASK));
    	JMenuItem fileOpen = new JMenuItem("Open");
    	fileOpen.setMnemonic(KeyEvent.VK_O);
    	fileOpen.setToolTipText("Open File");
    	fileOpen.setAccelerator(KeyStroke.getKeyStroke(
    			KeyEvent.VK_O, ActionEvent.CTRL_MASK));
    	JMenuItem fileSave = new JMenuItem("Save");
    	fileSave.setMnemonic(KeyEvent.VK_S);
    	// The tooltip captures fileName now and keeps showing the initial path after a later Save.
    	fileSave.setToolTipText("Save File as " + fileName);
    	fileSave.setAccelerator(KeyStroke.getKeyStroke(
    			KeyEvent.VK_S, ActionEvent.CTRL_MASK));
    	JMenuItem editCopy = new JMenuItem("Copy");
    	editCopy.setMnemonic(KeyEvent.VK_C);
    	JMenuItem editPaste = new JMenuItem("Paste");
    	editPaste.setMnemonic(KeyEvent.VK_V);
    	JMenuItem editUndo = new JMenuItem("Undo");
    	editUndo.setMnemonic(KeyEvent.VK_Z);
    	JMenuItem editRedo = new JMenuItem("Redo");
    	editRedo.setMnemonic(KeyEvent.VK_Y);
    	JMenuItem aboutInfo = new JMenuItem("Info");
    	aboutInfo.setMnemonic(KeyEvent.VK_I);
    	JMenuItem aboutHelp = new JMenuItem("Help");
    	aboutHelp.setMnemonic(KeyEvent.VK_H);
    	JMenuItem fileExit = new JMenuItem("Exit");		// Exit Program Menu Item
        fileExit.setMnemonic(KeyEvent.VK_C);
        fileExit.setToolTipText("Exit application");
        fileExit.setAccelerator(KeyStroke.getKeyStroke(
        		KeyEvent.VK_W, ActionEvent.CTRL_MASK));
        fileExit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // Ends the JVM at once and closes every window without checking saved.
                System.exit(0);
            }
        });
        /* action listeners: edit menu items act on the editor pane */
        editCopy.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent event) {
        		try{
					display.copy();
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        });
        editPaste.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent event) {
        		try{
					display.paste();
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        });
        editUndo.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent event) {
        		try{
					undo.undo();
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        });
        editRedo.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent event) {
        		try{
					undo.redo();
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        });
        /* action listeners: menu items to open new windows */
        aboutHelp.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent event) {
        		try{
					// Help shows itself in its constructor, so no reference is kept.
					new Help();
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        });
        filePrint.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent event) {
        		try{
        			
        			// Prints the last file picked in the shared chooser, not the editor text.
        			// Before any pick, getSelectedFile() returns null and the catch below reports
        			// it.
        			fileName = FileChooser.chooser.getSelectedFile().getPath();
        			FileReader file = new FileReader(fileName);
        			BufferedReader fileText = new BufferedReader(file);
        			String text = "";
        			
        			String line = fileText.readLine();
        			/* readLine drops line terminators, so a line break is put back between lines */
        			while (line != null){
        				text = text + line;
        				line = fileText.readLine();
        				if (line != null) text = text + "\n";
        			}
        			fileText.close();
        			
        			printFile.print(text);
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        });
        aboutInfo.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent event) {
        		try{
					new Info();
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        });
        // A second listener on fileNew is added below, and both run on every New click.
        fileNew.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent event) {
        		try{
        			if(saved == true) {
        				display.setText("");
        			}
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        });
        fileOpen.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent event) {
        		try{
        			
        			// The open dialog is modal, so the selection is ready when the constructor
        			// returns.
        			new FileChooser();
        			fileName = FileChooser.chooser.getSelectedFile().getPath();
        			FileReader file = new FileReader(fileName);
        			BufferedReader fileText = new BufferedReader(file);
        			String text = "";
        			
        			String line = fileText.readLine();
        			while (line != null){
        				text = text + line;
        				line = fileText.readLine();
        				if (line != null) text = text + "\n";
        			}
        			fileText.close();
        			
        			display.setText(text);
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        });
        fileSave.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent event) {
        		try{
        			// fileName must be set before saveFile is built, because its constructor
        			// writes to Component.fileName.
        			new FileChooser();
        			fileName = FileChooser.chooser.getSelectedFile().getPath();
					new saveFile();
					// Reached only when the chooser returned a file and saveFile wrote without
					// throwing, so a failed write leaves saved unchanged.
					saved = true;
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        });
        fileNew.addActionListener(new ActionListener(){
        	@Override
        	public void actionPerformed(ActionEvent event) {
        		try{
					new newFile();
        		}catch(Exception e){
        			e.printStackTrace();
        		}
        	}
        });
    	/* add the menu items to their respective menus */
    	file.add(fileNew);
    	file.add(fileOpen);
    	file.add(fileSave);
    	file.addSeparator();
    	file.add(filePrint);
    	file.addSeparator();
    	file.add(ftr);
    	file.addSeparator();
    	file.add(fileExit);
    	edit.add(editCopy);
    	edit.add(editPaste);
    	edit.addSeparator();
    	edit.add(editUndo);
    	edit.add(editRedo);
    	about.add(aboutInfo);
    	about.add(aboutHelp);
    	/* add the menus to the menu bar (format: File Edit About) */
    	menubar.add(file);
    	menubar.add(edit);
    	menubar.add(about);
    	/* set the menu bar to menubar and set the title, size, location, default close operation */
    	setJMenuBar(menubar);							// set the menubar to menubar
        setTitle(title);								// set the window title above menu bar
        setSize(600, 600);								// set the size of the window
        setLocationRelativeTo(null);					// center the window on screen
        setDefaultCloseOperation(EXIT_ON_CLOSE);		// stop program when window is closed
    }
    /* create and show the editor window on the event dispatch thread */
    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                Component main = new Component();
                main.setVisible(true);
            }
        });
    }
}
