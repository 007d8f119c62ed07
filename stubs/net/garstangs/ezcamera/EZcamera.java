/*
 * Stand-in for the EZcamera B4A library, written for this project: there is no camera here. A
 * picture is a plain JPEG frame of one solid colour written to the given file; then
 * <eventName>_picturetaken(success) is raised.
 */
package net.garstangs.ezcamera;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import anywheresoftware.b4a.BA;

public class EZcamera {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /**
     * Raises the event before returning, unlike a real camera capture, which reports later from a
     * camera callback.
     */
    public void TakePicture(String dir, String fileName) {
        boolean success;
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            success = frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            success = false;
        }
        ba.raiseEvent(this, eventName + "_picturetaken", success);
    }
}
