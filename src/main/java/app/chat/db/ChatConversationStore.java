/*
 * Maps ChatMessage objects onto rows of the table that ChatDbHelper creates, and clears that
 * table. saveMessage inserts one row inside its own transaction. clearTable deletes every row, and
 * both reset methods only delegate to it. Each method closes its database handle before returning.
 */
package app.chat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.model.parcel.ChatMessage;

public class ChatConversationStore extends ChatStoreBase {

    public ChatConversationStore(ChatDbHelper helper, Context context) {
        super(helper, context);
    }

    public String getTableName() {
        return "UserChatConversationsTable";
    }

    public void clearTable() {
        SQLiteDatabase db = helper.getReadableDatabase();
        String query = "DELETE FROM '" + getTableName() + "'";
        Cursor cursor = db.rawQuery(query, null);
        // a rawQuery statement only runs once the cursor is moved
        cursor.moveToFirst();
        log(" query(): cursor closing");
        cursor.close();
        db.close();
    }

    /** Role switch (customer side): the stored conversations are cleared. */
    public void resetSession() {
        clearTable();
    }

    /** Role switch (provider side): the stored conversations are cleared. */
    public void reset() {
        clearTable();
    }

    public long saveMessage(ChatMessage data) {
        // isLoaded true stores b_local 1; false stores 0.
        int local = (data.isLoaded) ? 1 : 0;
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // When isLoaded is true, _id and from_id are left out. SQLite then assigns _id as the next
        // rowid of the INTEGER PRIMARY KEY, and from_id stays NULL.
        if(!data.isLoaded)
        values.put("_id", data.messageId);

        values.put("message", data.message);
        values.put("create_time", data.label);
        values.put("type_id", data.position);
        if(data.isLoaded){
            values.put("to_id", data.toId);
        }
        else{
            values.put("to_id", data.toId);
            values.put("from_id", data.fromId);
        }
        values.put("b_local", local);
        values.put("msg_time", data.timeStamp);
        values.put("is_read", data.isSent);

        // Stays 0 if insert throws, which also ends the transaction unmarked so nothing is
        // committed. Otherwise insert yields the new row id, or -1 when the insert fails, for
        // example on a duplicate _id.
        long result = 0;

        db.beginTransaction();
        try {
            result = db.insert(getTableName(), null, values);
            db.setTransactionSuccessful();
        } catch (Exception e) {

        } finally {
            db.endTransaction();
            db.close();
        }

        log(" savePendingData() Data Saved : " + data.messageId);

        return result;
    }
}
