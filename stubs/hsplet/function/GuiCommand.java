/*
 * Stand-in for the runtime's GuiCommand: only mes.
 */
package hsplet.function;

import hsplet.Context;
import javax.swing.SwingUtilities;

public class GuiCommand {
	/** Writes text as a new line in the window. */
	public static void mes(Context context, String text) {
		SwingUtilities.invokeLater(() -> context.screen.append(text + "\n"));
	}
}
