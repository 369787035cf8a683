// Part of the stand-in for the app's server (see StubServer): a customer's jobs from posting to
// rating, and the providers' offers (bids) on them.
package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Job states (JobAdapter): 1 new, 2 scheduled, 3 completed, 4 cancelled, 5 in progress, 6 expired,
 * 7 payment pending, 8 dispute. Bid states are ProviderJobs'. An accepted bid is named by the
 * job's bid_id (and its provider by sp_id); the other open bids on the job become 14.
 * Seed "ratings": {job_id, created_by_id, service_provider_id, work_rate, punctuality_rate,
 * attitude_rate, description, created_on}; each provider's avg_rating is kept on the user.
 */
class CustomerJobs {

    /** The job states on each customer My jobs tab (query state): 1 new, 2 scheduled, 3 completed. */
    private static final List<List<Integer>> TABS = Arrays.asList(Arrays.asList(1, 4, 6), Arrays.asList(2, 5, 7), Arrays.asList(3, 8));
    private static final Set<String> NUMBERS = Set.of("category_id", "subcategory_id", "date_flexible", "is_price_fixed",
            "job_type", "location_required", "sp_id", "job_id", "rate_type", "rate");
    private static final Set<String> FIXED = Set.of("id", "contact_no", "username", "password", "role_id");

    private final StubServer server;

    CustomerJobs(StubServer server) {
        this.server = server;
        server.secured("api/jobs/add", call -> post(call, null));
        server.secured("api/job-delivery/add", call -> post(call, call.obj("DeliveryDetails")));
        server.secured("api/jobs/jobs-list", this::jobsList);
        server.secured("api/jobs/cancel", this::cancel);
        server.secured("api/jobs/delete", this::delete);
        server.secured("api/jobs/complete", this::complete);
        server.secured("api/jobs/current-job-offers", this::currentOffers);
        server.secured("api/jobs/fetch-offers", this::fetchOffers);
        server.secured("api/bids/add", this::addBid);
        server.secured("api/bids/accept", this::acceptBid);
        server.secured("api/rating/add", this::addRating);
        server.secured("api/rating/jobs-rating", this::ratings);
        // Seed ratings count in their providers' avg_rating, as ratings added through api/rating/add do.
        for (JsonElement user : Store.all(server, "users")) averageRating(user.getAsJsonObject());
    }

    /**
     * Multipart Jobs[field], User[field] (copied onto the caller's profile) and File[file][i];
     * a delivery job also DeliveryDetails[field]. Reply: success, detail (the job), user-detail.
     */
    private JsonObject post(StubServer.Call call, JsonObject delivery) {
        JsonObject form = call.obj("Jobs");
        JsonObject sub = Store.byId(server, "subcategories", text(form, "subcategory_id"));
        if (sub == null) return fail("Please choose a service");
        if (Store.blank(form, "description")) return fail("Please describe the job");
        JsonObject job = Store.create(server, "jobs", call.user);
        copy(form, job);
        job.add("category_id", sub.get("category_id"));
        job.add("subcategory_title", sub.get("name"));
        job.add("malyalam_name", sub.get("malyalam_name"));
        job.add("rate_type_options", sub.get("rate_type_options").deepCopy());
        if (!job.has("location_required")) job.add("location_required", sub.get("location_required"));
        job.addProperty("state_id", 1);
        job.addProperty("type_id", delivery == null ? 1 : 2);
        job.add("image_file", files(call.obj("File")));
        if (delivery != null) {
            JsonObject details = new JsonObject();
            copy(delivery, details);
            details.add("job_id", job.get("id"));
            job.add("delivery_details", details);
        }
        for (Map.Entry<String, JsonElement> field : call.obj("User").entrySet()) {
            if (!FIXED.contains(field.getKey()) && !field.getValue().getAsString().isEmpty()) call.user.add(field.getKey(), field.getValue());
        }
        JsonObject reply = ok("Job #" + text(job, "id") + " has been posted");
        reply.add("detail", job.deepCopy());
        reply.add("user-detail", Accounts.profile(server, call.user));
        return reply;
    }

    /** state: the tab (1-3), page: 0-based; the caller's jobs newest first, each with its bid_user and its job_location (else its work_location), as an offer gives it. */
    private JsonObject jobsList(StubServer.Call call) {
        int tab = Integer.parseInt(call.query.getOrDefault("state", "1"));
        JsonArray list = new JsonArray();
        JsonArray jobs = Store.all(server, "jobs");
        for (int i = jobs.size() - 1; i >= 0; i--) {
            JsonObject job = jobs.get(i).getAsJsonObject();
            if (Store.owns(job, "created_by_id", call.user) && tab >= 1 && tab <= TABS.size() && TABS.get(tab - 1).contains(job.get("state_id").getAsInt())) {
                JsonObject item = job.deepCopy();
                item.remove("declined_by");
                if (!item.has("image_file")) item.add("image_file", new JsonArray());
                if (!item.has("job_location")) item.add("job_location", job.get("work_location"));
                JsonObject bid = accepted(server, job);
                JsonObject bidUser = new JsonObject();
                if (bid != null) {
                    bidUser = Store.profile(server, user(text(bid, "created_by_id")), null);
                    for (Map.Entry<String, JsonElement> field : bid.entrySet()) if (!field.getKey().equals("id")) bidUser.add(field.getKey(), field.getValue());
                    bidUser.add("bid_id", bid.get("id"));
                    bidUser.addProperty("is_approve", 1);
                }
                item.add("bid_user", bidUser);
                list.add(item);
            }
        }
        return Store.page(list, call.query.get("page"));
    }

    /** job_id: a job with no paid offer is cancelled (4), its open bids too (15). */
    private JsonObject cancel(StubServer.Call call) {
        JsonObject job = mine(call.query.get("job_id"), call.user);
        if (job == null) return fail("No such job");
        int state = job.get("state_id").getAsInt();
        if (state != 1 && state != 7) return fail("Only a job that is not yet scheduled can be cancelled");
        job.addProperty("state_id", 4);
        for (JsonObject bid : bids(server, job)) {
            if (Arrays.asList(11, 16).contains(bid.get("state_id").getAsInt())) bid.addProperty("state_id", 15);
        }
        return ok("Job #" + text(job, "id") + " has been cancelled");
    }

    /** id: a new, cancelled or expired job is removed with its bids. */
    private JsonObject delete(StubServer.Call call) {
        JsonObject job = mine(call.query.get("id"), call.user);
        if (job == null) return fail("No such job");
        if (!Arrays.asList(1, 4, 6).contains(job.get("state_id").getAsInt())) return fail("A scheduled or completed job cannot be deleted");
        for (JsonObject bid : bids(server, job)) Store.all(server, "bids").remove(bid);
        Store.all(server, "jobs").remove(job);
        return ok("Job #" + text(job, "id") + " has been deleted");
    }

    /**
     * id, response. The provider asks the customer to confirm (completion_requested); the customer
     * completes (3/13) directly or with response=3, or declines with response=4 (a disputed job
     * stays disputed).
     */
    private JsonObject complete(StubServer.Call call) {
        JsonObject job = Store.byId(server, "jobs", call.query.get("id"));
        JsonObject bid = job == null ? null : accepted(server, job);
        if (job == null || bid == null || !Store.owns(job, "created_by_id", call.user) && !Store.owns(bid, "created_by_id", call.user)) {
            return fail("No such job");
        }
        String id = text(job, "id");
        int state = job.get("state_id").getAsInt();
        if ("4".equals(call.query.get("response"))) {
            job.remove("completion_requested");
            Store.notify(server, bid.get("created_by_id"), "Completion declined", "The customer says job #" + id + " is not complete yet.", job.get("id"));
            return ok(state == 8 ? "Your dispute for job #" + id + " stays open" : "The provider has been told job #" + id + " is not complete");
        }
        if (state != 2 && state != 5) return fail("Only a scheduled job can be completed");
        if (Store.owns(bid, "created_by_id", call.user)) {
            job.addProperty("completion_requested", true);
            Store.dropCards(server, call.user, "click_type", "CLICK:COMPLETE-JOB", id);
            Store.notify(server, job.get("created_by_id"), "Job completed?", "The provider has marked job #" + id + " as complete.", job.get("id"));
            return ok("The customer has been asked to confirm that job #" + id + " is complete");
        }
        job.remove("completion_requested");
        job.addProperty("state_id", 3);
        bid.addProperty("state_id", 13);
        Store.notify(server, bid.get("created_by_id"), "Job completed", "Job #" + id + " has been marked complete.", job.get("id"));
        return ok("Job #" + id + " has been marked complete");
    }

    /** page: the open offers (11) on all the caller's new jobs, newest first. */
    private JsonObject currentOffers(StubServer.Call call) {
        JsonArray list = new JsonArray();
        JsonArray bids = Store.all(server, "bids");
        for (int i = bids.size() - 1; i >= 0; i--) {
            JsonObject bid = bids.get(i).getAsJsonObject();
            JsonObject job = Store.byId(server, "jobs", text(bid, "job_id"));
            if (job != null && Store.owns(job, "created_by_id", call.user) && "1".equals(text(job, "state_id")) && "11".equals(text(bid, "state_id"))) {
                list.add(offer(bid, job, call.user));
            }
        }
        return Store.page(list, call.query.get("page"));
    }

    /** id (job), page: the accepted offer once there is one, else every offer on the job. */
    private JsonObject fetchOffers(StubServer.Call call) {
        JsonObject job = mine(call.query.get("id"), call.user);
        if (job == null) return fail("No such job");
        JsonArray list = new JsonArray();
        JsonObject accepted = accepted(server, job);
        for (JsonObject bid : bids(server, job)) {
            if (accepted == null || accepted == bid) list.add(offer(bid, job, call.user));
        }
        return Store.page(list, call.query.get("page"));
    }

    /** Multipart Bids[job_id|description|rate|rate_type|proposed_date|estimated_duration|cost|final_cost|voice_note], File[file][i]. */
    private JsonObject addBid(StubServer.Call call) {
        JsonObject form = call.obj("Bids");
        JsonObject job = Store.byId(server, "jobs", text(form, "job_id"));
        if (job == null) return fail("No such job");
        if (!"1".equals(text(job, "state_id"))) return fail("Job #" + text(job, "id") + " is no longer taking offers");
        if (Store.owns(job, "created_by_id", call.user)) return fail("You cannot bid on your own job");
        for (JsonObject bid : bids(server, job)) {
            if (Store.owns(bid, "created_by_id", call.user)) return fail("You have already made an offer for job #" + text(job, "id"));
        }
        if (Store.blank(form, "description")) return fail("Please enter a description");
        String cost = text(form, "final_cost");
        if (cost == null || !cost.trim().matches("[0-9]+(\\.[0-9]+)?") || Double.parseDouble(cost) <= 0) return fail("Please enter your rate");
        JsonObject bid = Store.create(server, "bids", call.user);
        copy(form, bid);
        bid.addProperty("state_id", 11);
        bid.addProperty("bid_cost", cost.trim());
        bid.add("image_file", files(call.obj("File")));
        Store.notify(server, job.get("created_by_id"), "New offer", text(call.user, "full_name") + " sent an offer for your job #" + text(job, "id") + ".", job.get("id"));
        JsonObject reply = ok("Your bid for job #" + text(job, "id") + " has been submitted");
        reply.add("detail", bid.deepCopy());
        return reply;
    }

    /** id (bid): the customer picks the offer without paying yet, so job and bid wait for payment (7/16). */
    private JsonObject acceptBid(StubServer.Call call) {
        JsonObject bid = Store.byId(server, "bids", call.query.get("id"));
        JsonObject job = bid == null ? null : mine(text(bid, "job_id"), call.user);
        if (job == null) return fail("No such offer");
        if (!"1".equals(text(job, "state_id")) || !"11".equals(text(bid, "state_id"))) return fail("This offer can no longer be accepted");
        accept(server, job, bid, 7, 16);
        return ok("The offer has been accepted; pay for it to schedule job #" + text(job, "id"));
    }

    /** Marks bid the job's accepted one; the job's other open bids are not accepted (14). */
    static void accept(StubServer server, JsonObject job, JsonObject bid, int jobState, int bidState) {
        job.addProperty("state_id", jobState);
        job.add("bid_id", bid.get("id"));
        job.add("sp_id", bid.get("created_by_id"));
        for (JsonElement other : Store.all(server, "bids")) {
            JsonObject b = other.getAsJsonObject();
            if (b == bid) b.addProperty("state_id", bidState);
            else if (text(b, "job_id").equals(text(job, "id")) && "11".equals(text(b, "state_id"))) b.addProperty("state_id", 14);
        }
        Store.notify(server, bid.get("created_by_id"), "Offer accepted", "Your offer for job #" + text(job, "id") + " has been accepted.", job.get("id"));
    }

    /** {"Rating":{job_id, work_rate, punctuality_rate, attitude_rate (1-5), description, service_provider_id}}. */
    private JsonObject addRating(StubServer.Call call) {
        JsonObject form = call.obj("Rating");
        JsonObject job = mine(text(form, "job_id"), call.user);
        JsonObject bid = job == null ? null : accepted(server, job);
        if (bid == null || !"3".equals(text(job, "state_id"))) return fail("Only a completed job can be rated");
        if (job.has("is_reviewed")) return fail("You have already rated job #" + text(job, "id"));
        String[] keys = {"work_rate", "punctuality_rate", "attitude_rate"};
        for (String key : keys) {
            if (!String.valueOf(text(form, key)).matches("[1-5]")) return fail("Please rate all three");
        }
        JsonObject rating = Store.create(server, "ratings", call.user);
        rating.add("job_id", job.get("id"));
        rating.add("service_provider_id", bid.get("created_by_id"));
        for (String key : keys) rating.addProperty(key, Integer.parseInt(text(form, key)));
        rating.addProperty("description", Store.blank(form, "description") ? "" : text(form, "description").trim());
        job.addProperty("is_reviewed", true);
        bid.addProperty("is_reviewed", true);
        JsonObject provider = user(text(bid, "created_by_id"));
        averageRating(provider);
        Store.notify(server, provider.get("id"), "New review", text(call.user, "full_name") + " rated job #" + text(job, "id") + ".", job.get("id"));
        return ok("Thank you for rating job #" + text(job, "id"));
    }

    /** The provider's avg_rating over all their ratings (left as it is while they have none). */
    private void averageRating(JsonObject provider) {
        String[] keys = {"work_rate", "punctuality_rate", "attitude_rate"};
        double[] sums = new double[4];
        for (JsonElement r : Store.all(server, "ratings")) {
            if (!Store.owns(r.getAsJsonObject(), "service_provider_id", provider)) continue;
            for (int i = 0; i < 3; i++) sums[i] += Store.decimal(r.getAsJsonObject(), keys[i]);
            sums[3]++;
        }
        if (sums[3] > 0) provider.add("avg_rating", Store.rating(sums[0] / sums[3], sums[1] / sums[3], sums[2] / sums[3], (int) sums[3]));
    }

    /** id (provider), page: their reviews newest first, each as the reviewer's profile with the review's text, stars and date. */
    private JsonObject ratings(StubServer.Call call) {
        JsonArray list = new JsonArray();
        JsonArray ratings = Store.all(server, "ratings");
        for (int i = ratings.size() - 1; i >= 0; i--) {
            JsonObject rating = ratings.get(i).getAsJsonObject();
            JsonObject reviewer = user(text(rating, "created_by_id"));
            if (reviewer == null || !text(rating, "service_provider_id").equals(call.query.get("id"))) continue;
            JsonObject item = Store.profile(server, reviewer, null);
            item.add("description", rating.get("description"));
            item.add("created_on", rating.get("created_on"));
            item.add("job_id", rating.get("job_id"));
            item.add("avg_rating", Store.rating(Store.decimal(rating, "work_rate"), Store.decimal(rating, "punctuality_rate"), Store.decimal(rating, "attitude_rate"), 1));
            list.add(item);
        }
        return Store.page(list, call.query.get("page"));
    }

    /** A bid as the customer sees it (JobOffer): its job's state and service, its provider as CreatedBy. */
    private JsonObject offer(JsonObject bid, JsonObject job, JsonObject viewer) {
        JsonObject item = bid.deepCopy();
        JsonObject provider = user(text(bid, "created_by_id"));
        JsonObject profile = Store.profile(server, provider, viewer);
        item.add("CreatedBy", profile);
        item.add("is_favourite", profile.get("is_favourite"));
        item.add("job_state_id", job.get("state_id"));
        item.add("subcategory_name", job.get("subcategory_title"));
        item.add("malyalam_name", job.get("malyalam_name"));
        item.add("job_location", job.has("job_location") ? job.get("job_location") : job.get("work_location"));
        item.add("location_required", job.get("location_required"));
        if (job.has("delivery_details")) item.add("delivery_details", job.get("delivery_details"));
        if (!item.has("image_file")) item.add("image_file", new JsonArray());
        double distance = Store.distance(job, provider);
        if (distance >= 0) item.addProperty("sp_distance", String.format(Locale.ROOT, "%.1f", distance));
        return item;
    }

    /** The job's accepted bid (by bid_id; for seed jobs without one, the bid past state 11 and not 14/15). */
    static JsonObject accepted(StubServer server, JsonObject job) {
        for (JsonObject bid : bids(server, job)) {
            int state = bid.get("state_id").getAsInt();
            if (job.has("bid_id") ? text(bid, "id").equals(text(job, "bid_id")) : state != 11 && state != 14 && state != 15) return bid;
        }
        return null;
    }

    static List<JsonObject> bids(StubServer server, JsonObject job) {
        List<JsonObject> bids = new ArrayList<>();
        for (JsonElement bid : Store.all(server, "bids")) {
            if (text(bid.getAsJsonObject(), "job_id").equals(text(job, "id"))) bids.add(bid.getAsJsonObject());
        }
        return bids;
    }

    private JsonObject mine(String id, JsonObject user) {
        JsonObject job = Store.byId(server, "jobs", id);
        return job != null && Store.owns(job, "created_by_id", user) ? job : null;
    }

    private JsonObject user(String id) {
        return Store.byId(server, "users", id);
    }

    /** A form's non-empty fields, trimmed, the known numeric ones as numbers. */
    private static void copy(JsonObject form, JsonObject into) {
        for (Map.Entry<String, JsonElement> field : form.entrySet()) {
            if (!field.getValue().isJsonPrimitive() || field.getValue().getAsString().trim().isEmpty()) continue;
            JsonPrimitive value = new JsonPrimitive(field.getValue().getAsString().trim());
            into.add(field.getKey(), NUMBERS.contains(field.getKey()) ? Store.number(value) : value);
        }
    }

    /** File[file][i] parts (their URLs) as [{"file":url}]. */
    private static JsonArray files(JsonObject parts) {
        JsonArray files = new JsonArray();
        if (parts.has("file") && parts.get("file").isJsonObject()) {
            for (Map.Entry<String, JsonElement> part : parts.getAsJsonObject("file").entrySet()) {
                JsonObject file = new JsonObject();
                file.add("file", part.getValue());
                files.add(file);
            }
        }
        return files;
    }
}
