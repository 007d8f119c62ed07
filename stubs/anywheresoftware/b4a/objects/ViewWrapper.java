// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** Wraps a view. Position and size live in the view's BALayout.LayoutParams. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** The id given to the last view created by Initialize. */
	public static int lastId;

	/** Creates the view when there is none yet; a click raises eventName_click. */
	public void Initialize(BA ba, String eventName) {
		if (getObject() == null) {
			T view = createView(ba.context);
			view.setId(++lastId);
			setObject(view);
		}
		hookClick(ba, getObject(), eventName);
	}

	/** The view Initialize creates; each view wrapper says which. */
	protected T createView(Context context) {
		throw new UnsupportedOperationException(getClass().getName() + " cannot create its view.");
	}

	/** Only a module with an eventName_click sub gets the click listener. */
	static void hookClick(final BA ba, View view, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(event)) {
			view.setOnClickListener(v -> ba.raiseEvent(v, event));
		}
	}

	private ViewGroup.LayoutParams layoutParams() {
		if (getObject().getLayoutParams() == null) {
			getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		}
		return getObject().getLayoutParams();
	}

	public int getWidth() {
		return layoutParams().width;
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams params = layoutParams();
		params.width = width;
		getObject().setLayoutParams(params);
	}

	public int getHeight() {
		return layoutParams().height;
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams params = layoutParams();
		params.height = height;
		getObject().setLayoutParams(params);
	}

	public void SetLayout(int left, int top, int width, int height) {
		getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
