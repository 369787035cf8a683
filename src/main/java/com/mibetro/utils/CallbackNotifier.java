package com.mibetro.utils;

/**
 * Receives an event as the name it comes from and an event code.
 */
public class CallbackNotifier {

    public interface Listener {
        /**
         * Listeners tell events apart by the pair of fromClass and event.
         */
        void onCallbackEvent(String fromClass, int event);
    }
}
