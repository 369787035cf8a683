// Part of the stand-in for the app's server (see StubServer): the account endpoints, api/user/*.
package server;

import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Sign-up and sign-in by phone number. A one-time code goes to the server's log in place of the
 * SMS; verify-otp checks it and signs the number in. Login needs a registered number on the device
 * it was registered on (another device gets error_code VERIFY); security-verification
 * (username and password) or new credentials after a code move the account to a new device.
 */
class Accounts {

    private static final String[] PRIVATE = {"password", "device_id", "device_token", "new_contact_no"};
    private static final Set<String> FIXED = Set.of("id", "password", "username", "contact_no", "BankDetails", "document_file");

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Set<String> verified = new HashSet<>();

    Accounts(StubServer server) {
        this.server = server;
        server.open("api/user/signup", this::signup);
        server.open("api/user/resend-otp", this::resendOtp);
        server.open("api/user/verify-otp", this::verifyOtp);
        server.open("api/user/login", this::login);
        server.open("api/user/security-verification", this::securityVerification);
        server.open("api/user/update-credentials", this::updateCredentials);
        server.open("api/user/change-password-app", this::changePassword);
        server.open("api/user/page", this::page);
        server.secured("api/user/get-profile", this::getProfile);
        server.secured("api/user/get", this::get);
        server.secured("api/user/update-profile", this::updateProfile);
        server.secured("api/user/change-contact-no", this::changeContact);
        server.secured("api/user/set-role-type", this::setRoleType);
        server.secured("api/user/logout", this::logout);
    }

    private JsonObject signup(StubServer.Call call) {
        String number = text(call.obj("User"), "contact_no");
        if (number == null || number.isEmpty()) return fail("Please enter your phone number");
        JsonObject user = find("contact_no", number);
        if (user != null && user.has("password")) {
            JsonObject reply = fail("This number is already registered");
            reply.addProperty("key", 1);
            return reply;
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", users().size() == 0 ? 1 : users().get(users().size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
            user.addProperty("contact_no", number);
            user.addProperty("role_id", 5);
            // The languages a provider may choose as preferred (personal information), as the seed users have them.
            user.add("language_options", JsonParser.parseString("[{'id':1,'name':'English','is_selected':true},"
                    + "{'id':2,'name':'Malayalam','is_selected':false}]"));
            user.addProperty("created_on", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            users().add(user);
        }
        setDevice(user, call.obj("User"), call.obj("DeviceDetail"));
        sendCode(number);
        return ok("A verification code has been sent to " + number);
    }

    private JsonObject resendOtp(StubServer.Call call) {
        String number = text(call.obj("Otp"), "contact_no");
        if (find("contact_no", number) == null && find("new_contact_no", number) == null) return fail("This number is not registered");
        sendCode(number);
        return ok("OTP sent");
    }

    /** {"User":{"contact_no","otp"}}: a new number is changed to, any other is verified and signed in. */
    private JsonObject verifyOtp(StubServer.Call call) {
        String number = text(call.obj("User"), "contact_no");
        if (!checkCode(number, text(call.obj("User"), "otp"))) return fail("Wrong otp entered");
        JsonObject changing = find("new_contact_no", number);
        if (changing != null) {
            changing.addProperty("contact_no", number);
            changing.remove("new_contact_no");
            return ok("Your phone number has been changed");
        }
        verified.add(number);
        return session(find("contact_no", number), "Your phone number has been verified");
    }

    private JsonObject login(StubServer.Call call) {
        JsonObject form = call.obj("User");
        JsonObject user = find("contact_no", text(form, "contact_no"));
        if (user == null || !user.has("password")) return loginFailure("SIGN_UP", "This number is not registered. Sign up now?");
        if (!Objects.equals(text(user, "device_id"), text(form, "device_id"))) {
            return loginFailure("VERIFY", "This phone is new to your account. Verify it now?");
        }
        setDevice(user, form, call.obj("LoginForm"));
        return session(user, "Logged in");
    }

    private JsonObject securityVerification(StubServer.Call call) {
        JsonObject form = call.obj("LoginForm");
        JsonObject user = find("contact_no", text(call.obj("User"), "contact_no"));
        if (user == null || !Objects.equals(text(user, "username"), text(form, "username"))
                || !Objects.equals(text(user, "password"), text(form, "password"))) {
            return fail("Wrong username or password");
        }
        setDevice(user, call.obj("User"), form);
        return session(user, "Logged in");
    }

    private JsonObject updateCredentials(StubServer.Call call) {
        JsonObject form = call.obj("User");
        String number = text(form, "contact_no");
        // A signed-in user may change their own credentials (profile screen) without a new code.
        boolean own = call.user != null && number != null && number.equals(text(call.user, "contact_no"));
        if (!verified.contains(number) && !own) return fail("Please verify your phone number first");
        JsonObject owner = find("username", text(form, "username"));
        if (owner != null && !number.equals(text(owner, "contact_no"))) return fail("This username is taken");
        JsonObject user = find("contact_no", number);
        user.addProperty("username", text(form, "username"));
        user.addProperty("password", text(form, "password"));
        setDevice(user, form, call.obj("DeviceDetail"));
        return StubServer.reply(200, "message", "Your username and password have been saved");
    }

    private JsonObject changePassword(StubServer.Call call) {
        String number = text(call.body, "contact_no");
        JsonObject user = find("contact_no", number);
        if (user == null) return fail("This number is not registered");
        if (!checkCode(number, text(call.body, "otp"))) return fail("Wrong otp entered");
        user.addProperty("password", text(call.body, "password"));
        return ok("Your password has been changed");
    }

    private JsonObject page(StubServer.Call call) {
        for (JsonElement page : server.data.getAsJsonArray("pages")) {
            if (text(page.getAsJsonObject(), "type").equals(call.query.get("type"))) return detail(page.getAsJsonObject());
        }
        return fail("No page of this type");
    }

    private JsonObject getProfile(StubServer.Call call) {
        setDevice(call.user, call.obj("User"), call.obj("DeviceDetail"));
        return detail(profile(server, call.user));
    }

    private JsonObject get(StubServer.Call call) {
        JsonObject user = find("id", call.query.get("id"));
        return user == null ? fail("No such user") : detail(profile(server, user));
    }

    /** Copies the User fields sent (JSON or multipart; a file arrives as its URL) onto the user. */
    private JsonObject updateProfile(StubServer.Call call) {
        JsonObject form = call.obj("User");
        for (Map.Entry<String, JsonElement> field : form.entrySet()) {
            if (FIXED.contains(field.getKey())) continue;
            JsonElement old = call.user.get(field.getKey()), value = field.getValue();
            // A form sends every value as text; a field the profile holds as a number stays one.
            if (old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber() && value.isJsonPrimitive()
                    && value.getAsString().matches("-?[0-9]+(\\.[0-9]+)?")) {
                value = new JsonPrimitive(new BigDecimal(value.getAsString()));
            }
            call.user.add(field.getKey(), value);
        }
        if (form.has("BankDetails")) {
            JsonObject bank = form.getAsJsonObject("BankDetails");
            bank.add("beneficiary_name", form.get("beneficiary_name"));
            call.user.add("bank_account", bank);
        }
        if (form.has("document_file")) {
            // An uploaded document joins the user's documents, each {id, file}.
            if (!call.user.has("document_file")) call.user.add("document_file", new JsonArray());
            JsonObject document = new JsonObject();
            document.addProperty("id", Store.nextId(call.user.getAsJsonArray("document_file")));
            document.add("file", form.get("document_file"));
            call.user.getAsJsonArray("document_file").add(document);
        }
        JsonObject reply = detail(profile(server, call.user));
        reply.addProperty("success", "Your profile has been updated");
        return reply;
    }

    private JsonObject changeContact(StubServer.Call call) {
        String number = text(call.obj("User"), "newContactno");
        if (number == null || find("contact_no", number) != null) return fail("This number is already registered");
        call.user.addProperty("new_contact_no", number);
        sendCode(number);
        return ok("A verification code has been sent to " + number);
    }

    private JsonObject setRoleType(StubServer.Call call) {
        call.user.addProperty("user_role_type", Integer.parseInt(call.query.get("role")));
        if (call.body.has("SpCompanyDetail")) call.user.add("role_type_details", call.obj("SpCompanyDetail"));
        return ok("Your account type has been saved");
    }

    private JsonObject logout(StubServer.Call call) {
        server.sessions.remove(call.token);
        return ok("You have been logged out");
    }

    private JsonArray users() {
        return server.data.getAsJsonArray("users");
    }

    JsonObject find(String key, String value) {
        for (JsonElement user : users()) {
            if (value != null && value.equals(text(user.getAsJsonObject(), key))) return user.getAsJsonObject();
        }
        return null;
    }

    private void sendCode(String number) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(number, code);
        server.log.println("OTP for " + number + ": " + code);
    }

    private boolean checkCode(String number, String code) {
        return code != null && code.equals(codes.get(number)) && codes.remove(number) != null;
    }

    private static void setDevice(JsonObject user, JsonObject form, JsonObject device) {
        if (form.has("device_id")) user.add("device_id", form.get("device_id"));
        if (device.has("device_token")) user.add("device_token", device.get("device_token"));
    }

    private JsonObject session(JsonObject user, String message) {
        String token = UUID.randomUUID().toString();
        server.sessions.put(token, user);
        JsonObject reply = ok(message);
        reply.addProperty("access-token", token);
        reply.add("user_detail", profile(server, user));
        return reply;
    }

    private static JsonObject loginFailure(String code, String message) {
        JsonObject reply = fail(message);
        reply.addProperty("error_code", code);
        return reply;
    }

    static JsonObject detail(JsonObject detail) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.add("detail", detail);
        return reply;
    }

    /** The user as the app sees them: no private fields, a zero rating while unrated, and empty bank details while none are given. */
    static JsonObject profile(StubServer server, JsonObject user) {
        JsonObject profile = user.deepCopy();
        for (String key : PRIVATE) profile.remove(key);
        if (!profile.has("avg_rating")) profile.add("avg_rating", Store.rating(0, 0, 0, 0));
        // A user without bank details gets an empty bank_account, which the bank details screen reads.
        if (!profile.has("bank_account")) profile.add("bank_account", new JsonObject());
        // The most a provider may bid on one job; the bid form checks every total against it.
        if (!profile.has("max_bid_amount")) profile.addProperty("max_bid_amount", "100000");
        // The Razorpay key the app opens its checkout with (online payments) comes with the profile.
        JsonObject payment = server.data.getAsJsonObject("settings").getAsJsonObject("payment");
        if (payment != null) profile.add("razorpay_api_key", payment.get("razorpay_api_key"));
        // The app's page in the store (StorePage): Rate the app opens it, the update check reads it.
        profile.addProperty("android_store_rating_url", server.storePage());
        return profile;
    }
}
