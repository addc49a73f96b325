/*
 * Stand-in for the runtime's ProgramCommand: call and stop.
 */
package hsplet.function;

import hsplet.Context;
import hsplet.variable.Operand;
import hsplet.variable.Scalar;

public class ProgramCommand {
	/** Runs the program's own label and returns its result. */
	public static Operand call(Context context, int label) {
		return context.code.run(label);
	}

	/** Waits for a message that has a handler, puts its wparam in context.wparam and jumps there. */
	public static void stop(Context context) {
		for (;;) {
			int[] message;
			try {
				message = context.messages.take();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			Integer label = context.handlers.get(message[0]);
			if (label != null) {
				context.wparam.assign(0, Scalar.fromValue(message[1]), 0);
				throw new GotoException(label);
			}
		}
	}
}
