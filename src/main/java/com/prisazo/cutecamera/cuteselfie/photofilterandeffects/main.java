/*
 * Runs the process-global setup of dashb, bg and addvieactiv once per process, in that order.
 */
package com.prisazo.cutecamera.cuteselfie.photofilterandeffects;

public class main {
    private static boolean processGlobalsRun = false;

    public static void initializeProcessGlobals() {
        if (processGlobalsRun == false) {
            // The flag is set before the calls, so if a setup throws, the exception is wrapped in
            // a RuntimeException and the setup is not run again on a later call.
            processGlobalsRun = true;
            try {
                dashb._process_globals();
                bg._process_globals();
                addvieactiv._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
