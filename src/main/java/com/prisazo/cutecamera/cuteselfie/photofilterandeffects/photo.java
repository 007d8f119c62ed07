/*
 * Decodes a JPEG from external storage and shows it in an ImageView that is the activity's whole
 * content.
 */
package com.prisazo.cutecamera.cuteselfie.photofilterandeffects;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import anywheresoftware.b4a.keywords.Common;

/** Shows the picture that dashb has just had edited, filling the screen. */
public class photo extends Activity {
    public static Class<?> getObject() {
        return photo.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView picture = new ImageView(this);
        // The path joins the external root with dashb._destination_folder and dashb._final_pic
        // plus ".jpg"; if decoding fails, decodeFile returns null and the view stays empty.
        picture.setImageBitmap(BitmapFactory.decodeFile(Common.File.Combine(Common.File.getDirRootExternal(),
                dashb._destination_folder + "/" + dashb._final_pic + ".jpg")));
        setContentView(picture);
    }
}
