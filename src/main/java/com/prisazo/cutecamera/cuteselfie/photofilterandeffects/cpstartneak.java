/*
 * Declares a Service that refuses binding by returning null from onBind. Its static fields start
 * false and zero, and getObject hands out the class itself.
 */
package com.prisazo.cutecamera.cuteselfie.photofilterandeffects;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class cpstartneak extends Service {
    public static boolean _exitrequested = false;
    public static int _statecode = 0;

    public static Class<?> getObject() {
        return cpstartneak.class;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
