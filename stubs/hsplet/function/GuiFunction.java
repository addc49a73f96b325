/*
 * Stand-in for the runtime's GuiFunction: only hwnd.
 */
package hsplet.function;

import hsplet.Context;

public class GuiFunction {
	/** The handle of the program's window. */
	public static int hwnd(Context context) {
		return context.handles.indexOf(context.window) + 1;
	}
}
