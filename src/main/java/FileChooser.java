import javax.swing.JFileChooser;

public class FileChooser extends JFileChooser{
	
	private static final long serialVersionUID = 1L;
	public static JFileChooser chooser = new JFileChooser();

	/**
	 * Each instance only shows the shared static chooser. Callers read the pick from
	 * FileChooser.chooser afterwards; a dialog closed without a pick throws to their catch.
	 */
	public FileChooser() throws Exception{
		int result = chooser.showOpenDialog(null);
		chooser.setVisible(true);
		if (result != APPROVE_OPTION) throw new Exception("No file picked");
	}
}
