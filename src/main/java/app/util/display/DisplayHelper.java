/*
 * Chooses one size strategy for the running API level when the class loads and forwards size
 * queries to it. getScreenWidth builds on the real size.
 */
package app.util.display;

import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

class DisplayHelper {


    static abstract class SizeImpl {

        abstract void getRealSize(Display display, Point outSize);

        abstract void getSize(Display display, Point outSize);

    }

    // Pick the size implementation matching the running API level
    static {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            impl = new Api17SizeImpl();
        } else if (sdk >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            impl = new Api13SizeImpl();
        } else {
            impl = new FallbackSizeImpl();
        }
    }

    public static void getRealSize(Display display, Point outSize) {
        impl.getRealSize(display, outSize);
    }

    public static void getSize(Display display, Point outSize) {
        impl.getSize(display, outSize);
    }

    /**
     * The static block above already assigned this field. An initializer here would run after that
     * block and overwrite it.
     */
    private static SizeImpl impl;

    /**
     * Returns the real display width times scale, truncated toward zero: 1080 pixels at 0.5 gives
     * 540. scale must be non-null because it is unboxed.
     */
    public static int getScreenWidth(final Activity context, Float scale) {

        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        DisplayHelper.getRealSize(display, size);
        return (int) (size.x * scale);
    }
}
