/*
 * Stand-in for the runtime's Variable: an operand that starts as int 0.
 */
package hsplet.variable;

public class Variable extends Operand {
	/** A reference to this variable: assigning to it assigns to the variable. */
	public Operand ref(int index) {
		return this;
	}
}
