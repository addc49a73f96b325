/*
 * Stand-in for the runtime's Scalar: an operand made from a value or a label.
 */
package hsplet.variable;

public class Scalar extends Operand {
	private Scalar(Object value) {
		this.value = value;
	}

	public static Scalar fromValue(int value) {
		return new Scalar(value);
	}

	public static Scalar fromValue(double value) {
		return new Scalar(value);
	}

	public static Scalar fromValue(String value) {
		return new Scalar(value);
	}

	/** A label operand holds the label's number. */
	public static Scalar fromLabel(int label) {
		return new Scalar(label);
	}
}
