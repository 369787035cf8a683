package stubs.device;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches the app as a phone would, against the stand-in server, leaves it on
 * its first screen, prints that screen's texts and writes a picture of it (-Dscreen=path).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Device device = new Device();
        // Ten seconds of app clock lets the first screen settle before its texts and picture are
        // taken.
        Activity screen = device.launch(10);
        // The picture goes to target/app-start.png unless -Dscreen names another path.
        String path = System.getProperty("screen", "target/app-start.png");
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : Device.texts(screen)) System.out.println("  " + text);
        Device.screenshot(screen, path);
        System.out.println("Picture: " + path);
        // This class has no @After, so the server is stopped here.
        device.server.stop();
    }
}
