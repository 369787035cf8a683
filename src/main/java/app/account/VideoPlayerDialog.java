/*
 * Plays a video URL in a full-screen-themed dialog with ExoPlayer, first turning the URL into a
 * playable stream. The constructor inflates the layout, creates the player and then picks a
 * source. YouTube links go through an asynchronous extractor, Google Drive share links are
 * rewritten into a download link, and any other URL is played as given. Each path ends in playUrl.
 * When the dialog leaves the window, the player is released and the activity is set back to
 * portrait.
 */
package app.account;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import app.ui.binding.VideoPlayerBinding;

public class VideoPlayerDialog extends Dialog {

    private BaseActivity activity;
    private VideoPlayerBinding binding;
    private String videoUrl;
    private SimpleExoPlayer player;

    public VideoPlayerDialog(BaseActivity activity, String videoUrl) {
        super(activity, R.style.webDialogTheme);
        this.activity = activity;
        this.videoUrl = videoUrl;
        // Has to run before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_video_player, null, false);
        setContentView(binding.getRoot());
        // initPlayer must come before setupSource, because playUrl returns without doing anything
        // while the player is null.
        initPlayer();
        setupSource();
    }

    @SuppressLint("StaticFieldLeak")
    private void extractYoutubeSource() {
        // The extractor resolves streams in the background and calls back with a sparse array of
        // files keyed by format; a null array means extraction failed, and nothing is played.
        new YouTubeExtractor(activity) {

            @Override
            protected void onExtractionComplete(SparseArray<YtFile> sparseArray, VideoMeta videoMeta) {
                if (sparseArray != null) {
                    // Keys are tried in a fixed order: 22, then 18, then 17. The first two also
                    // need a non-empty URL; 17 is used as soon as it is present.
                    if (sparseArray.get(22) != null && !sparseArray.get(22).getUrl().isEmpty()) {
                        playUrl(sparseArray.get(22).getUrl());
                    } else if (sparseArray.get(18) != null && !sparseArray.get(18).getUrl().isEmpty()) {
                        playUrl(sparseArray.get(18).getUrl());
                    } else if (sparseArray.get(17) != null) {
                        playUrl(sparseArray.get(17).getUrl());
                    }
                }
            }
        }.extract(videoUrl, true, true);
    }

    private void setupSource() {
        binding.cancelButton.setOnClickListener(view -> dismiss());
        // Both prefixes come from string resources. A null URL fails both checks and falls through
        // to the last branch.
        if (videoUrl != null && videoUrl.startsWith(activity.getString(R.string.youtube_prefix))) {
            extractYoutubeSource();
        } else if (videoUrl != null && videoUrl.startsWith(activity.getString(R.string.drive_prefix))) {
            try {
                // The regex captures the file id between "/file/d/" and the next slash of a link
                // ending in "?usp=sharing", then builds a download URL from that id. A URL of any
                // other shape passes through replaceAll unchanged.
                playUrl(videoUrl.replaceAll("https://drive\\.google\\.com/file/d/(.*?)/.*?\\?usp=sharing", "https://drive.google.com/uc?export=download&id=$1"));
            } catch (Exception e) {
            }
        } else {
            playUrl(videoUrl);
        }
    }

    private void initPlayer() {
        if (player == null) {
            // The null check means repeated calls reuse one player instead of building another
            // instance.
            player = new SimpleExoPlayer.Builder(activity).build();
            binding.videoPlayer.setPlayer(player);
            player.seekTo(0L);
            // Besides logging, the listener hides the activity's progress dialog on every state
            // except buffering, so that dialog is dismissed once the player is ready, idle or
            // finished.
            player.addListener(new Player.EventListener() {

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                    activity.log("onPlaybackParametersChanged : " + playbackParameters.toString());
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int state) {
                    switch (state) {
                        case Player.STATE_BUFFERING:
                            activity.log("onPlayerStateChanged : " + playWhenReady + " state : STATE_BUFFERING");
                            break;
                        case Player.STATE_ENDED:
                            activity.log("onPlayerStateChanged : " + playWhenReady + " state : STATE_ENDED");
                            activity.hideProgressDialog();
                            break;
                        case Player.STATE_IDLE:
                            activity.log("onPlayerStateChanged : " + playWhenReady + " state : STATE_IDLE");
                            activity.hideProgressDialog();
                            break;
                        case Player.STATE_READY:
                            activity.log("onPlayerStateChanged : " + playWhenReady + " state : STATE_READY");
                            activity.hideProgressDialog();
                            break;
                        default:
                            activity.log("onPlayerStateChanged : " + playWhenReady + " state : default");
                            activity.hideProgressDialog();
                            break;
                    }
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    activity.log("onLoadingChanged " + (isLoading ? " Loading " : " no loading "));
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    activity.log("onPlayerError : " + error.getLocalizedMessage());
                }
            });
        }
    }

    private void playUrl(String url) {
        if (player == null) {
            return;
        }

        // Each call builds a new progressive HTTP source for the given URL, which fits single-file
        // streams such as the resolved links above.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory("_agent"))
                .createMediaSource(Uri.parse(url));
        // With resetPosition set to true, playback starts from the beginning;
        // setPlayWhenReady(true) starts it as soon as enough data is buffered.
        player.prepare(mediaSource, true, false);
        player.setPlayWhenReady(true);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Nulling the field after release makes any later playUrl call return early, and lets
            // initPlayer build a fresh player.
            player = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The orientation is set back to portrait before release, whatever orientation was used
        // while watching.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        releasePlayer();
        super.onDetachedFromWindow();
    }
}
