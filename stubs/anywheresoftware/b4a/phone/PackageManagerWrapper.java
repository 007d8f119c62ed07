// Stand-in for the B4A Phone library, written for this project.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class PackageManagerWrapper {
	public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
		PackageManager packageManager = BA.applicationContext.getPackageManager();
		return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
	}
}
