/*
 * Stand-in for the runtime's hsplet.Context: the program's state, its window, the handles that
 * user32 gives out and the messages that wait for stop.
 */
package hsplet;

import hsplet.variable.Variable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import javax.swing.JFrame;
import javax.swing.JTextArea;

public class Context {
	public final Variable stat = new Variable();
	public final Variable wparam = new Variable();
	/** The program whose labels ProgramCommand.call runs. */
	public RunnableCode code;
	public final JFrame window = new JFrame();
	/** Where mes writes its lines. */
	public final JTextArea screen = new JTextArea();
	/** Windows and menus by handle: handle n is entry n - 1. */
	public final List<Object> handles = new ArrayList<>(List.of(window));
	/** The label that oncmd registered for each message number. */
	public final Map<Integer, Integer> handlers = new HashMap<>();
	/** Messages posted by the window, each as {message, wparam}. */
	public final BlockingQueue<int[]> messages = new LinkedBlockingQueue<>();

	public Context(String title) {
		screen.setEditable(false);
		window.add(screen);
		window.setTitle(title);
		window.setSize(640, 480);
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setVisible(true);
	}
}
