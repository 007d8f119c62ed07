// Stand-in for the B4A runtime, written for this project.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import java.lang.reflect.Method;

/**
 * Modal dialogs. While a dialog waits for its answer the main queue is dispatched here by calling
 * the hidden MessageQueue.next(), as a nested Looper.loop() would hang under Robolectric's paused looper.
 */
public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog openDialog;

	/** Dismisses the open modal dialog, if any; it then answers DialogResponse.CANCEL. */
	public static void dismiss(boolean onPause) {
		if (openDialog != null) {
			isDismissing = true;
			openDialog.dismiss();
		}
	}

	/** Shows the dialog (an empty button text means no button) and returns the DialogResponse of the answer. */
	public static int showModal(Context context, String message, String title, String positive,
			String cancel, String negative, Bitmap icon) {
		// The buttons' "which" values are the DialogResponse values.
		final Integer[] answer = {null};
		DialogInterface.OnClickListener onClick = (dialog, which) -> answer[0] = which;
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
		if (!positive.isEmpty()) {
			builder.setPositiveButton(positive, onClick);
		}
		if (!cancel.isEmpty()) {
			builder.setNeutralButton(cancel, onClick);
		}
		if (!negative.isEmpty()) {
			builder.setNegativeButton(negative, onClick);
		}
		if (icon != null) {
			builder.setIcon(new BitmapDrawable(context.getResources(), icon));
		}
		AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(d -> {
			if (answer[0] == null) {
				answer[0] = DialogResponse.CANCEL;
			}
		});
		openDialog = dialog;
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			recycle.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (answer[0] == null) {
				Message queued = (Message) next.invoke(queue);
				if (queued == null) {
					break;
				}
				queued.getTarget().dispatchMessage(queued);
				recycle.invoke(queued);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			openDialog = null;
		}
		return answer[0] == null ? DialogResponse.CANCEL : answer[0];
	}
}
