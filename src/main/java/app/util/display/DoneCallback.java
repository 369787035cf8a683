/*
 * Declares a single method, onDone, that takes no arguments and returns nothing, for signalling
 * completion.
 */
package app.util.display;

public interface DoneCallback {

    void onDone();
}
