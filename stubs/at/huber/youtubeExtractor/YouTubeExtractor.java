// Stands in for android-youtubeExtractor's YouTubeExtractor, which reads a video's stream addresses
// from YouTube's servers. None can be reached here, so every extraction reports no stream (null).
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;

public abstract class YouTubeExtractor {

    private final Handler handler;

    public YouTubeExtractor(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /**
     * Reports on the main thread, after the call returns, as the real extraction does.
     */
    public void extract(String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
        handler.post(() -> onExtractionComplete(null, null));
    }

    protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);
}
