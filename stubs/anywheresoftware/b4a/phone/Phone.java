// Stand-in for the B4A Phone library, written for this project.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class Phone {

	/** Lets the user pick content; raises eventName_result(success, dir, name). */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		/** On success dir is "ContentDir" and name the content URI; otherwise (False, "", ""). */
		public void Show(final BA ba, String mime, String title) {
			Intent getContent = new Intent(Intent.ACTION_GET_CONTENT).setType(mime);
			ba.startActivityForResult((resultCode, data) -> {
				if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
					ba.raiseEvent(this, eventName + "_result", true, "ContentDir", data.getData().toString());
				} else {
					ba.raiseEvent(this, eventName + "_result", false, "", "");
				}
			}, Intent.createChooser(getContent, title));
		}
	}
}
