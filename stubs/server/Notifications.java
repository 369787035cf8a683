// Part of the stand-in for the app's server (see StubServer): the signed-in user's notifications.
package server;

import static server.StubServer.ok;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/** The notification list of the caller (seed "notifications", newest first) and their deletion. */
class Notifications {

    private final StubServer server;

    Notifications(StubServer server) {
        this.server = server;
        if (!server.data.has("notifications")) server.data.add("notifications", new JsonArray());
        server.secured("api/jobs/notification-list", this::list);
        server.secured("api/jobs/delete-notification", this::delete);
    }

    private JsonObject list(StubServer.Call call) {
        JsonArray mine = new JsonArray();
        for (JsonElement notification : all()) {
            if (!text(notification.getAsJsonObject(), "to_user_id").equals(text(call.user, "id"))) continue;
            // A job's notification names the job's sub-category, which its row shows after the job number.
            JsonObject row = notification.getAsJsonObject().deepCopy();
            JsonObject job = Store.byId(server, "jobs", text(row, "job_id"));
            JsonObject subcategory = job == null ? null : Store.byId(server, "subcategories", text(job, "subcategory_id"));
            if (subcategory != null) row.add("job_subcategory", subcategory);
            mine.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.add("list", mine);
        return reply;
    }

    /** id: one id or several joined by commas, as the app queues them while offline. */
    private JsonObject delete(StubServer.Call call) {
        List<String> ids = Arrays.asList(call.query.getOrDefault("id", "").split(","));
        for (int i = all().size() - 1; i >= 0; i--) {
            JsonObject notification = all().get(i).getAsJsonObject();
            if (ids.contains(text(notification, "id")) && text(notification, "to_user_id").equals(text(call.user, "id"))) {
                all().remove(i);
            }
        }
        return ok("Notification deleted");
    }

    private JsonArray all() {
        return server.data.getAsJsonArray("notifications");
    }
}
