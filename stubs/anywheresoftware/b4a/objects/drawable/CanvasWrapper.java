// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.File;
import java.io.IOException;
import java.io.InputStream;

/** Draws on a mutable bitmap. */
public class CanvasWrapper extends AbsObjectWrapper<Canvas> {

	public void Initialize2(Bitmap bitmap) {
		setObject(new Canvas(bitmap));
	}

	public void DrawBitmap(Bitmap bitmap, Rect source, Rect destination) {
		getObject().drawBitmap(bitmap, source, destination, null);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {

		/** Loads an image file; dir may be File.getDirAssets. */
		public void Initialize(String dir, String fileName) throws IOException {
			try (InputStream in = File.openInput(dir, fileName)) {
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap == null) {
					throw new IOException("Not an image: " + fileName);
				}
				setObject(bitmap);
			}
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {

		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}

		public int getLeft() {
			return getObject().left;
		}

		public void setLeft(int left) {
			getObject().left = left;
		}

		public int getTop() {
			return getObject().top;
		}

		public void setTop(int top) {
			getObject().top = top;
		}

		public void setRight(int right) {
			getObject().right = right;
		}

		public void setBottom(int bottom) {
			getObject().bottom = bottom;
		}
	}
}
