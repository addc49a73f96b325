/*
 * Stand-in for the runtime's BasicCommand: only oncmd.
 */
package hsplet.function;

import hsplet.Context;
import hsplet.variable.Operand;

public class BasicCommand {
	/** Makes stop jump to label when message arrives; menu.java passes null as mode. */
	public static void oncmd(Context context, Operand mode, Operand label, int labelIndex, int message) {
		context.handlers.put(message, label.toInt(labelIndex));
	}
}
