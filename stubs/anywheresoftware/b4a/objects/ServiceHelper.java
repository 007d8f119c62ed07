// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {

	public static class StarterHelper {
		/** There is no starter service here, so the activity goes on: always true. */
		public static boolean startFromActivity(BA ba, Runnable afterStarter, boolean dontWait) {
			return true;
		}
	}
}
