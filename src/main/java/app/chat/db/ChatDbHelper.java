/*
 * Creates and versions the SQLite database file that holds the chat conversation table read and
 * written by ChatConversationStore. The schema is fixed at version 1. SQLiteOpenHelper calls
 * onCreate when the database is first created, and calls onUpgrade only when the version passed to
 * the constructor rises above the stored one.
 */
package app.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChatDbHelper extends SQLiteOpenHelper {

    public ChatDbHelper(Context context) {
        super(context, "news_db.sqlite", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is INTEGER PRIMARY KEY, so it aliases the rowid, and SQLite fills it whenever an
        // insert omits it.
        String query = "CREATE TABLE UserChatConversationsTable("
                + "_id INTEGER PRIMARY KEY,"
                + "from_id INTEGER, "
                + "to_id INTEGER, "
                + "message TEXT, "
                + "status_id INTEGER,"
                + "from_name TEXT,"
                + "to_name TEXT,"
                + "b_local INTEGER,"
                + "session TEXT,"
                + "create_time TEXT,"
                + "type_id TEXT,"
                + "selected_id INTEGER,"
                + "msg_time INTEGER,"
                + "is_read BOOLEAN)";
        db.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String query = "CREATE TABLE UserChatConversationsTable("
                + "_id INTEGER PRIMARY KEY,"
                + "from_id INTEGER, "
                + "to_id INTEGER, "
                + "message TEXT, "
                + "status_id INTEGER,"
                + "from_name TEXT,"
                + "to_name TEXT,"
                + "b_local INTEGER,"
                + "session TEXT,"
                + "create_time TEXT,"
                + "type_id TEXT,"
                + "selected_id INTEGER,"
                + "msg_time INTEGER,"
                + "is_read BOOLEAN)";
        // Dropping first lets onCreate run without a table-exists error, but it discards every
        // stored conversation on upgrade.
        db.execSQL( "DROP TABLE IF EXISTS UserChatConversationsTable");
        onCreate(db);
    }
}
