package com.prisazo.cutecamera.cuteselfie.photofilterandeffects;

import android.app.Activity;

public class photo extends Activity {
    public static Class<?> getObject() {
        return photo.class;
    }
}
