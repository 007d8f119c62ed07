// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** An empty uri means no data. */
	public void Initialize(String action, String uri) {
		setObject(new Intent(action, uri == null || uri.isEmpty() ? null : Uri.parse(uri)));
	}
}
