// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity's content: its BALayout (ba.vg). */
public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA activityBA;

	/** eventName is not used: no activity events are raised from here. */
	public ActivityWrapper(BA ba, String eventName) {
		this.activityBA = ba;
		setObject(ba.vg);
	}

	/** Nothing to do: the shell mode is never on. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	public CharSequence getTitle() {
		return activityBA.activity.getTitle();
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	/**
	 * Inflates res/layout/name.xml and moves its root's children into this BALayout (keeping an
	 * AbsoluteLayout's x and y). Each view with an id is bound to the module: the public field
	 * "_" + id name of ba.activity holds a wrapper that is set to wrap the view, and a click raises
	 * id name + "_click".
	 */
	@SuppressWarnings("deprecation")
	public void LoadLayout(String name, BA ba) {
		int layoutId = ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName());
		if (layoutId == 0) {
			throw new RuntimeException("Layout not found: " + name);
		}
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(layoutId, getObject(), false);
		while (root.getChildCount() > 0) {
			View view = root.getChildAt(0);
			root.removeViewAt(0);
			ViewGroup.LayoutParams params = view.getLayoutParams();
			int left = 0;
			int top = 0;
			if (params instanceof AbsoluteLayout.LayoutParams) {
				left = ((AbsoluteLayout.LayoutParams) params).x;
				top = ((AbsoluteLayout.LayoutParams) params).y;
			}
			AddView(view, left, top, params.width, params.height);
			bindViews(view, ba);
		}
	}

	private void bindViews(View view, BA ba) {
		if (view.getId() != View.NO_ID) {
			String idName = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
			try {
				Object wrapper = ba.activity.getClass().getField("_" + idName).get(ba.activity);
				if (wrapper instanceof AbsObjectWrapper) {
					AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) wrapper, view);
				}
			} catch (NoSuchFieldException e) {
				// The module does not keep this view.
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
			hookClick(ba, view, idName);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				bindViews(group.getChildAt(i), ba);
			}
		}
	}
}
