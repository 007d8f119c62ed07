// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.keywords;

import android.os.Environment;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Files are named by a folder and a file name; getDirAssets is a marker read through the AssetManager. */
public class File {
	private static final String ASSETS_DIR = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS_DIR;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().toString();
	}

	public static boolean Exists(String dir, String fileName) {
		if (!ASSETS_DIR.equals(dir)) {
			return new java.io.File(dir, fileName).exists();
		}
		try {
			BA.applicationContext.getAssets().open(fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		Files.write(new java.io.File(dir, fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** Opens a file for reading, from the assets when dir is getDirAssets. */
	public static InputStream openInput(String dir, String fileName) throws IOException {
		if (ASSETS_DIR.equals(dir)) {
			return BA.applicationContext.getAssets().open(fileName);
		}
		return new java.io.FileInputStream(new java.io.File(dir, fileName));
	}
}
