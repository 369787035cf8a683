/*
 * From API 13 through 16, both size queries are answered with Display.getSize, so real size and
 * usable size come out the same.
 */
package app.util.display;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
class Api13SizeImpl extends DisplayHelper.SizeImpl {

    @Override
    void getRealSize(Display display, Point outSize) {
        display.getSize(outSize);
    }

    @Override
    void getSize(Display display, Point outSize) {
        display.getSize(outSize);
    }
}
