// Part of the stand-in for the app's server (see StubServer): what a service provider sees of the
// jobs: new job alerts, their own bids by tab, and the cards on their home screen.
package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * Seed "jobs" are the customers' posts, "bids" the providers' bids on them (state 11 submitted,
 * 12 scheduled, 13 completed, 14 not accepted, 15 cancelled, 16 payment pending, 18 dispute) and
 * "warnings" the home cards, each for one to_user_id.
 */
class ProviderJobs {

    private static final int PAGE_SIZE = 10;
    /** The bid states on each My jobs tab: 1 new, 2 scheduled, 3 completed. */
    private static final List<List<Integer>> TABS = Arrays.asList(Arrays.asList(11, 14, 15), Arrays.asList(12, 16), Arrays.asList(13, 18));

    private final StubServer server;

    ProviderJobs(StubServer server) {
        this.server = server;
        for (String key : new String[]{"jobs", "bids", "warnings"}) {
            if (!server.data.has(key)) server.data.add(key, new JsonArray());
        }
        server.secured("api/jobs/job-alerts", this::jobAlerts);
        server.secured("api/jobs/decline-alert", this::declineAlert);
        server.secured("api/bids/my-bids", this::myBids);
        server.secured("api/bids/archive", this::archive);
        server.secured("api/user/warnings", this::warnings);
    }

    /** Open jobs (state 1) in the provider's services that they have neither bid on nor declined. */
    private JsonObject jobAlerts(StubServer.Call call) {
        List<String> services = Arrays.asList(String.valueOf(text(call.user, "sub-categories")).split("\\s*,\\s*"));
        JsonArray alerts = new JsonArray();
        for (int i = all("jobs").size() - 1; i >= 0; i--) {
            JsonObject job = all("jobs").get(i).getAsJsonObject();
            if ("1".equals(text(job, "state_id")) && services.contains(text(job, "subcategory_id"))
                    && bid(text(job, "id"), call.user) == null && !declined(job).contains(call.user.get("id"))) {
                alerts.add(withCustomer(job, false));
            }
        }
        return page(alerts, call.query.get("page"));
    }

    private JsonObject declineAlert(StubServer.Call call) {
        JsonObject job = job(call.query.get("job_id"));
        if (job == null) return fail("No such job");
        if (!declined(job).contains(call.user.get("id"))) declined(job).add(call.user.get("id"));
        return ok("The job alert has been removed");
    }

    /** The provider's bids in the tab's states, each on its job as bid_user, newest first. */
    private JsonObject myBids(StubServer.Call call) {
        int tab = Integer.parseInt(call.query.getOrDefault("type", "1"));
        JsonArray jobs = new JsonArray();
        for (int i = all("bids").size() - 1; i >= 0; i--) {
            JsonObject bid = all("bids").get(i).getAsJsonObject();
            JsonObject job = job(text(bid, "job_id"));
            if (job != null && text(bid, "created_by_id").equals(text(call.user, "id")) && !bid.has("archived")
                    && tab >= 1 && tab <= TABS.size() && TABS.get(tab - 1).contains(bid.get("state_id").getAsInt())) {
                JsonObject item = withCustomer(job, bid.get("state_id").getAsInt() != 11);
                item.add("bid_user", bid);
                jobs.add(item);
            }
        }
        return page(jobs, call.query.get("page"));
    }

    /** Only a bid the customer did not accept (state 14) can be archived. */
    private JsonObject archive(StubServer.Call call) {
        JsonObject bid = bid(call.query.get("job_id"), call.user);
        if (bid == null) return fail("No such bid");
        if (bid.get("state_id").getAsInt() != 14) return fail("Only a bid that was not accepted can be archived");
        bid.addProperty("archived", true);
        return ok("The bid has been archived");
    }

    private JsonObject warnings(StubServer.Call call) {
        JsonArray mine = new JsonArray();
        for (JsonElement warning : all("warnings")) {
            if (text(warning.getAsJsonObject(), "to_user_id").equals(text(call.user, "id"))) mine.add(warning);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.add("list", mine);
        return reply;
    }

    /** page: 0-based; the reply carries _meta.pageCount as the app pages by it. */
    private static JsonObject page(JsonArray items, String page) {
        int from = (page == null ? 0 : Integer.parseInt(page)) * PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, items.size()); i++) list.add(items.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("pageCount", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.add("list", list);
        reply.add("_meta", meta);
        return reply;
    }

    /** A copy of the job with its customer's name, and their number once a bid is accepted. */
    private JsonObject withCustomer(JsonObject job, boolean withContact) {
        JsonObject item = job.deepCopy();
        item.remove("declined_by");
        JsonObject customer = new JsonObject();
        for (JsonElement user : all("users")) {
            JsonObject u = user.getAsJsonObject();
            if (text(u, "id").equals(text(job, "created_by_id"))) {
                customer.add("id", u.get("id"));
                customer.add("full_name", u.get("full_name"));
                customer.add("profile_pic", u.get("profile_pic"));
                if (withContact) customer.add("contact_no", u.get("contact_no"));
            }
        }
        item.add("created_details", customer);
        return item;
    }

    private JsonObject job(String id) {
        for (JsonElement job : all("jobs")) {
            if (text(job.getAsJsonObject(), "id").equals(id)) return job.getAsJsonObject();
        }
        return null;
    }

    private JsonObject bid(String jobId, JsonObject provider) {
        for (JsonElement bid : all("bids")) {
            JsonObject b = bid.getAsJsonObject();
            if (text(b, "job_id").equals(jobId) && text(b, "created_by_id").equals(text(provider, "id"))) return b;
        }
        return null;
    }

    private static JsonArray declined(JsonObject job) {
        if (!job.has("declined_by")) job.add("declined_by", new JsonArray());
        return job.getAsJsonArray("declined_by");
    }

    private JsonArray all(String key) {
        return server.data.getAsJsonArray(key);
    }
}
