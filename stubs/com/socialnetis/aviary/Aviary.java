/*
 * Stand-in for the Aviary photo editor's B4A plug-in, written for this project: the edit itself is
 * not rebuilt. It reads the input image, writes it as JPEG to the output file and raises
 * aviary_result(success).
 */
package com.socialnetis.aviary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import anywheresoftware.b4a.BA;

public class Aviary {
    private BA ba;
    private String inputPath;
    private String outputPath;

    public void Initialize(BA ba, String inputPath, String secret) {
        this.ba = ba;
        this.inputPath = inputPath;
    }

    public void SetOutputFile(String path) {
        outputPath = path;
    }

    /**
     * Raises aviary_result before returning, with no editor shown and the secret ignored; the real
     * plug-in opens the Aviary editor activity and reports only when the user leaves it.
     */
    public void StartAviary() {
        boolean success = false;
        Bitmap image = new File(inputPath).isFile() ? BitmapFactory.decodeFile(inputPath) : null;
        if (image != null) {
            try (FileOutputStream out = new FileOutputStream(outputPath)) {
                success = image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                BA.Log("Aviary: " + e);
            }
        }
        ba.raiseEvent(this, "aviary_result", success);
    }
}
