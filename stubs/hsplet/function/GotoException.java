/*
 * Stand-in for the runtime's GotoException: a jump to the label it carries.
 */
package hsplet.function;

public class GotoException extends RuntimeException {
	public final int label;

	public GotoException(int label) {
		this.label = label;
	}
}
