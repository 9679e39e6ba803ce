import javax.swing.JFileChooser;

public class FileChooser extends JFileChooser{
	
	private static final long serialVersionUID = 1L;
	public static JFileChooser chooser = new JFileChooser();

	/**
	 * Each instance only shows the shared static chooser. Callers read the pick from
	 * FileChooser.chooser afterwards.
	 */
	public FileChooser(){
		chooser.showOpenDialog(null);
		chooser.setVisible(true);
	}
}
