// Stands in for android-youtubeExtractor's VideoMeta, the video's details; the app reads none of them.
package at.huber.youtubeExtractor;

public class VideoMeta {
}
