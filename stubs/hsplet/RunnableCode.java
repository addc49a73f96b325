/*
 * Stand-in for the runtime's hsplet.RunnableCode: a program whose labels run by number.
 */
package hsplet;

import hsplet.variable.Operand;

public abstract class RunnableCode {
	public abstract Operand run(int label);
}
