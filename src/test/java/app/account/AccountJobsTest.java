package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.mibetro.R;
import com.mibetro.activity.LoginSignUpActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.bid.ui.ChooseCompanyFragment;
import stubs.device.Device;

/** The account jobs from the launcher through the real screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Device device;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        device = new Device();
    }

    @After
    public void tearDown() {
        device.server.stop();
    }

    // J02: a number registered on this phone logs in and opens its role's main screen.
    @Test
    public void logInWithPhoneNumber() throws Exception {
        // Ties asha.n to this phone's id, so the login goes straight in; J05 leaves it unset and
        // gets the verify dialog instead.
        device.user("asha.n").addProperty("device_id", Device.ANDROID_ID);
        screen = device.launch(5);
        type(R.id.contactET, "1000000001");
        tap(R.id.loginBT);
        // Ten typed digits go to the server with "+91" in front.
        assertEquals("+911000000001", device.server.received.get("api/user/login").obj("User").get("contact_no").getAsString());
        assertEquals(CustomerMainActivity.class, screen.getClass());
    }

    // J03: a new number signs up and gets to the code screen; the server holds it with no role yet.
    @Test
    public void signUpWithPhoneNumber() throws Exception {
        signUp("9000000001");
        assertTrue(Device.screenOf(screen) instanceof OtpVerificationFragment);
        JsonObject user = find("+919000000001");
        // Role 5 holds until the role choice; J08 and J10 check it becomes 2 or 3.
        assertEquals(5, user.get("role_id").getAsInt());
        assertNotNull(device.code("+919000000001"));
    }

    // J04: the code from the SMS, then a username and password, which the server keeps; the role choice follows.
    @Test
    public void setCredentialsAfterSignUp() throws Exception {
        credentials("9000000002", "new.user", "secret123");
        assertTrue(Device.screenOf(screen) instanceof LoginTypeFragment);
        JsonObject user = find("+919000000002");
        assertEquals("new.user", user.get("username").getAsString());
        assertEquals("secret123", user.get("password").getAsString());
    }

    // J05: a registered number on a new phone: the login asks to verify, Yes opens username and password.
    @Test
    public void logInWithUsernameAndPassword() throws Exception {
        screen = device.launch(5);
        type(R.id.contactET, "1000000001");
        tap(R.id.loginBT);
        yes();
        assertTrue(Device.screenOf(screen) instanceof UpdateCredentialsFragment);
        type(R.id.userNameET, "asha.n");
        type(R.id.passwordET, "asha1234");
        tap(R.id.submitBT);
        assertEquals(CustomerMainActivity.class, screen.getClass());
        assertEquals(Device.ANDROID_ID, device.user("asha.n").get("device_id").getAsString());
        // After a username and password login, no code is left pending for the number.
        assertNull(device.code("+911000000001"));
    }

    // J06: forgot password sends a code; the new password with that code replaces the old one.
    @Test
    public void resetPasswordWithCode() throws Exception {
        screen = device.launch(5);
        type(R.id.contactET, "1000000002");
        tap(R.id.loginBT);
        yes();
        tap(R.id.forgotPasswordTV);
        assertTrue(Device.screenOf(screen) instanceof ForgotPasswordFragment);
        // The field with this id takes the new password here, and it is masked.
        assertTrue(hidden(R.id.currentPasswordT));
        type(R.id.currentPasswordT, "changed99");
        // The right code is read from what the server keeps for the number, so no SMS is needed.
        type(R.id.otpET, device.code("+911000000002"));
        tap(R.id.submitBT);
        assertEquals("changed99", device.user("ravi.k").get("password").getAsString());
        assertTrue(Device.screenOf(screen) instanceof UpdateCredentialsFragment);
    }

    // J07: the sign-up screen's terms link opens the terms page from the server.
    @Test
    public void readTermsFromSignUp() throws Exception {
        screen = device.launch(5);
        tap(R.id.signupTV);
        TextView terms = Device.shown(screen, R.id.termsTV);
        // The link is a span inside the text, not a view of its own, so its first span is clicked
        // directly.
        Device.tappable(terms);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        screen = device.settle(screen, 3);
        // The page type arrives as a query parameter, so it compares as the string "4".
        assertEquals("4", device.server.received.get("api/user/page").query.get("type"));
        assertNotNull(Device.text(screen, "Jobs are agreed between the customer and the provider"));
    }

    // J08: the role choice as a customer: the server stores role 2 and the customer's main screen opens.
    @Test
    public void chooseCustomerRole() throws Exception {
        credentials("9000000003", "new.customer", "secret123");
        tapText("Customer");
        assertEquals(2, find("+919000000003").get("role_id").getAsInt());
        assertEquals(CustomerMainActivity.class, screen.getClass());
    }

    // J10: a new provider chooses Team with its size; the server keeps both, the location step follows.
    @Test
    public void chooseProviderType() throws Exception {
        credentials("9000000004", "new.provider", "secret123");
        tapText("Service provider");
        assertEquals(3, find("+919000000004").get("role_id").getAsInt());
        assertTrue(Device.screenOf(screen) instanceof ChooseCompanyFragment);
        tapText("Team");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.no_of_personsET)).setText("4");
        screen = device.tap(screen, dialog.findViewById(R.id.saveTV), 3);
        JsonObject user = find("+919000000004");
        // Team is stored as 2; Company, in ProviderOnboardingTest, as 3.
        assertEquals(2, user.get("user_role_type").getAsInt());
        // The number of persons is kept as the typed string, not as a number.
        assertEquals("4", user.getAsJsonObject("role_type_details").get("number_person").getAsString());
        assertTrue(Device.screenOf(screen) instanceof LocationPickerFragment);
    }

    // J40: the customer's drawer switches to provider: the server role becomes 3 and provider onboarding opens.
    @Test
    public void switchRole() throws Exception {
        screen = device.signIn("asha.n", 5);
        drawerRow("Switch to service provider");
        assertEquals(3, device.user("asha.n").get("role_id").getAsInt());
        assertEquals(ServiceProviderMainActivity.class, screen.getClass());
        assertTrue(Device.screenOf(screen) instanceof ChooseCompanyFragment);
    }

    // J41: change number, then the code sent to the new number; the server holds the new number.
    @Test
    public void changeNumberWithCode() throws Exception {
        screen = device.signIn("asha.n", 5);
        drawerRow("Change phone number");
        type(R.id.currentPhoneET, "1000000001");
        type(R.id.newPhoneET, "9000000009");
        tap(R.id.saveBT);
        assertTrue(Device.screenOf(screen) instanceof OtpVerificationFragment);
        type(R.id.otpET, device.code("+919000000009"));
        tap(R.id.submitBT);
        assertEquals("+919000000009", device.user("asha.n").get("contact_no").getAsString());
    }

    // J48: Logout, the last drawer row (referral programme off), logs out customer and provider alike.
    @Test
    public void logOutFromDrawer() throws Exception {
        // Each pass signs in afresh, so both accounts must reach Logout through the same drawer.
        for (String user : new String[]{"asha.n", "meera"}) {
            screen = device.signIn(user, 5);
            drawerRow("Logout");
            // The logout request must carry the signed-in user, checked by username.
            assertEquals(user, device.server.received.get("api/user/logout").user.get("username").getAsString());
            assertEquals(LoginSignUpActivity.class, screen.getClass());
        }
    }

    // Phone number checks (login and sign-up share them) and the terms box: nothing is sent until they pass.
    @Test
    public void phoneNumberAndTermsChecks() throws Exception {
        screen = device.launch(5);
        tap(R.id.loginBT);
        // An empty number and a 7-digit one are refused in the field itself, before any request.
        assertEquals("Please enter the phone number", Device.error(screen, R.id.contactET));
        type(R.id.contactET, "1234567");
        tap(R.id.loginBT);
        assertEquals("Please enter a valid phone number", Device.error(screen, R.id.contactET));
        assertNull(device.server.received.get("api/user/login"));
        tap(R.id.signupTV);
        type(R.id.contactET, "9000000005");
        // The terms box is left unticked here; the message is a snackbar, not a field error.
        assertTrue(tapAndSee(R.id.registerBT, "Please agree to our terms and conditions"));
        assertNull(device.server.received.get("api/user/signup"));
    }

    // Login with a number the server does not know offers sign-up; sign-up with a registered one offers its login.
    @Test
    public void unknownAndRegisteredNumbers() throws Exception {
        screen = device.launch(5);
        type(R.id.contactET, "9000000006");
        tap(R.id.loginBT);
        yes();
        assertTrue(Device.screenOf(screen) instanceof SignUpFragment);
        type(R.id.contactET, "1000000001");
        // The registered number is typed on the sign-up screen with the terms ticked, so only the
        // server can refuse it.
        tap(R.id.termsCB);
        tap(R.id.registerBT);
        // The message sits in a dialog's window, so that window's views are searched, not the
        // activity's.
        assertNotNull(Device.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof TextView
                && ((TextView) v).getText().toString().equals("This number is already registered")));
        yes();
        assertTrue(Device.screenOf(screen) instanceof UpdateCredentialsFragment);
        assertNotNull(Device.shown(screen, R.id.forgotPasswordTV));
    }

    // The sign-up code: empty asks for it, a wrong one is refused and the screen stays; the right one goes on.
    @Test
    public void signUpCodeChecks() throws Exception {
        signUp("9000000007");
        tap(R.id.submitBT);
        assertEquals("Please enter the code", Device.error(screen, R.id.otpET));
        String right = device.code("+919000000007");
        // A wrong code that can never match: if the right one is "0000", "1111" is typed,
        // otherwise "0000".
        type(R.id.otpET, right.equals("0000") ? "1111" : "0000");
        assertTrue(tapAndSee(R.id.submitBT, "Wrong otp entered"));
        assertTrue(Device.screenOf(screen) instanceof OtpVerificationFragment);
        type(R.id.otpET, right);
        tap(R.id.submitBT);
        assertTrue(Device.screenOf(screen) instanceof UpdateCredentialsFragment);
    }

    // Username and password rules, then a username another account has: nothing is saved.
    @Test
    public void credentialChecksAndTakenUsername() throws Exception {
        // Both fields empty: submit stops at the username first.
        credentials("9000000008", "", "");
        assertEquals("Please enter the username", Device.error(screen, R.id.userNameET));
        type(R.id.userNameET, "ab_");
        tap(R.id.submitBT);
        assertEquals("Please enter a valid username", Device.error(screen, R.id.userNameET));
        type(R.id.userNameET, "new.user");
        tap(R.id.submitBT);
        assertEquals("Please enter the password", Device.error(screen, R.id.passwordET));
        type(R.id.passwordET, "short");
        tap(R.id.submitBT);
        assertEquals("Password should be at least 8 characters", Device.error(screen, R.id.passwordET));
        // None of the refused submits reached the server.
        assertNull(device.server.received.get("api/user/update-credentials"));
        // ravi.k already belongs to another account on the server.
        type(R.id.userNameET, "ravi.k");
        type(R.id.passwordET, "secret123");
        assertTrue(tapAndSee(R.id.submitBT, "This username is taken"));
        assertTrue(Device.screenOf(screen) instanceof UpdateCredentialsFragment);
        // The refused save leaves the record without any username key.
        assertFalse(find("+919000000008").has("username"));
    }

    // Reset password: password rules, an empty code, then a wrong code: the password stays.
    @Test
    public void resetPasswordChecks() throws Exception {
        screen = device.launch(5);
        type(R.id.contactET, "1000000002");
        tap(R.id.loginBT);
        yes();
        tap(R.id.forgotPasswordTV);
        tap(R.id.submitBT);
        assertEquals("Please enter the password", Device.error(screen, R.id.currentPasswordT));
        type(R.id.currentPasswordT, "short");
        tap(R.id.submitBT);
        assertEquals("Password should be at least 8 characters", Device.error(screen, R.id.currentPasswordT));
        type(R.id.currentPasswordT, "changed99");
        tap(R.id.submitBT);
        assertEquals("Please enter the code", Device.error(screen, R.id.otpET));
        type(R.id.otpET, device.code("+911000000002").equals("0000") ? "1111" : "0000");
        assertTrue(tapAndSee(R.id.submitBT, "Wrong otp entered"));
        // ravi1234 is ravi.k's password before the reset; a wrong code must leave it.
        assertEquals("ravi1234", device.user("ravi.k").get("password").getAsString());
    }

    // Change number: a short new number, then one another account has, are refused; no code screen opens.
    @Test
    public void changeNumberChecks() throws Exception {
        screen = device.signIn("asha.n", 5);
        drawerRow("Change phone number");
        type(R.id.currentPhoneET, "1000000001");
        type(R.id.newPhoneET, "1234567");
        assertTrue(tapAndSee(R.id.saveBT, "Please enter a valid new phone number"));
        type(R.id.newPhoneET, "1000000002");
        // 1000000002 is ravi.k's number, so the server refuses it.
        assertTrue(tapAndSee(R.id.saveBT, "This number is already registered"));
        assertTrue(Device.screenOf(screen) instanceof ChangeContactFragment);
        // The number is unchanged after both refusals.
        assertEquals("+911000000001", device.user("asha.n").get("contact_no").getAsString());
    }

    private void signUp(String digits) throws Exception {
        screen = device.launch(5);
        tap(R.id.signupTV);
        type(R.id.contactET, digits);
        tap(R.id.termsCB);
        tap(R.id.registerBT);
    }

    private void credentials(String digits, String username, String password) throws Exception {
        signUp(digits);
        // The code is looked up under "+91" and the digits, e.g. "9000000001" gives
        // "+919000000001".
        type(R.id.otpET, device.code("+91" + digits));
        tap(R.id.submitBT);
        // The password field masks what is typed before anything goes into it.
        assertTrue(hidden(R.id.passwordET));
        type(R.id.userNameET, username);
        type(R.id.passwordET, password);
        tap(R.id.submitBT);
    }

    private JsonObject find(String number) {
        return device.record("users", "contact_no", number);
    }

    private void type(int id, String text) {
        ((TextView) Device.shown(screen, id)).setText(text);
    }

    private void tap(int id) throws Exception {
        // The screen is taken from the tap each time, since a tap can bring another activity to
        // the front.
        screen = device.tap(screen, Device.shown(screen, id), 3);
    }

    /** Taps and watches for the message (a snackbar shows for two seconds). */
    private boolean tapAndSee(int id, String message) throws Exception {
        // Nothing is settled after the tap, so the short-lived message is looked for before it can
        // go.
        screen = device.tap(screen, Device.shown(screen, id), 0);
        return Device.soonShows(screen, message);
    }

    /** The field shows dots in place of what is typed. */
    private boolean hidden(int id) {
        return ((TextView) Device.shown(screen, id)).getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /** Taps the row (the clickable view) that shows this text. */
    private void tapText(String text) throws Exception {
        screen = device.tap(screen, Device.clickable(Device.text(screen, text)), 3);
    }

    private void yes() throws Exception {
        // The latest dialog is taken to be an AlertDialog; its positive button is Yes.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        screen = device.tap(screen, dialog.getButton(DialogInterface.BUTTON_POSITIVE), 3);
    }

    /** Opens the drawer with the toolbar's button, scrolls to the row as a finger would and taps it. */
    private void drawerRow(String text) throws Exception {
        screen = device.openDrawer(screen);
        View row = Device.text(screen, text);
        assertNotNull(text + " not in the drawer", row);
        // Scrolls the drawer at once so the whole row comes into view, as a finger would scroll.
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        screen = device.settle(screen, 1);
        Rect seen = new Rect();
        // The row counts as reachable only if it is visible at its full height, not cut off at the
        // screen's bottom.
        assertTrue(text + " below the screen", row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight());
        tapText(text);
    }
}
