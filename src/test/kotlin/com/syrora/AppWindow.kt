/*
 * Runs the real MainActivity under Robolectric and keeps the running thread pumping the main
 * looper until the activity is finishing. The nested runner switches AWT to headful before
 * Robolectric starts.
 */
package com.syrora

import android.os.Looper
import java.awt.GraphicsEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start, not a test (the default test run leaves it out): MainActivity in Robolectric,
 * shown in a real window until the window is closed.
 */
@RunWith(AppWindow.HeadfulRunner::class)
class AppWindow {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The window finishes the activity through the main looper, which runs on this thread.
        while (!activity.isFinishing) {
            // Each pass runs whatever the UI has queued; the sleep keeps the loop from spinning
            // between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    // Robolectric makes AWT headless; asking AWT first fixes it as headful for the run.
    class HeadfulRunner(testClass: Class<*>) : RobolectricTestRunner(keepAwtHeadful(testClass)) {
        private companion object {
            /**
             * Called in the super-constructor argument, so it runs before Robolectric's own setup.
             */
            fun keepAwtHeadful(testClass: Class<*>): Class<*> {
                System.setProperty("java.awt.headless", "false")
                // The result is unused; the call is made only for its effect on AWT.
                GraphicsEnvironment.isHeadless()
                return testClass
            }
        }
    }
}
