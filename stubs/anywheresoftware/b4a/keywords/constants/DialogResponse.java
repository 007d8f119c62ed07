// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.keywords.constants;

/** The values are those of the DialogInterface buttons. */
public class DialogResponse {
	public static final int POSITIVE = -1;
	public static final int NEGATIVE = -2;
	public static final int CANCEL = -3;
}
