// Part of the stand-in for the app's server (see StubServer): paying for an offer (cash or
// online; nothing is charged), a provider's dues, disputes and a provider's bank details.
package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paying for an offer schedules the job (2, bid 12; payment_method 1 cash or 2 online). Seed
 * settings.payment holds the cash-payment texts and limits; "payments" records each payment
 * ({job_id, bid_id, amount, type_id 1 cash, 2 online, 3 provider's dues, transaction_id}) and
 * "disputes" each dispute ({job_id, reason, ticket_number}).
 */
class Payments {

    private final StubServer server;

    Payments(StubServer server) {
        this.server = server;
        server.secured("api/payment-transaction/cash-payment-message", this::cashMessage);
        server.secured("api/payment-transaction/payment-cash", this::payCash);
        server.secured("api/payment-transaction/payment-online", this::payOnline);
        server.secured("api/payment-transaction/dispute-request", this::dispute);
        server.secured("api/bank-details/add", this::addBank);
    }

    /** Reply: bank_detail and cash_message (HTML), cod_extra_cost, razorpay_api_key, max_amount_for_cash_payment_option. */
    private JsonObject cashMessage(StubServer.Call call) {
        JsonObject reply = ok("Cash payment");
        for (String key : new String[]{"bank_detail", "cash_message", "cod_extra_cost", "razorpay_api_key", "max_amount_for_cash_payment_option"}) {
            reply.addProperty(key, text(settings(), key));
        }
        return reply;
    }

    /** jid (job), bid, type=1: the customer will pay the offer's amount in cash. */
    private JsonObject payCash(StubServer.Call call) {
        JsonObject job = Store.byId(server, "jobs", call.query.get("jid"));
        JsonObject bid = Store.byId(server, "bids", call.query.get("bid"));
        String error = payable(job, bid, call.user);
        if (error != null) return fail(error);
        double limit = Store.decimal(settings(), "max_amount_for_cash_payment_option");
        if (Store.decimal(bid, "bid_cost") > limit) return fail("Cash payment is not available above \u20b9" + text(settings(), "max_amount_for_cash_payment_option"));
        record(job, bid, call, Integer.parseInt(call.query.getOrDefault("type", "1")), null);
        job.addProperty("payment_method", 1);
        job.add("cod_extra_cost", settings().get("cod_extra_cost"));
        CustomerJobs.accept(server, job, bid, 2, 12);
        return ok("Job #" + text(job, "id") + " is scheduled; pay \u20b9" + text(bid, "bid_cost") + " in cash");
    }

    /**
     * {"PaymentTransaction":{transaction_id, amount, currency, job_id}}: from the job's customer, the
     * offer of that amount (or the one already accepted) is paid; from a provider, the dues on
     * their home card for the job.
     */
    private JsonObject payOnline(StubServer.Call call) {
        JsonObject form = call.obj("PaymentTransaction");
        JsonObject job = Store.byId(server, "jobs", text(form, "job_id"));
        String transaction = text(form, "transaction_id"), amount = String.valueOf(text(form, "amount")).trim();
        if (job == null) return fail("No such job");
        if (transaction == null || transaction.isEmpty() || !amount.matches("[0-9]+(\\.[0-9]+)?")) return fail("The payment could not be verified");
        if (Store.find(Store.all(server, "payments"), "transaction_id", transaction) != null) return fail("This payment has already been recorded");
        if (Store.owns(job, "created_by_id", call.user)) {
            JsonObject bid = CustomerJobs.accepted(server, job);
            if ("1".equals(text(job, "state_id"))) {
                for (JsonObject b : CustomerJobs.bids(server, job)) {
                    if ("11".equals(text(b, "state_id")) && Store.decimal(b, "bid_cost") == Double.parseDouble(amount)) bid = b;
                }
            }
            String error = bid == null ? "No offer on job #" + text(job, "id") + " is for \u20b9" + amount : payable(job, bid, call.user);
            if (error != null) return fail(error);
            if (Store.decimal(bid, "bid_cost") != Double.parseDouble(amount)) return fail("The amount due is \u20b9" + text(bid, "bid_cost"));
            record(job, bid, call, 2, transaction);
            job.addProperty("payment_method", 2);
            CustomerJobs.accept(server, job, bid, 2, 12);
            return ok("Payment received; job #" + text(job, "id") + " is scheduled");
        }
        JsonObject card = null;
        for (JsonElement warning : Store.all(server, "warnings")) {
            JsonObject w = warning.getAsJsonObject();
            if (Store.owns(w, "to_user_id", call.user) && "CLICK:OPEN-PAYMENT-FRAGMENT".equals(text(w, "click_type")) && text(job, "id").equals(text(w, "job_id"))) card = w;
        }
        if (card == null) return fail("Nothing is due for job #" + text(job, "id"));
        if (Store.decimal(card, "amount") != Double.parseDouble(amount)) return fail("The amount due is \u20b9" + text(card, "amount"));
        record(job, null, call, 3, transaction);
        Store.dropCards(server, call.user, "click_type", "CLICK:OPEN-PAYMENT-FRAGMENT", text(job, "id"));
        return ok("Your payment for job #" + text(job, "id") + " has been received");
    }

    /** job_id, {"DisputeService":{"reason"}}: a scheduled or completed job goes to dispute (8, bid 18) with a ticket. */
    private JsonObject dispute(StubServer.Call call) {
        JsonObject job = Store.byId(server, "jobs", call.query.get("job_id"));
        JsonObject bid = job == null || !Store.owns(job, "created_by_id", call.user) ? null : CustomerJobs.accepted(server, job);
        String reason = text(call.obj("DisputeService"), "reason");
        if (bid == null) return fail("No such job");
        if ("8".equals(text(job, "state_id"))) return fail("Job #" + text(job, "id") + " is already disputed, ticket " + text(job, "ticket_number"));
        if (!"2".equals(text(job, "state_id")) && !"3".equals(text(job, "state_id")) && !"5".equals(text(job, "state_id"))) {
            return fail("Only a scheduled or completed job can be disputed");
        }
        if (reason == null || reason.trim().isEmpty()) return fail("Please describe the problem");
        JsonObject dispute = Store.create(server, "disputes", call.user);
        dispute.addProperty("ticket_number", "TKT" + (1000 + dispute.get("id").getAsInt()));
        dispute.add("job_id", job.get("id"));
        dispute.addProperty("reason", reason.trim());
        job.addProperty("state_id", 8);
        job.remove("completion_requested");
        job.add("ticket_number", dispute.get("ticket_number"));
        bid.addProperty("state_id", 18);
        bid.add("ticket_number", dispute.get("ticket_number"));
        Store.notify(server, bid.get("created_by_id"), "Dispute raised", "The customer raised a dispute for job #" + text(job, "id") + ".", job.get("id"));
        return ok("Your dispute has been raised, ticket " + text(dispute, "ticket_number"));
    }

    /** {"BankDetails":{beneficiary_name, ifsc_code, account_number}}: reply detail (the profile). */
    private JsonObject addBank(StubServer.Call call) {
        JsonObject form = call.obj("BankDetails");
        String name = text(form, "beneficiary_name"), ifsc = text(form, "ifsc_code"), account = text(form, "account_number");
        if (Store.blank(form, "beneficiary_name")) return fail("Please enter the account holder's name");
        if (ifsc == null || !ifsc.trim().toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) return fail("Invalid IFSC code");
        if (account == null || !account.trim().matches("[0-9]{9,18}")) return fail("Invalid account number");
        JsonObject old = call.user.has("bank_account") ? call.user.getAsJsonObject("bank_account") : new JsonObject();
        JsonObject bank = new JsonObject();
        bank.add("id", call.user.get("id"));
        bank.addProperty("beneficiary_name", name.trim());
        bank.addProperty("ifsc_code", ifsc.trim().toUpperCase());
        bank.addProperty("account_number", account.trim());
        bank.addProperty("state_id", 1);
        bank.addProperty("created_on", text(old, "created_on") == null ? Store.now() : text(old, "created_on"));
        bank.addProperty("updated_on", Store.now());
        bank.add("created_by_id", call.user.get("id"));
        call.user.add("bank_account", bank);
        Store.dropCards(server, call.user, "type", "BANK:MISSING-INFO", null);
        JsonObject reply = Accounts.detail(Accounts.profile(server, call.user));
        reply.addProperty("success", "Your bank details have been saved");
        return reply;
    }

    /** Why the customer cannot pay for this bid now, or null: an open offer on a new job, or the accepted one awaiting payment. */
    private String payable(JsonObject job, JsonObject bid, JsonObject user) {
        if (job == null || !Store.owns(job, "created_by_id", user)) return "No such job";
        if (bid == null || !text(bid, "job_id").equals(text(job, "id"))) return "No such offer";
        boolean open = "1".equals(text(job, "state_id")) && "11".equals(text(bid, "state_id"));
        boolean accepted = "7".equals(text(job, "state_id")) && "16".equals(text(bid, "state_id"));
        return open || accepted ? null : "Job #" + text(job, "id") + " has already been paid for or closed";
    }

    private void record(JsonObject job, JsonObject bid, StubServer.Call call, int type, String transaction) {
        JsonObject payment = Store.create(server, "payments", call.user);
        payment.add("job_id", job.get("id"));
        if (bid != null) payment.add("bid_id", bid.get("id"));
        payment.addProperty("amount", bid != null ? text(bid, "bid_cost") : text(call.obj("PaymentTransaction"), "amount"));
        payment.addProperty("type_id", type);
        if (transaction != null) payment.addProperty("transaction_id", transaction);
    }

    private JsonObject settings() {
        JsonObject settings = server.data.getAsJsonObject("settings");
        return settings.has("payment") ? settings.getAsJsonObject("payment") : new JsonObject();
    }
}
