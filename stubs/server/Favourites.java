// Part of the stand-in for the app's server (see StubServer): the signed-in customer's favourite providers.
package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The caller's favourites (seed "favourites", {"user_id", "favourite_id"} pairs): api/jobs/favourite
 * puts a provider on or takes them off, api/jobs/favourite-list lists them as profiles.
 */
class Favourites {

    private final StubServer server;

    Favourites(StubServer server) {
        this.server = server;
        if (!server.data.has("favourites")) server.data.add("favourites", new JsonArray());
        server.secured("api/jobs/favourite", this::toggle);
        server.secured("api/jobs/favourite-list", this::list);
    }

    /** Body {"Favourite":{"user_id":..}}: the provider to put on or take off the list. */
    private JsonObject toggle(StubServer.Call call) {
        String provider = text(call.obj("Favourite"), "user_id");
        if (provider == null || user(provider) == null) return fail("No such user");
        for (int i = 0; i < all().size(); i++) {
            if (mine(all().get(i).getAsJsonObject(), call) && provider.equals(text(all().get(i).getAsJsonObject(), "favourite_id"))) {
                all().remove(i);
                return ok("Removed from your favourites");
            }
        }
        JsonObject favourite = new JsonObject();
        favourite.add("user_id", call.user.get("id"));
        favourite.addProperty("favourite_id", Integer.parseInt(provider));
        all().add(favourite);
        return ok("Added to your favourites");
    }

    /** The profiles of the caller's favourites, marked is_favourite. */
    private JsonObject list(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement favourite : all()) {
            JsonObject provider = user(text(favourite.getAsJsonObject(), "favourite_id"));
            if (!mine(favourite.getAsJsonObject(), call) || provider == null) continue;
            JsonObject profile = Accounts.profile(server, provider);
            profile.addProperty("is_favourite", true);
            list.add(profile);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.add("list", list);
        return reply;
    }

    private boolean mine(JsonObject favourite, StubServer.Call call) {
        return text(favourite, "user_id").equals(text(call.user, "id"));
    }

    private JsonObject user(String id) {
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            if (id != null && id.equals(text(user.getAsJsonObject(), "id"))) return user.getAsJsonObject();
        }
        return null;
    }

    private JsonArray all() {
        return server.data.getAsJsonArray("favourites");
    }
}
