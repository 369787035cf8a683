// Part of the stand-in for the app's server (see StubServer): the service catalogue (categories,
// sub-categories, banners, promotional videos, service charges), a provider's own services and
// finding providers of a service near a point.
package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Seed "categories" ({id, name, malyalam_name, file}), "subcategories" (Subcategory fields:
 * rate_type_options in the order of the app's rate types 0 per day, 1 per hour, 2 lump sum, 3 per
 * km, 4 per square foot; plus service_charge, a list of "50" or "2.5%"), "additionals" (1001
 * charity, 1002 general: services offered by a check box, never listed), "banners" (Notice
 * fields, role 2 customer or 3 provider) and "promo_videos" (Notice fields, type_id 1 sign-up,
 * 2 customer home, 3 provider home). A provider's services are kept on the user as
 * "sub-categories" (ids joined by commas) and "sub-category_details" (the sub-categories with
 * their category, rate and rate_type, an index into rate_type_options). Distances to providers
 * are from their profile location; settings.nearby_km is the radius when a request names none.
 */
class Catalogue {

    private final StubServer server;

    Catalogue(StubServer server) {
        this.server = server;
        server.open("api/categories/list", this::categories);
        server.open("api/subcategories/list", this::subcategories);
        server.open("api/banner/all-banner", call -> notices("banners", "role", call.query.get("role")));
        server.open("api/banner/promotional-video-by-type", call -> notices("promo_videos", "type_id", call.query.get("type_id")));
        server.open("api/common/get-service-charge", this::serviceCharge);
        server.secured("api/subcategories/add-services", this::addServices);
        server.secured("api/subcategories/additionals", this::additionals);
        server.secured("api/subcategories/add-hourly-rate", this::addHourlyRate);
        server.secured("api/user/nearby-user", this::nearby);
        server.secured("api/user/filter-nearby-user", this::filter);
        for (JsonElement user : Store.all(server, "users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.has("sub-categories") && !u.has("sub-category_details")) setServices(u, ids(text(u, "sub-categories")));
        }
    }

    /** page (0-based): categories, each with its sub-categories. */
    private JsonObject categories(StubServer.Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement category : Store.all(server, "categories")) {
            JsonObject item = category.getAsJsonObject().deepCopy();
            JsonArray subcategories = new JsonArray();
            for (JsonElement sub : Store.all(server, "subcategories")) {
                if (text(sub.getAsJsonObject(), "category_id").equals(text(item, "id"))) subcategories.add(sub.deepCopy());
            }
            item.add("subcategories", subcategories);
            list.add(item);
        }
        return Store.page(list, call.query.get("page"));
    }

    /** Every sub-category, each with its category ({id, name, malyalam_name}) as "category". */
    private JsonObject subcategories(StubServer.Call call) {
        JsonArray list = Store.all(server, "subcategories").deepCopy();
        for (JsonElement sub : list) {
            for (JsonElement category : Store.all(server, "categories")) {
                JsonObject c = category.getAsJsonObject();
                if (text(c, "id").equals(text(sub.getAsJsonObject(), "category_id"))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[] {"id", "name", "malyalam_name"}) item.add(key, c.get(key));
                    sub.getAsJsonObject().add("category", item);
                }
            }
        }
        return Store.list(list);
    }

    /** The entries of the seed list whose key equals value (all of them when value is absent). */
    private JsonObject notices(String list, String key, String value) {
        JsonArray items = new JsonArray();
        for (JsonElement notice : Store.all(server, list)) {
            if (value == null || value.equals(text(notice.getAsJsonObject(), key))) items.add(notice.deepCopy());
        }
        return Store.list(items);
    }

    /** subCatId: reply {"serviceCharge":["50","2.5%"]}, the sub-category's or else the settings'. */
    private JsonObject serviceCharge(StubServer.Call call) {
        JsonObject sub = Store.byId(server, "subcategories", call.query.get("subCatId"));
        if (sub == null) return fail("No such service");
        JsonElement charges = sub.has("service_charge") ? sub.get("service_charge") : server.data.getAsJsonObject("settings").get("service_charge");
        JsonObject reply = ok("Service charge");
        reply.add("serviceCharge", charges == null ? new JsonArray() : charges.deepCopy());
        return reply;
    }

    /** {"UserServiceCategory":{"sub_category_id":"3,4"}}: the caller's services become these. */
    private JsonObject addServices(StubServer.Call call) {
        Set<String> ids = ids(text(call.obj("UserServiceCategory"), "sub_category_id"));
        if (ids.isEmpty()) return fail("Please select a service");
        for (String id : ids) {
            if (service(id) == null) return fail("No such service: " + id);
        }
        setServices(call.user, ids);
        return services(call.user, "Your services have been saved");
    }

    /** {"AdditionalSubcategory":{"charity":0|1,"general":0|1}}: adds or removes 1001 and 1002. */
    private JsonObject additionals(StubServer.Call call) {
        Set<String> ids = ids(text(call.user, "sub-categories"));
        String[][] boxes = {{"charity", "1001"}, {"general", "1002"}};
        for (String[] box : boxes) {
            if ("1".equals(text(call.obj("AdditionalSubcategory"), box[0]))) ids.add(box[1]);
            else ids.remove(box[1]);
        }
        setServices(call.user, ids);
        return services(call.user, "Your additional services have been saved");
    }

    /** Multipart UserServiceCategory[i][sub_category_id|category_id|rate|rate_type]: the caller's rates. */
    private JsonObject addHourlyRate(StubServer.Call call) {
        JsonArray mine = call.user.has("sub-category_details") ? call.user.getAsJsonArray("sub-category_details") : new JsonArray();
        for (int pass = 0; pass < 2; pass++) {
            for (Map.Entry<String, JsonElement> entry : call.obj("UserServiceCategory").entrySet()) {
                JsonObject form = entry.getValue().getAsJsonObject();
                JsonObject detail = Store.find(mine, "id", text(form, "sub_category_id"));
                String rate = text(form, "rate"), type = text(form, "rate_type");
                if (detail == null) return fail("Please add this service first: " + text(form, "sub_category_id"));
                if (rate == null || !rate.matches("[0-9]+(\\.[0-9]+)?")) return fail("Please enter a rate for " + text(detail, "name"));
                if (type == null || !type.matches("[0-9]+") || Integer.parseInt(type) >= detail.getAsJsonArray("rate_type_options").size()) {
                    return fail("Please choose a rate type for " + text(detail, "name"));
                }
                if (pass == 1) {
                    detail.addProperty("rate", rate);
                    detail.addProperty("rate_type", Integer.parseInt(type));
                }
            }
        }
        return ok("Your rates have been saved");
    }

    private void setServices(JsonObject user, Set<String> ids) {
        JsonArray old = user.has("sub-category_details") ? user.getAsJsonArray("sub-category_details") : new JsonArray();
        JsonArray details = new JsonArray();
        for (String id : ids) {
            JsonObject detail = Store.find(old, "id", id);
            if (detail == null) {
                detail = service(id).deepCopy();
                detail.remove("service_charge");
                JsonObject category = Store.byId(server, "categories", text(detail, "category_id"));
                if (category != null) detail.add("category", category.deepCopy());
                detail.addProperty("rate", text(user, "price") == null ? "" : text(user, "price"));
                detail.addProperty("rate_type", 0);
            }
            details.add(detail);
        }
        user.addProperty("sub-categories", String.join(",", ids));
        user.add("sub-category_details", details);
        user.addProperty("has_services", !ids.isEmpty());
    }

    private JsonObject services(JsonObject user, String message) {
        JsonObject reply = ok(message);
        reply.add("sub-categories", user.get("sub-categories"));
        reply.add("sub-category_details", user.get("sub-category_details").deepCopy());
        return reply;
    }

    private JsonObject service(String id) {
        JsonObject sub = Store.byId(server, "subcategories", id);
        return sub != null ? sub : Store.byId(server, "additionals", id);
    }

    /** "3, 4,3,," -> [3, 4]. */
    private static Set<String> ids(String csv) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : String.valueOf(csv == null ? "" : csv).split("\\s*,\\s*")) {
            if (!id.trim().isEmpty()) ids.add(id.trim());
        }
        return ids;
    }

    /** {"User":{latitude, longitude},"UserServiceCategory":{sub_category_id}}: reply detail, an array of profiles, nearest first. */
    private JsonObject nearby(StubServer.Call call) {
        JsonArray detail = new JsonArray();
        for (JsonObject provider : providers(call, true, Store.decimal(server.data.getAsJsonObject("settings"), "nearby_km"))) detail.add(provider);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.add("detail", detail);
        return reply;
    }

    /**
     * As nearby-user, plus Jobs.location_required (0: distance does not matter) and the optional
     * filters User.distance (km), rating (lowest average), is_verified (1 yes, 2 no, 0 either) and
     * review (1 newest first, else nearest first). No page is asked for, so all come as one page.
     */
    private JsonObject filter(StubServer.Call call) {
        JsonObject form = call.obj("User");
        boolean located = !"0".equals(text(call.obj("Jobs"), "location_required"));
        double km = text(form, "distance") != null ? Store.decimal(form, "distance") : Store.decimal(server.data.getAsJsonObject("settings"), "nearby_km");
        double rating = text(form, "rating") != null ? Store.decimal(form, "rating") : 0;
        String verified = String.valueOf(text(form, "is_verified"));
        List<JsonObject> found = providers(call, located, km);
        if ("1".equals(text(form, "review"))) found.sort(Comparator.comparing((JsonObject p) -> String.valueOf(text(p, "created_on"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject provider : found) {
            boolean isVerified = "1".equals(text(provider, "is_verified"));
            if (Store.decimal(provider.getAsJsonObject("avg_rating"), "avg_rating") >= rating
                    && !("1".equals(verified) && !isVerified) && !("2".equals(verified) && isVerified)) {
                list.add(provider);
            }
        }
        JsonObject reply = Store.list(list);
        JsonObject meta = new JsonObject();
        meta.addProperty("pageCount", 1);
        reply.add("_meta", meta);
        return reply;
    }

    /** Other users offering the sub-category, within km of the point when located, nearest first. */
    private List<JsonObject> providers(StubServer.Call call, boolean located, double km) {
        JsonObject point = call.obj("User");
        String service = text(call.obj("UserServiceCategory"), "sub_category_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement user : Store.all(server, "users")) {
            JsonObject u = user.getAsJsonObject();
            List<String> services = Arrays.asList(String.valueOf(text(u, "sub-categories")).split("\\s*,\\s*"));
            double distance = Store.distance(point, u);
            if (Store.owns(u, "id", call.user) || !services.contains(service) || located && (distance < 0 || distance > km)) continue;
            JsonObject profile = Store.profile(server, u, call.user);
            if (distance >= 0) profile.addProperty("distance", distance);
            found.add(profile);
        }
        found.sort(Comparator.comparingDouble(p -> p.has("distance") ? p.get("distance").getAsDouble() : Double.MAX_VALUE));
        return found;
    }
}
