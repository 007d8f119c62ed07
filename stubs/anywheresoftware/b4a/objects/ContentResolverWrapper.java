// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.objects;

import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

/** Queries through the application's ContentResolver. */
public class ContentResolverWrapper {

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) {
			setObject(Uri.parse(uri));
		}
	}

	/** eventName is not used: no events are raised. */
	public void Initialize(String eventName) {
	}

	public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQL.CursorWrapper cursor = new SQL.CursorWrapper();
		cursor.setObject(BA.applicationContext.getContentResolver()
				.query(uri.getObject(), projection, selection, selectionArgs, sortOrder));
		return cursor;
	}
}
