// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.util.ArrayList;
import java.util.Arrays;

/** The B4A keywords. The constant groups are reached through null fields, e.g. Common.Colors.Yellow. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** Set by BALayout.setDeviceScale. */
	public static float Density = 1f;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final KeyCodes KeyCodes = null;
	public static final DialogResponse DialogResponse = null;
	public static final Bit Bit = null;
	public static final File File = null;

	public static void Log(String message) {
		BA.Log(message);
	}

	/** The colour is not shown in this log. */
	public static void LogColor(String message, int color) {
		BA.Log(message);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** target is a Class, an Intent or a class name. */
	private static Intent toIntent(BA ba, Object target) {
		if (target instanceof Intent) {
			return (Intent) target;
		}
		if (target instanceof Class) {
			return new Intent(ba.context, (Class<?>) target);
		}
		return new Intent().setClassName(ba.context, (String) target);
	}

	public static void StartActivity(BA ba, Object activity) {
		Intent intent = toIntent(ba, activity);
		if (ba.activity == null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		ba.context.startActivity(intent);
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(toIntent(ba, service));
	}

	/** Modal: see Msgbox.showModal. Returns a DialogResponse value. */
	public static int Msgbox2(String message, String title, String positive, String cancel,
			String negative, Bitmap icon, BA ba) {
		return Msgbox.showModal(ba.context, message, title, positive, cancel, negative, icon);
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		bitmap.Initialize(dir, fileName);
		return bitmap;
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<>(Arrays.asList(array)));
		return list;
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		int width = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth()
				: ba.context.getResources().getDisplayMetrics().widthPixels;
		return Math.round(width * percent / 100f);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		int height = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight()
				: ba.context.getResources().getDisplayMetrics().heightPixels;
		return Math.round(height * percent / 100f);
	}
}
