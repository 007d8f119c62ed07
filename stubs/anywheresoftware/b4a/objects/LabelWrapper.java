// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	@Override
	protected TextView createView(Context context) {
		return new TextView(context);
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	/** In sp. */
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
}
