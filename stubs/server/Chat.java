// Part of the stand-in for the app's server (see StubServer): chat messages between two users.
package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Seed "messages": {id, from_user_id, to_user_id, job_id, message, is_read, created_on}. is_read
 * turns 1 once the recipient has fetched the message (history or poll), so the poll brings only
 * what is new. The app shows only the history rows whose is_read is 0, so history rows go out with
 * is_read 0: a reopened chat shows the whole conversation.
 */
class Chat {

    private final StubServer server;

    Chat(StubServer server) {
        this.server = server;
        server.secured("api/chat/get-message", this::history);
        server.secured("api/chat/receive-message", this::receive);
        server.secured("api/chat/send-message", this::send);
    }

    /** id (the other user), page: the conversation newest first, as it stood before this fetch. */
    private JsonObject history(StubServer.Call call) {
        String other = String.valueOf(call.query.get("id"));
        JsonArray list = new JsonArray();
        JsonArray messages = Store.all(server, "messages");
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject message = messages.get(i).getAsJsonObject();
            boolean sent = Store.owns(message, "from_user_id", call.user) && other.equals(text(message, "to_user_id"));
            boolean received = Store.owns(message, "to_user_id", call.user) && other.equals(text(message, "from_user_id"));
            if (sent || received) {
                JsonObject row = reply(message);
                row.addProperty("is_read", 0);
                list.add(row);
            }
        }
        JsonObject reply = Store.page(list, call.query.get("page"));
        for (JsonElement shown : reply.getAsJsonArray("list")) {
            if (text(shown.getAsJsonObject(), "to_user_id").equals(text(call.user, "id"))) {
                Store.byId(server, "messages", text(shown.getAsJsonObject(), "id")).addProperty("is_read", 1);
            }
        }
        return reply;
    }

    /** to_user_id (the other user): what they sent the caller that the caller has not fetched yet, oldest first. */
    private JsonObject receive(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement m : Store.all(server, "messages")) {
            JsonObject message = m.getAsJsonObject();
            if (Store.owns(message, "to_user_id", call.user) && text(message, "from_user_id").equals(call.query.get("to_user_id"))
                    && message.get("is_read").getAsInt() == 0) {
                list.add(reply(message));
                message.addProperty("is_read", 1);
            }
        }
        return Store.list(list);
    }

    /** id (job), {"Chatmessage":{"message","to_user_id"}}: reply data, the stored message. */
    private JsonObject send(StubServer.Call call) {
        JsonObject form = call.obj("Chatmessage");
        JsonObject to = Store.byId(server, "users", text(form, "to_user_id"));
        if (to == null || Store.owns(to, "id", call.user)) return fail("No such user");
        if (Store.blank(form, "message")) return fail("Please enter a message");
        JsonArray messages = Store.all(server, "messages");
        JsonObject message = new JsonObject();
        message.addProperty("id", Store.nextId(messages));
        message.add("from_user_id", call.user.get("id"));
        message.add("to_user_id", to.get("id"));
        JsonObject job = Store.byId(server, "jobs", call.query.get("id"));
        if (job != null) {
            message.add("job_id", job.get("id"));
            job.addProperty("chat_initiated", true);
        }
        message.addProperty("message", text(form, "message").trim());
        message.addProperty("is_read", 0);
        message.addProperty("created_on", Store.now());
        messages.add(message);
        JsonObject reply = ok("Message sent");
        reply.add("data", reply(message));
        return reply;
    }

    /** The message as the app reads it: to_user_id as text, the sender's picture as from_image. */
    private JsonObject reply(JsonObject message) {
        JsonObject item = message.deepCopy();
        item.addProperty("to_user_id", text(message, "to_user_id"));
        JsonObject from = Store.byId(server, "users", text(message, "from_user_id"));
        item.addProperty("from_image", from == null || text(from, "profile_pic") == null ? "" : text(from, "profile_pic"));
        return item;
    }
}
