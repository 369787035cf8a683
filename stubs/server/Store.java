// Part of the stand-in for the app's server (see StubServer): lookups and reply shapes the later
// endpoint groups share (Catalogue, CustomerJobs, Payments, Addresses, Chat).
package server;

import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Locale;

/** Records are JSON objects in the seed's arrays, each with a numeric "id". */
final class Store {

    private static final int PAGE_SIZE = 10;

    /** The seed's array under key, made empty when the seed has none. */
    static JsonArray all(StubServer server, String key) {
        if (!server.data.has(key)) server.data.add(key, new JsonArray());
        return server.data.getAsJsonArray(key);
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement item : items) {
            if (value != null && value.equals(text(item.getAsJsonObject(), key))) return item.getAsJsonObject();
        }
        return null;
    }

    static JsonObject byId(StubServer server, String key, String id) {
        return find(all(server, key), "id", id);
    }

    static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement item : items) max = Math.max(max, item.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    static boolean blank(JsonObject record, String key) {
        return text(record, key) == null || text(record, key).trim().isEmpty();
    }

    /** A new record in the seed's array under key, with id, created_by_id (the user) and created_on. */
    static JsonObject create(StubServer server, String key, JsonObject user) {
        JsonObject record = new JsonObject();
        record.addProperty("id", nextId(all(server, key)));
        record.add("created_by_id", user.get("id"));
        record.addProperty("created_on", now());
        all(server, key).add(record);
        return record;
    }

    /** Whether record's key (e.g. created_by_id) names the user. */
    static boolean owns(JsonObject record, String key, JsonObject user) {
        return text(user, "id").equals(text(record, key));
    }

    static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    /** A form's text as a number when it is one ("12" -> 12), else as it came. */
    static JsonElement number(JsonElement value) {
        if (value != null && value.isJsonPrimitive() && value.getAsString().matches("-?[0-9]+(\\.[0-9]+)?")) {
            return new JsonPrimitive(new BigDecimal(value.getAsString()));
        }
        return value;
    }

    static double decimal(JsonObject record, String key) {
        String value = text(record, key);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    static JsonObject list(JsonArray items) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.add("list", items);
        return reply;
    }

    /** page: 0-based; _meta.pageCount tells the app how many pages there are. */
    static JsonObject page(JsonArray items, String page) {
        int from = (page == null || page.isEmpty() ? 0 : Integer.parseInt(page)) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, items.size()); i++) list.add(items.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("pageCount", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject reply = list(list);
        reply.add("_meta", meta);
        return reply;
    }

    /** A user's public profile with a rating (zero when unrated) and, for a viewer, is_favourite. */
    static JsonObject profile(StubServer server, JsonObject user, JsonObject viewer) {
        JsonObject profile = Accounts.profile(server, user);
        if (viewer != null) {
            boolean favourite = false;
            for (JsonElement f : all(server, "favourites")) {
                favourite |= owns(f.getAsJsonObject(), "user_id", viewer) && text(user, "id").equals(text(f.getAsJsonObject(), "favourite_id"));
            }
            profile.addProperty("is_favourite", favourite);
        }
        return profile;
    }

    static JsonObject rating(double work, double punctuality, double attitude, int count) {
        JsonObject rating = new JsonObject();
        rating.addProperty("avg_work_rate", work);
        rating.addProperty("avg_punctuality_rate", punctuality);
        rating.addProperty("avg_attitude_rate", attitude);
        rating.addProperty("total_count", String.valueOf(count));
        rating.addProperty("avg_rating", String.format(Locale.ROOT, "%.1f", (work + punctuality + attitude) / 3));
        return rating;
    }

    /** Puts a notification on the user's list (see Notifications). */
    static void notify(StubServer server, JsonElement to, String title, String description, JsonElement jobId) {
        JsonArray notifications = all(server, "notifications");
        JsonObject notification = new JsonObject();
        notification.addProperty("id", nextId(notifications));
        notification.add("to_user_id", to);
        notification.addProperty("title", title);
        notification.addProperty("description", description);
        notification.addProperty("type_id", 0);
        notification.add("job_id", jobId);
        notification.addProperty("is_read", 0);
        notification.addProperty("created_on", now());
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(notification);
        newestFirst.addAll(notifications);
        server.data.add("notifications", newestFirst);
    }

    /** Takes the user's home cards of this click type for the job off (see ProviderJobs' warnings). */
    static void dropCards(StubServer server, JsonObject user, String key, String value, String jobId) {
        JsonArray warnings = all(server, "warnings");
        for (int i = warnings.size() - 1; i >= 0; i--) {
            JsonObject card = warnings.get(i).getAsJsonObject();
            if (owns(card, "to_user_id", user) && value.equals(text(card, key)) && (jobId == null || jobId.equals(text(card, "job_id")))) {
                warnings.remove(i);
            }
        }
    }

    /** Kilometres between two points given as text; -1 when either is missing (0, 0). */
    static double distance(JsonObject a, JsonObject b) {
        if (decimal(a, "latitude") == 0 && decimal(a, "longitude") == 0 || decimal(b, "latitude") == 0 && decimal(b, "longitude") == 0) return -1;
        double lat1 = Math.toRadians(decimal(a, "latitude")), lat2 = Math.toRadians(decimal(b, "latitude"));
        double dLng = Math.toRadians(decimal(b, "longitude") - decimal(a, "longitude"));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
