// Part of the stand-in for the app's server (see StubServer): the signed-in user's saved addresses.
package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Seed "addresses" (AddressData: address_title, address, latitude, longitude, type_id 0 home,
 * 1 work, 2 other, is_used, created_by_id). Marking one in use also makes it the profile's address.
 */
class Addresses {

    private final StubServer server;

    Addresses(StubServer server) {
        this.server = server;
        server.secured("api/user-address/list", this::list);
        server.secured("api/user-address/add", call -> save(call, null));
        server.secured("api/user-address/update", call -> {
            JsonObject address = mine(call);
            return address == null ? fail("No such address") : save(call, address);
        });
        server.secured("api/user-address/delete", this::delete);
        server.secured("api/user-address/mark-use", this::markUse);
    }

    /** page: the caller's addresses, oldest first. */
    private JsonObject list(StubServer.Call call) {
        JsonArray mine = new JsonArray();
        for (JsonElement address : all()) {
            if (Store.owns(address.getAsJsonObject(), "created_by_id", call.user)) mine.add(address.deepCopy());
        }
        return Store.page(mine, call.query.get("page"));
    }

    /** {"UserAddress":{address_title, address, latitude, longitude, type_id}}: a new address, or id's new values. */
    private JsonObject save(StubServer.Call call, JsonObject address) {
        JsonObject form = call.obj("UserAddress");
        if (Store.blank(form, "address")) return fail("Please choose a location");
        if (Store.blank(form, "address_title")) return fail("Please name this address");
        if (!String.valueOf(text(form, "type_id")).matches("[012]")) return fail("Please choose home, work or other");
        boolean added = address == null;
        if (added) {
            address = Store.create(server, "addresses", call.user);
            address.addProperty("state_id", 1);
            address.addProperty("is_used", 0);
        }
        for (String key : new String[]{"address_title", "address", "latitude", "longitude"}) address.addProperty(key, text(form, key));
        address.addProperty("type_id", Integer.parseInt(text(form, "type_id")));
        if (address.get("is_used").getAsInt() == 1) use(call.user, address);
        return ok(added ? "Your address has been added" : "Your address has been updated");
    }

    private JsonObject delete(StubServer.Call call) {
        JsonObject address = mine(call);
        if (address == null) return fail("No such address");
        all().remove(address);
        return ok("Your address has been deleted");
    }

    /** id: the address in use, which the profile's address and location follow. */
    private JsonObject markUse(StubServer.Call call) {
        JsonObject address = mine(call);
        if (address == null) return fail("No such address");
        for (JsonElement other : all()) {
            if (Store.owns(other.getAsJsonObject(), "created_by_id", call.user)) other.getAsJsonObject().addProperty("is_used", 0);
        }
        address.addProperty("is_used", 1);
        use(call.user, address);
        return ok("Now using " + text(address, "address_title"));
    }

    private static void use(JsonObject user, JsonObject address) {
        for (String key : new String[]{"address", "latitude", "longitude"}) user.add(key, address.get(key));
    }

    private JsonObject mine(StubServer.Call call) {
        JsonObject address = Store.byId(server, "addresses", call.query.get("id"));
        return address != null && Store.owns(address, "created_by_id", call.user) ? address : null;
    }

    private JsonArray all() {
        return Store.all(server, "addresses");
    }
}
