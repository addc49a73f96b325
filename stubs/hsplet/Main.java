/*
 * Stand-in for the runtime's start: opens the window, creates the program class named by the
 * first argument with it and runs the program from its start. Closing the window ends it.
 */
package hsplet;

public class Main {
	public static void main(String[] args) throws Exception {
		Context context = new Context(args[0]);
		context.code = (RunnableCode) Class.forName(args[0]).getConstructor(Context.class).newInstance(context);
		context.code.run(0);
	}
}
