// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.objects;

import android.view.View;

/** A wrapper for any view. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
