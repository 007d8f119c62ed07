// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a;

/** Marks the activities of B4A modules. */
public interface B4AActivity {
}
