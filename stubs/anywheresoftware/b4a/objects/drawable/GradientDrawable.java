// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps an android.graphics.drawable.GradientDrawable. */
public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {

	public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
		setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
	}

	public void setCornerRadius(float radius) {
		getObject().setCornerRadius(radius);
	}
}
