/*
 * Tests that drive the editor started by Component.main from the test thread as a user would, and
 * check Component.display and Component.saved. Menu items are clicked through click and pick,
 * which queue doClick on the event dispatch thread. All other Swing reads and writes go through
 * onEdt, and windows that open later are polled with waitFor. Each test gets a fresh editor, and
 * every window is disposed afterwards. Print output lands in a PostScript file whose path is
 * handed to the standInPrinter lookup through a system property.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/* Drives the editor started by Component.main through its menu items, as a user would. */
class ComponentTest {

	static final File printed = new File("target/standInPrinter.ps");
	static {
		// The standInPrinter lookup reads this property when it first builds its print service, so
		// it is set at class load, before any test prints.
		System.setProperty("standInPrinter.file", printed.getPath());
	}

	/**
	 * JUnit gives each test its own empty directory, so write can reuse the same file name.
	 */
	@TempDir
	File dir;
	Component main;

	@BeforeEach
	void start() throws Exception {
		Component.main(new String[0]);
		// main may return before its window shows, so the title is polled; the cast expects the
		// window titled Component.title to be the Component itself.
		main = (Component) waitFor(() -> showing(Component.title));
	}

	@AfterEach
	void close() throws Exception {
		// Disposing every window, dialogs included, keeps showing() from finding a previous test's
		// windows.
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
	}

	@Test
	void startOpensEditor() throws Exception {
		JMenuBar bar = main.getJMenuBar();
		assertEquals("File", bar.getMenu(0).getText());
		assertEquals("Edit", bar.getMenu(1).getText());
		assertEquals("About", bar.getMenu(2).getText());
		assertTrue(Component.display.isEditable());
		assertTrue(Component.display.isShowing());
	}

	@Test
	void openShowsFileLineForLine() throws Exception {
		pick("Open", write("a\nb\n"));
		// The trailing newline of "a\nb\n" does not come back in the pane.
		assertEquals("a\nb", onEdt(() -> Component.display.getText()));
	}

	@Test
	void openCancelledKeepsPane() throws Exception {
		pick("Open", write("a"));
		onEdt(() -> { Component.display.setText("kept"); return null; });
		pick("Open", null);
		assertEquals("kept", onEdt(() -> Component.display.getText()));
	}

	@Test
	void saveWritesPaneAndSetsSaved() throws Exception {
		File f = write("a\nb\n");
		pick("Open", f);
		Component.saved = false;
		File out = new File(dir, "out.txt");
		pick("Save", out);
		waitFor(() -> showing("Save"));
		// The saved file must match the opened one byte for byte, line endings included.
		assertArrayEquals(Files.readAllBytes(f.toPath()), Files.readAllBytes(out.toPath()));
		assertTrue(Component.saved);
		/* an edit unsets saved, and a cancelled Save writes nothing */
		onEdt(() -> { Component.display.replaceSelection("c"); return null; });
		assertFalse(Component.saved);
		pick("Save", null);
		assertArrayEquals(Files.readAllBytes(f.toPath()), Files.readAllBytes(out.toPath()));
		assertFalse(Component.saved);
	}

	@Test
	void saveToUnwritableFileLeavesSaved() throws Exception {
		Component.saved = false;
		// Choosing the temp directory itself as the target makes the write fail.
		pick("Save", dir);
		assertFalse(Component.saved);
		// No wait is needed here, because pick returns only after the chooser closes and the event
		// queue has drained.
		assertNull(showing("Save"));
	}

	@Test
	void printPrintsLastPickedFile() throws Exception {
		pick("Open", write("first line\nsecond line\n"));
		click("Print");
		JDialog dialog = (JDialog) waitFor(() -> showing("Print"));
		// invokeLater leaves the test thread free to poll the output file while printing runs.
		SwingUtilities.invokeLater(() -> find(dialog, JButton.class, "Print").doClick());
		String ps = waitFor(() -> {
			String s = Files.readString(printed.toPath());
			// The file is read only once it contains %%EOF, since it can be polled while the job
			// is still writing.
			return s.contains("%%EOF") ? s : null;
		});
		/* the PostScript shows each line as its own hex string */
		assertTrue(ps.contains("<6669727374206c696e65>"), ps);
		assertTrue(ps.contains("<7365636f6e64206c696e65>"), ps);
	}

	@Test
	void newClearsPaneOnlyOnceSaved() throws Exception {
		Component.saved = false;
		onEdt(() -> { Component.display.setText("text"); return null; });
		click("New");
		// With unsaved text, New opens a window titled New and leaves the pane untouched.
		Frame window = (Frame) waitFor(() -> showing("New"));
		assertEquals("text", onEdt(() -> Component.display.getText()));
		onEdt(() -> { find(window, JButton.class, "Save").doClick(); return null; });
		assertTrue(Component.saved);
		/* an edit after the Save keeps the text on New again */
		onEdt(() -> { Component.display.replaceSelection("more"); return null; });
		click("New");
		// The edit set saved back to false, so New keeps the text again.
		assertFalse(onEdt(() -> Component.display.getText()).isEmpty());
		onEdt(() -> { find(window, JButton.class, "Save").doClick(); return null; });
		click("New");
		waitFor(() -> Component.display.getText().isEmpty() ? true : null);
		onEdt(() -> { find(window, JButton.class, "Cancel").doClick(); return null; });
		assertFalse(window.isDisplayable());
	}

	@Test
	void copyThenPasteAtCaret() throws Exception {
		onEdt(() -> { Component.display.setText("abc def"); Component.display.select(0, 3); return null; });
		click("Copy");
		// Position 7 is the end of "abc def", so the pasted "abc" is appended.
		onEdt(() -> { Component.display.setCaretPosition(7); return null; });
		click("Paste");
		waitFor(() -> Component.display.getText().equals("abc defabc") ? true : null);
	}

	@Test
	void undoThenRedo() throws Exception {
		onEdt(() -> { Component.display.replaceSelection("typed"); return null; });
		click("Undo");
		click("Undo");
		// onEdt queues behind both invokeLater clicks, so both Undos have run before the text is
		// read.
		assertEquals("", onEdt(() -> Component.display.getText()));
		click("Redo");
		assertEquals("typed", onEdt(() -> Component.display.getText()));
	}

	@Test
	void infoShowsItsText() throws Exception {
		click("Info");
		Frame info = (Frame) waitFor(() -> showing("Info"));
		assertTrue(find(info, JEditorPane.class, null).getText().contains("The Simple Text Editor"));
	}

	@Test
	void helpShowsItsText() throws Exception {
		click("Help");
		Frame help = (Frame) waitFor(() -> showing("Help"));
		assertTrue(find(help, JEditorPane.class, null).getText().contains("Not yet completed"));
	}

	/* picks f, or cancels when f is null, in the chooser that the menu item opens, and lets the item's listener finish */
	void pick(String item, File f) throws Exception {
		click(item);
		waitFor(() -> FileChooser.chooser.isShowing() ? true : null);
		SwingUtilities.invokeAndWait(() -> {
			if (f == null) FileChooser.chooser.cancelSelection();
			else {
				FileChooser.chooser.setSelectedFile(f);
				FileChooser.chooser.approveSelection();
			}
		});
		waitFor(() -> FileChooser.chooser.isShowing() ? null : true);
		// An empty call through invokeAndWait lets events already queued by the listener run
		// before pick returns.
		onEdt(() -> null);
	}

	File write(String text) throws Exception {
		File f = new File(dir, "in.txt");
		Files.writeString(f.toPath(), text);
		return f;
	}

	/* clicks a menu item later, since it may open a modal dialog */
	void click(String text) throws Exception {
		JMenuItem item = onEdt(() -> {
			JMenuBar bar = main.getJMenuBar();
			for (int i = 0; i < bar.getMenuCount(); i++)
				for (int j = 0; j < bar.getMenu(i).getItemCount(); j++) {
					JMenuItem it = bar.getMenu(i).getItem(j);
					// getItem gives null for separators, which are skipped.
					if (it != null && it.getText().equals(text)) return it;
				}
			return null;
		});
		// doClick runs the listener at once, and a modal dialog would block the caller;
		// invokeLater keeps the test thread free.
		SwingUtilities.invokeLater(() -> item.doClick());
	}

	static Window showing(String title) {
		for (Window w : Window.getWindows()) {
			// Only Frame and JDialog titles are compared; other windows get null and never match.
			String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof JDialog ? ((JDialog) w).getTitle() : null;
			if (w.isShowing() && title.equals(t)) return w;
		}
		return null;
	}

	static <T extends java.awt.Component> T find(Container c, Class<T> type, String text) {
		for (java.awt.Component child : c.getComponents()) {
			// Matching is depth first and returns the first hit; a non-null text is read as button
			// text, so it is only used when type is a button.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	static <T> T onEdt(Callable<T> call) throws Exception {
		AtomicReference<T> result = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(call.call());
			} catch (Exception e) {
				// Runnable cannot throw checked exceptions, so they are wrapped; invokeAndWait
				// then reports them as InvocationTargetException.
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	/* polls until call returns non-null, up to ten seconds */
	static <T> T waitFor(Callable<T> call) throws Exception {
		// 200 polls of 50 ms each give the ten seconds.
		for (int i = 0; i < 200; i++) {
			T t = onEdt(call);
			if (t != null) return t;
			Thread.sleep(50);
		}
		fail("timed out");
		// fail always throws; the return exists only to satisfy the compiler.
		return null;
	}
}
