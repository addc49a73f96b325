/*
 * Stand-in for the runtime's Operand: one value, an int, a double or a String. The index
 * arguments name an array element; menu.java only uses element 0, so they are not read.
 */
package hsplet.variable;

public abstract class Operand {
	Object value = 0;

	public void assign(int index, Operand source, int sourceIndex) {
		value = source.value;
	}

	public int toInt(int index) {
		return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt((String) value);
	}

	public String toString(int index) {
		return value.toString();
	}

	public String toByteString(int index) {
		return toString(index);
	}

	/** 1 when equal, else 0, compared as the left operand's type. */
	public Operand eq(int index, Operand other, int otherIndex) {
		boolean equal = value instanceof String ? value.equals(other.toString(otherIndex))
				: toInt(index) == other.toInt(otherIndex);
		return Scalar.fromValue(equal ? 1 : 0);
	}

	/** Joins as text after a String, else adds as ints. */
	public Operand add(int index, Operand other, int otherIndex) {
		return value instanceof String ? Scalar.fromValue(value + other.toString(otherIndex))
				: Scalar.fromValue(toInt(index) + other.toInt(otherIndex));
	}
}
