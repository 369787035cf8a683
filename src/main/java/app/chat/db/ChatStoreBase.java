/*
 * Holds the ChatDbHelper that subclasses open databases through; log discards every message.
 */
package app.chat.db;

import android.content.Context;

public abstract class ChatStoreBase {
    protected ChatDbHelper helper;
    public ChatStoreBase(ChatDbHelper helper, Context context) {
        this.helper = helper;
    }

    public void log(String message) {
    }

}
