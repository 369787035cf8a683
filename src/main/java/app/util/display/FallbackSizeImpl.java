/*
 * Used below API 13. It reads width and height directly from the Display, so real size and usable
 * size get identical values.
 */
package app.util.display;

import android.graphics.Point;
import android.view.Display;

class FallbackSizeImpl extends DisplayHelper.SizeImpl {

    @Override
    void getRealSize(Display display, Point outSize) {
        outSize.x = display.getWidth();
        outSize.y = display.getHeight();
    }

    @Override
    void getSize(Display display, Point outSize) {
        outSize.x = display.getWidth();
        outSize.y = display.getHeight();
    }
}
