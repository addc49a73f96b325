/*
 * Builds a Win32 menu bar with a File popup holding Open, Save, Close, a separator and Exit,
 * attaches it to the current window and shows the command id whenever a menu command arrives. run
 * dispatches by label number, and its default path runs start, which sets fields as arguments and
 * calls labels 1 to 3 in turn, with each call's result copied into context.stat. Label 4 is the
 * handler start registers for WM_COMMAND. A GotoException restarts run at the label it carries.
 */
import hsplet.Context;
import hsplet.RunnableCode;
import hsplet.function.BasicCommand;
import hsplet.function.GotoException;
import hsplet.function.GuiCommand;
import hsplet.function.GuiFunction;
import hsplet.function.ProgramCommand;
import hsplet.variable.Operand;
import hsplet.variable.Scalar;
import hsplet.variable.Variable;

public class menu extends RunnableCode {
	private final Context context;
	/**
	 * Receives a menu handle when handleTarget refers to it during label 1.
	 */
	private final Variable mainMenu;
	private final Variable popupMenu;
	private Operand param0;
	private Operand param1;
	private Operand param2;
	private Operand param3;
	private Operand param4;
	private Operand param5;
	private Operand param6;
	private Operand param7;
	private Operand param8;
	private Operand param9;
	private Operand param10;
	/**
	 * Set by start to a reference to mainMenu or popupMenu, so that assigning to it in label 1 stores
	 * the new handle in that variable.
	 */
	private Operand handleTarget;
	/**
	 * 0 selects CreateMenu and 1 selects CreatePopupMenu in label 1.
	 */
	private Operand menuKind;
	private Operand hMenu;
	private Operand label;
	private Operand id;
	private Operand flags;
	private Operand hMenuBar;
	private final Scalar ZERO;
	private final Scalar zeroReal;
	private final Scalar EMPTY;
	private final Scalar ID_OPEN;
	private final Scalar WM_COMMAND;
	private final Scalar OPEN_LABEL;
	private final Scalar SAVE_LABEL;
	private final Scalar ID_SAVE;
	private final Scalar CLOSE_LABEL;
	private final Scalar ID_CLOSE;
	private final Scalar MF_SEPARATOR;
	private final Scalar EXIT_LABEL;
	private final Scalar ID_EXIT;
	private final Scalar FILE_LABEL;
	private final Scalar MF_POPUP;
	private final Scalar COMMAND_ID_PREFIX;
	private final user32 api;

	public final Operand run(int entryLabel) {
		// Loops so that a GotoException thrown during dispatch re-enters the switch at the label
		// it carries.
		for (;;) {
			try {
				switch (entryLabel) {
				case 1: {
					// Creates a menu bar (kind 0) or a popup menu (kind 1) and stores its handle
					if (menuKind.eq(0, ZERO, 0).toInt(0) != 0) {
						context.stat.assign(0, Scalar.fromValue(api.CreateMenu()), 0);
					}
					if (menuKind.eq(0, ID_OPEN, 0).toInt(0) != 0) {
						context.stat.assign(0, Scalar.fromValue(api.CreatePopupMenu()), 0);
					}
					// If menuKind is neither 0 nor 1, no menu is created and the previous stat is
					// copied instead.
					handleTarget.assign(0, context.stat, 0);
					return null;
				}
				case 2: {
					context.stat.assign(0, Scalar.fromValue(api.AppendMenuA(hMenu.toInt(0), flags.toInt(0),
							id.toInt(0), label.toString(0))), 0);
					return null;
				}
				case 3: {
					// Attaches the menu bar to the current window before the bar is redrawn; stat
					// ends up holding DrawMenuBar's result.
					context.stat.assign(0,
							Scalar.fromValue(api.SetMenu(GuiFunction.hwnd(context),
									hMenuBar.toInt(0))), 0);
					context.stat.assign(0,
							Scalar.fromValue(api.DrawMenuBar(GuiFunction.hwnd(context))), 0);
					return null;
				}
				case 4: {
					// WM_COMMAND handler: shows the selected command id
					GuiCommand.mes(context, COMMAND_ID_PREFIX.add(0, context.wparam, 0).toString(0));
				}
				// Label 4 falls through to here, so the handler stops after showing its message.
				case 6:
					ProgramCommand.stop(context);
					return null;
				case 5:
					break;
				default:
					start();
					break;
				}
				// After start or label 5 the program stops and waits for events.
				for (;;) {
					ProgramCommand.stop(context);
				}
			} catch (GotoException e) {
				entryLabel = e.label;
			}
		}
	}

	private void start() {
		// Registered first, so that every WM_COMMAND jumps to label 4.
		BasicCommand.oncmd(context, null, Scalar.fromLabel(4), 0, WM_COMMAND.toInt(0));
		handleTarget = mainMenu.ref(0);
		menuKind = ZERO;
		Operand result;
		// Both menus must be created before any append, because labels 2 and 3 read their handles
		// from mainMenu and popupMenu.
		result = ProgramCommand.call(context, 1);
		if (result != null) {
			context.stat.assign(0, result, 0);
		}
		handleTarget = popupMenu.ref(0);
		// menuKind is 1 here, the value held by ID_OPEN, which makes label 1 create a popup menu.
		menuKind = Scalar.fromValue(ID_OPEN.toInt(0));
		result = ProgramCommand.call(context, 1);
		if (result != null) {
			context.stat.assign(0, result, 0);
		}
		hMenu = Scalar.fromValue(popupMenu.toInt(0));
		label = Scalar.fromValue(OPEN_LABEL.toByteString(0));
		id = Scalar.fromValue(ID_OPEN.toInt(0));
		flags = ZERO;
		result = ProgramCommand.call(context, 2);
		if (result != null) {
			context.stat.assign(0, result, 0);
		}
		hMenu = Scalar.fromValue(popupMenu.toInt(0));
		label = Scalar.fromValue(SAVE_LABEL.toByteString(0));
		id = Scalar.fromValue(ID_SAVE.toInt(0));
		flags = ZERO;
		result = ProgramCommand.call(context, 2);
		if (result != null) {
			context.stat.assign(0, result, 0);
		}
		hMenu = Scalar.fromValue(popupMenu.toInt(0));
		label = Scalar.fromValue(CLOSE_LABEL.toByteString(0));
		id = Scalar.fromValue(ID_CLOSE.toInt(0));
		flags = ZERO;
		result = ProgramCommand.call(context, 2);
		if (result != null) {
			context.stat.assign(0, result, 0);
		}
		hMenu = Scalar.fromValue(popupMenu.toInt(0));
		// The separator entry takes an empty label, id 0 and the MF_SEPARATOR flag (2048).
		label = Scalar.fromValue(EMPTY.toByteString(0));
		id = Scalar.fromValue(ZERO.toInt(0));
		flags = Scalar.fromValue(MF_SEPARATOR.toInt(0));
		result = ProgramCommand.call(context, 2);
		if (result != null) {
			context.stat.assign(0, result, 0);
		}
		hMenu = Scalar.fromValue(popupMenu.toInt(0));
		label = Scalar.fromValue(EXIT_LABEL.toByteString(0));
		id = Scalar.fromValue(ID_EXIT.toInt(0));
		flags = ZERO;
		result = ProgramCommand.call(context, 2);
		if (result != null) {
			context.stat.assign(0, result, 0);
		}
		hMenu = Scalar.fromValue(mainMenu.toInt(0));
		label = Scalar.fromValue(FILE_LABEL.toByteString(0));
		// With MF_POPUP (16) as the flag, the id slot carries the popup's handle, so the File
		// entry opens that popup.
		id = Scalar.fromValue(popupMenu.toInt(0));
		flags = Scalar.fromValue(MF_POPUP.toInt(0));
		result = ProgramCommand.call(context, 2);
		if (result != null) {
			context.stat.assign(0, result, 0);
		}
		// Runs last, once the File popup is attached to the bar, so the window shows the complete
		// menu.
		hMenuBar = Scalar.fromValue(mainMenu.toInt(0));
		result = ProgramCommand.call(context, 3);
		if (result != null) {
			context.stat.assign(0, result, 0);
		}
	}

	public menu(Context context) {
		this.context = context;
		mainMenu = new Variable();
		popupMenu = new Variable();
		ZERO = Scalar.fromValue(0);
		zeroReal = Scalar.fromValue(0.0);
		EMPTY = Scalar.fromValue("");
		ID_OPEN = Scalar.fromValue(1);
		// Message number 273 is the one oncmd watches for; label 4 reads the chosen item's id from
		// wparam.
		WM_COMMAND = Scalar.fromValue(273);
		OPEN_LABEL = Scalar.fromValue("&Open");
		SAVE_LABEL = Scalar.fromValue("&Save");
		ID_SAVE = Scalar.fromValue(2);
		CLOSE_LABEL = Scalar.fromValue("&Close");
		ID_CLOSE = Scalar.fromValue(3);
		MF_SEPARATOR = Scalar.fromValue(2048);
		EXIT_LABEL = Scalar.fromValue("E&xit");
		ID_EXIT = Scalar.fromValue(4);
		FILE_LABEL = Scalar.fromValue("File");
		MF_POPUP = Scalar.fromValue(16);
		COMMAND_ID_PREFIX = Scalar.fromValue("\u30b3\u30de\u30f3\u30c9ID=");
		api = new user32(context);
	}
}
