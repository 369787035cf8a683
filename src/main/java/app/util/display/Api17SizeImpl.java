/*
 * On API 17 and up, getRealSize asks the display for its full physical size, while getSize returns
 * the application's usable area.
 */
package app.util.display;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
class Api17SizeImpl extends DisplayHelper.SizeImpl {

    @Override
    void getSize(Display display, Point outSize) {
        display.getSize(outSize);
    }

    @Override
    void getRealSize(Display display, Point outSize) {
        display.getRealSize(outSize);
    }
}
