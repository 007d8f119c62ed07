/*
 * Holds one mutable process-wide int, which is zero when the class loads.
 */
package com.prisazo.cutecamera.cuteselfie.photofilterandeffects;

public class cppeanek {
    public static int _statecode = 0;
}
