/*
 * Stand-in for the Win32 user32 calls that menu.java makes, done over Swing: a menu bar is a
 * JMenuBar, a popup menu a JMenu, and each handle is a place in Context.handles.
 */
import hsplet.Context;
import java.awt.event.KeyEvent;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class user32 {
	private static final int MF_POPUP = 16;
	private static final int MF_SEPARATOR = 2048;
	private static final int WM_COMMAND = 273;
	private final Context context;

	public user32(Context context) {
		this.context = context;
	}

	private Object object(int handle) {
		return context.handles.get(handle - 1);
	}

	private int handle(Object menu) {
		context.handles.add(menu);
		return context.handles.size();
	}

	public int CreateMenu() {
		return handle(new JMenuBar());
	}

	public int CreatePopupMenu() {
		return handle(new JMenu());
	}

	/** Appends a separator, the popup whose handle is id, or an item that posts WM_COMMAND with id. */
	public int AppendMenuA(int hMenu, int flags, int id, String label) {
		JComponent item = (flags & MF_SEPARATOR) != 0 ? new JPopupMenu.Separator()
				: (flags & MF_POPUP) != 0 ? (JMenu) object(id) : new JMenuItem();
		if (item instanceof JMenuItem) {
			JMenuItem button = (JMenuItem) item;
			// & marks the mnemonic and is not shown
			int mark = label.indexOf('&');
			button.setText(label.replace("&", ""));
			if (mark >= 0) {
				button.setMnemonic(KeyEvent.getExtendedKeyCodeForChar(label.charAt(mark + 1)));
			}
			if (!(item instanceof JMenu)) {
				button.addActionListener(e -> context.messages.add(new int[] { WM_COMMAND, id }));
			}
		}
		((JComponent) object(hMenu)).add(item);
		return 1;
	}

	public int SetMenu(int hWnd, int hMenu) {
		JFrame window = (JFrame) object(hWnd);
		JMenuBar bar = (JMenuBar) object(hMenu);
		SwingUtilities.invokeLater(() -> window.setJMenuBar(bar));
		return 1;
	}

	public int DrawMenuBar(int hWnd) {
		JFrame window = (JFrame) object(hWnd);
		SwingUtilities.invokeLater(() -> {
			window.revalidate();
			window.repaint();
		});
		return 1;
	}
}
