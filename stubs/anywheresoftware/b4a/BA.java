// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

/** The process BA (processBA null) holds the module's subs; an activity BA raises events through it. */
public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	private final HashMap<String, Method> subs = new HashMap<>();

	/** State shared by a process BA and its activity BAs. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public Exception lastException;
		int lastRequestCode;
		final HashMap<Integer, IOnActivityResult> waitingForResult = new HashMap<>();
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent data);
	}

	public @interface ShortName {
		String value();
	}

	public @interface Version {
		float value();
	}

	public @interface ActivityObject {
	}

	/** className names the module's class; it is not needed here. */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
		BA.packageName = packageName;
	}

	/** Indexes the module's static subs ("_name") by lower-cased name without the "_". */
	public void loadHtSubs(Class<?> module) {
		for (Method method : module.getDeclaredMethods()) {
			if (method.getName().startsWith("_") && Modifier.isStatic(method.getModifiers())) {
				method.setAccessible(true);
				subs.put(method.getName().substring(1).toLowerCase(cul), method);
			}
		}
	}

	private Method findSub(String event) {
		BA owner = processBA == null ? this : processBA;
		return owner.subs.get(event.toLowerCase(cul));
	}

	public boolean subExists(String event) {
		return findSub(event) != null;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Events are delivered at once, paused or not; the sender is not kept. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event,
			boolean throwErrorIfMissedEvent, Object... params) {
		Method sub = findSub(event);
		if (sub == null) {
			if (throwErrorIfMissedEvent) {
				throw new RuntimeException("Sub not found: " + event);
			}
			return null;
		}
		try {
			return sub.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** There are no hook subs in this project. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/** Nothing is held back while paused, so the state is not needed. */
	public void setActivityPaused(boolean paused) {
	}

	/** Starts the intent from the current activity; onActivityResult hands the answer to listener. */
	public void startActivityForResult(IOnActivityResult listener, Intent intent) {
		WeakReference<BA> current = sharedProcessBA.activityBA;
		BA activityBA = current == null ? null : current.get();
		if (activityBA == null || activityBA.activity == null) {
			throw new IllegalStateException("No activity to start from.");
		}
		int requestCode = ++sharedProcessBA.lastRequestCode;
		sharedProcessBA.waitingForResult.put(requestCode, listener);
		activityBA.activity.startActivityForResult(intent, requestCode);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult listener = sharedProcessBA.waitingForResult.remove(requestCode);
		if (listener != null) {
			listener.ResultArrived(resultCode, data);
		}
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		// Always false in this stub, whereas the B4A runtime answers true when the app runs in its
		// debugger's shell mode, so code that checks it always takes the normal path here.
		return false;
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static void LogInfo(String message) {
		android.util.Log.i("B4A", message);
	}

	public static String ObjectToString(Object value) {
		return String.valueOf(value);
	}

	public static boolean ObjectToBoolean(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		return Boolean.parseBoolean(String.valueOf(value));
	}

	/** Whole numbers are written without a decimal part. */
	public static String NumberToString(double value) {
		if (value == Math.rint(value) && !Double.isInfinite(value)) {
			return Long.toString((long) value);
		}
		return Double.toString(value);
	}

	/** Hidden strings: the arrays are blanked in this code, so only the given bytes are turned into text (n is not used). */
	public static String __b(byte[] bytes, int n) {
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
