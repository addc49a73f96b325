/*
 * Starts menu as the launcher does and works its window: the File menu, and a chosen command's
 * id shown in the window.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import hsplet.Main;
import java.awt.Component;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Both tests share the one window that start finds, so they depend on the program keeping it open.
 */
class MenuTest {
	static JFrame window;

	@BeforeAll
	static void start() throws Exception {
		// Main.main does not return while the program runs, so it gets its own daemon thread,
		// which does not keep the test JVM alive.
		Thread program = new Thread(() -> {
			try {
				Main.main(new String[] { "menu" });
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		program.setDaemon(true);
		program.start();
		// Polls until the window titled "menu" exists and has its menu bar set.
		await(() -> {
			for (Frame frame : Frame.getFrames()) {
				if ("menu".equals(frame.getTitle())) {
					window = (JFrame) frame;
				}
			}
			return window != null && window.getJMenuBar() != null;
		});
	}

	/**
	 * Checks done every 50 ms, up to 100 times (about five seconds), and returns without failing
	 * if it never holds; the empty invokeAndWait lets queued Swing work finish first.
	 */
	static void await(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			Thread.sleep(50);
		}
		SwingUtilities.invokeAndWait(() -> {});
	}

	static JMenu file() {
		JMenuBar bar = window.getJMenuBar();
		assertEquals(1, bar.getMenuCount());
		return bar.getMenu(0);
	}

	@Test
	void menuBarHoldsFile() {
		JMenu file = file();
		assertEquals("File", file.getText());
		List<String> items = new ArrayList<>();
		for (Component item : file.getMenuComponents()) {
			// Separators have no text, so they are recorded as "-".
			items.add(item instanceof JPopupMenu.Separator ? "-" : ((JMenuItem) item).getText());
		}
		assertEquals(List.of("Open", "Save", "Close", "-", "Exit"), items);
		assertEquals('O', file.getItem(0).getMnemonic());
	}

	@Test
	void choosingCommandsShowsTheirIds() throws Exception {
		JTextArea screen = (JTextArea) window.getContentPane().getComponent(0);
		SwingUtilities.invokeAndWait(() -> {
			file().doClick();
			// Item 1 is Save and item 4 is Exit, after the separator at index 3.
			file().getItem(1).doClick();
			file().getItem(4).doClick();
		});
		// "コマンドID=2\nコマンドID=4\n" splits into 2 pieces, so this waits until both lines are
		// appended.
		await(() -> screen.getText().split("\n").length == 2);
		assertEquals("コマンドID=2\nコマンドID=4\n", screen.getText());
	}
}
