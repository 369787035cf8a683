package app.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import c.a.a.b_2;
import c.a.a.c_2;
import c.a.a.d_2;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import d.e.a.a.j;
import d.e.a.a.j0;
import d.e.a.a.l;
import d.e.a.a.s0.o;
import d.e.a.a.v0.m;
import app.ui.binding.VideoPlayerBinding;

public class ImageViewerDialog extends Dialog {

    private BaseActivity activity;
    private VideoPlayerBinding binding;
    private String videoUrl;
    private j0 player;

    /**
     * Shows a video in a full-screen dialog and owns one player instance for its lifetime.
     */
    public ImageViewerDialog(BaseActivity activity, String videoUrl) {
        super(activity, R.style.webDialogTheme);
        this.activity = activity;
        this.videoUrl = videoUrl;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_video_player, null, false);
        // The content view must be set before initPlayer, which attaches the player to
        // binding.videoPlayer.
        setContentView(binding.getRoot());
        initPlayer();
        // Runs after initPlayer because playUrl returns early while the player is null.
        setupSource();
    }

    @SuppressLint("StaticFieldLeak")
    private void extractYoutubeSource() {
        new c_2(activity) {

            @Override
            protected void i(SparseArray<d_2> sparseArray, b_2 videoMeta) {
                if (sparseArray != null) {
                    if (sparseArray.get(22) != null && !sparseArray.get(22).a().isEmpty()) {
                        playUrl(sparseArray.get(22).a());
                    } else if (sparseArray.get(18) != null && !sparseArray.get(18).a().isEmpty()) {
                        playUrl(sparseArray.get(18).a());
                    } else {
                        playUrl(sparseArray.get(17).a());
                    }
                }
            }
        }.g(videoUrl, true, true);
    }

    private void setupSource() {
        binding.cancelButton.setOnClickListener(view -> dismiss());
        // The prefix checks need a non-null URL. A null URL falls through to playUrl unchanged.
        if (videoUrl != null && videoUrl.startsWith(activity.getString(R.string.youtube_prefix))) {
            extractYoutubeSource();
        } else if (videoUrl != null && videoUrl.startsWith(activity.getString(R.string.drive_prefix))) {
            try {
                // Rewrites a share link of the form .../file/d/<id>/<anything>?usp=sharing into
                // the uc?export=download form with the same id. A URL that does not match this
                // pattern is played as given.
                playUrl(videoUrl.replaceAll("https://drive\\.google\\.com/file/d/(.*?)/.*?\\?usp=sharing", "https://drive.google.com/uc?export=download&id=$1"));
            } catch (Exception e) {
            }
        } else {
            playUrl(videoUrl);
        }
    }

    private void initPlayer() {
        // The guard keeps a second call from creating and attaching another player.
        if (player == null) {
            player = l.b(activity);
            binding.videoPlayer.setPlayer(player);
            player.U(0L);
            player.w(new d.e.a.a.b0.a_2() {

                @Override
                public void d(d.e.a.a.y playbackParameters) {
                    activity.onMessageShown("onPlaybackParametersChanged : " + playbackParameters.toString());
                }

                @Override
                public void e(boolean playWhenReady, int state) {
                    switch (state) {
                        case 2: // buffering
                            activity.onMessageShown("onPlayerStateChanged : " + playWhenReady + " state : STATE_BUFFERING");
                            break;
                        case 4: // ended
                            activity.onMessageShown("onPlayerStateChanged : " + playWhenReady + " state : STATE_ENDED");
                            activity.hideProgressDialog();
                            break;
                        case 1: // idle
                            activity.onMessageShown("onPlayerStateChanged : " + playWhenReady + " state : STATE_IDLE");
                            activity.hideProgressDialog();
                            break;
                        case 3: // ready
                            activity.onMessageShown("onPlayerStateChanged : " + playWhenReady + " state : STATE_READY");
                            activity.hideProgressDialog();
                            break;
                        default:
                            activity.onMessageShown("onPlayerStateChanged : " + playWhenReady + " state : default");
                            activity.hideProgressDialog();
                            break;
                    }
                }

                @Override
                public void f(boolean isLoading) {
                    activity.onMessageShown("onLoadingChanged " + (isLoading ? " Loading " : " no loading "));
                }

                @Override
                public void n(j error) {
                    activity.onMessageShown("onPlayerError : " + error.getLocalizedMessage());
                }
            });
        }
    }

    /**
     * Ignored once the player has been released. Every call replaces whatever source was playing
     * before.
     */
    private void playUrl(String url) {
        if (player == null) {
            return;
        }

        o mediaSource = new o.b_2(new m("_agent"))
                .a(Uri.parse(url));
        player.q0(mediaSource, true, false);
        player.d(true);
    }

    /**
     * Clears the field so that repeated calls do nothing and any later playUrl call is ignored.
     */
    private void releasePlayer() {
        if (player != null) {
            player.r0();
            player = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Puts the activity back into portrait before the player is released. This runs every time
        // the dialog leaves the window.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        releasePlayer();
        super.onDetachedFromWindow();
    }
}
