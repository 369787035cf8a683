package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.mibetro.R;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.bid.ui.HourlyRateFragment;
import stubs.device.Device;

/** A new provider's onboarding after sign-up: services (J12), rates (J13), personal information and bank (J14). */
@RunWith(RobolectricTestRunner.class)
public class ProviderOnboardingTest {

    /**
     * The part after the first three characters ("+91") is what gets typed: 9000000021.
     */
    private static final String NUMBER = "+919000000021";
    private Device device;
    private Activity screen;

    @Before
    public void setUp() throws Exception {
        device = new Device();
        // The phone's GPS fix and the address its geocoder gives, for the base-location map.
        device.gpsFix(9.9658, 76.2421);
        device.geocodes("Fort Kochi");
    }

    @After
    public void tearDown() {
        device.server.stop();
    }

    // J12: the services ticked in the category list are saved; the rates screen follows.
    @Test
    public void chooseServices() throws Exception {
        toServices();
        tapRow("Home repair");
        tapRow("electrical");
        tapRow("Cleaning");
        tapRow("house cleaning");
        tap(R.id.nextBT);
        // Each category row opens its list before its subcategory can be ticked; the ids go
        // comma-joined.
        assertEquals("4,5", device.server.received.get("api/subcategories/add-services").body
                .getAsJsonObject("UserServiceCategory").get("sub_category_id").getAsString());
        assertEquals("4,5", user().get("sub-categories").getAsString());
        assertTrue(Device.screenOf(screen) instanceof HourlyRateFragment);
        // Back to the list and Next again: the same services are sent once each.
        screen.onBackPressed();
        screen = device.settle(screen, 3);
        tap(R.id.nextBT);
        assertEquals("4,5", device.server.received.get("api/subcategories/add-services").body
                .getAsJsonObject("UserServiceCategory").get("sub_category_id").getAsString());
    }

    // J13: the rate and rate type typed for the service are saved; personal information follows.
    @Test
    public void setRates() throws Exception {
        toRates();
        JsonObject service = user().getAsJsonArray("sub-category_details").get(0).getAsJsonObject();
        assertEquals("350", service.get("rate").getAsString());
        assertEquals(1, service.get("rate_type").getAsInt());
        assertTrue(Device.screenOf(screen) instanceof ProfileFormFragment);
    }

    // J14: name, email, birth date, preferred language and bank details are saved, then the extras; provider main opens.
    @Test
    public void personalInformationAndBank() throws Exception {
        toRates();
        fillForm("Nila Provider", "nila@example.com", 1990, "123456789012");
        tap(R.id.submitBT);
        AlertDialog saved = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ticks the general box in the saved dialog; the server then receives general as 1.
        screen = device.tap(screen, saved.findViewById(R.id.generalCB), 1);
        screen = device.tap(screen, saved.getButton(DialogInterface.BUTTON_POSITIVE), 5);
        JsonObject user = user();
        assertEquals("Nila Provider", user.get("full_name").getAsString());
        assertEquals("nila@example.com", user.get("email").getAsString());
        // DatePicker months start at 0, so updateDate(1990, 4, 15) is 15 May 1990.
        assertEquals("1990-05-15", user.get("date_of_birth").getAsString());
        assertEquals(1, user.get("language_id").getAsInt());
        assertEquals("SBIN0001234", user.getAsJsonObject("bank_account").get("ifsc_code").getAsString());
        assertEquals("123456789012", user.getAsJsonObject("bank_account").get("account_number").getAsString());
        assertEquals(1, device.server.received.get("api/subcategories/additionals").body
                .getAsJsonObject("AdditionalSubcategory").get("general").getAsInt());
        assertEquals(ServiceProviderMainActivity.class, screen.getClass());
    }

    // Rates: a service without a rate is refused; personal information: name, email, age and account re-entry checks.
    @Test
    public void rateAndPersonalInformationChecks() throws Exception {
        toServices();
        tapRow("Home repair");
        tapRow("plumbing");
        tap(R.id.nextBT);
        // Plumbing has no rate yet, so Next is refused and nothing is sent.
        assertTrue(tapAndSee(Device.shown(screen, R.id.nextBT), "Please add the hourly rate"));
        assertNull(device.server.received.get("api/subcategories/add-hourly-rate"));
        rate("350");
        tap(R.id.nextBT);
        fillForm("Nila", "nila@example.com", 1990, "123456789012");
        tap(R.id.submitBT);
        assertEquals("Please enter a valid name", Device.error(screen, R.id.fullnameET));
        fillForm("Nila Provider", "nila@", 1990, "123456789012");
        tap(R.id.submitBT);
        assertEquals("Please enter a valid email address", Device.error(screen, R.id.emailET));
        // Ten years before this year is under 18 whenever the test runs.
        fillForm("Nila Provider", "nila@example.com", Calendar.getInstance().get(Calendar.YEAR) - 10, "123456789012");
        tap(R.id.submitBT);
        assertEquals("You must be at least 18 years old", Device.error(screen, R.id.dateOfBirthET));
        // The re-entered 123456789000 differs from the 123456789012 typed first.
        fillForm("Nila Provider", "nila@example.com", 1990, "123456789000");
        tap(R.id.submitBT);
        assertEquals("Your account number does not match", Device.error(screen, R.id.reAccountNumberET));
        // No refused form saved any personal information.
        assertFalse(user().has("full_name"));
    }

    // Provider type Company: persons, then a name are asked for; the full form saves type 3 with name and year.
    @Test
    public void companyChecks() throws Exception {
        toProviderType();
        tapText("Company");
        // Closed with back and opened again, the dialog offers the same 101 years.
        ShadowDialog.getLatestDialog().onBackPressed();
        tapText("Company");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(101, ((Spinner) dialog.findViewById(R.id.doeSP)).getCount());
        assertTrue(tapAndSee(dialog.findViewById(R.id.saveTV), "Please select the number of persons in your team"));
        ((TextView) dialog.findViewById(R.id.no_of_personsET)).setText("12");
        assertTrue(tapAndSee(dialog.findViewById(R.id.saveTV), "Please enter a name for your company"));
        ((TextView) dialog.findViewById(R.id.name_of_companyTV)).setText("Nila Works");
        screen = device.tap(screen, dialog.findViewById(R.id.saveTV), 3);
        assertEquals(3, user().get("user_role_type").getAsInt());
        JsonObject company = user().getAsJsonObject("role_type_details");
        assertEquals("12", company.get("number_person").getAsString());
        assertEquals("Nila Works", company.get("company_name").getAsString());
        // With no year picked, the current year is saved.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), company.get("estb").getAsString());
    }

    /** Sign-up, code, credentials, provider, Individual, and the base location at the phone's fix: the services screen. */
    private void toServices() throws Exception {
        toProviderType();
        tapText("Individual");
        tap(R.id.nextBT);
    }

    private void toProviderType() throws Exception {
        screen = device.launch(5);
        tap(R.id.signupTV);
        type(R.id.contactET, NUMBER.substring(3));
        tap(R.id.termsCB);
        tap(R.id.registerBT);
        type(R.id.otpET, device.code(NUMBER));
        tap(R.id.submitBT);
        type(R.id.userNameET, "nila.p");
        type(R.id.passwordET, "secret123");
        tap(R.id.submitBT);
        tapText("Service provider");
    }

    /** Services (plumbing), then its rate: 350 per hour (the second rate type). */
    private void toRates() throws Exception {
        toServices();
        tapRow("Home repair");
        tapRow("plumbing");
        tap(R.id.nextBT);
        rate("350");
        tap(R.id.nextBT);
    }

    private void rate(String rate) throws Exception {
        type(R.id.rateET, rate);
        ((Spinner) Device.shown(screen, R.id.spinSP)).setSelection(1);
        screen = device.settle(screen, 1);
    }

    /** The form with English as the preferred language, birth date 15 May of the year, and the same IFSC. */
    private void fillForm(String name, String email, int born, String reAccount) throws Exception {
        type(R.id.fullnameET, name);
        type(R.id.emailET, email);
        tap(R.id.dateOfBirthET);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 4 is May, since DatePicker months start at 0.
        picker.updateDate(born, 4, 15);
        screen = device.tap(screen, picker.getButton(DialogInterface.BUTTON_POSITIVE), 1);
        ((Spinner) Device.shown(screen, R.id.customIconSpinner)).setSelection(1);
        type(R.id.ifscCodeET, "SBIN0001234");
        type(R.id.accountNumberET, "123456789012");
        type(R.id.reAccountNumberET, reAccount);
        screen = device.settle(screen, 1);
    }

    private JsonObject user() {
        return device.record("users", "contact_no", NUMBER);
    }

    private void type(int id, String text) {
        ((TextView) Device.shown(screen, id)).setText(text);
    }

    private void tap(int id) throws Exception {
        screen = device.tap(screen, Device.shown(screen, id), 3);
    }

    /** Taps the row (the clickable view) that shows this text. */
    private void tapText(String text) throws Exception {
        screen = device.tap(screen, Device.clickable(Device.text(screen, text)), 3);
    }

    /** A finger on a list's row that shows this text: the list takes the tap. */
    private void tapRow(String text) throws Exception {
        View row = Device.text(screen, text);
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        Device.tappable(row);
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        // Goes through the list's item click listener, as a real tap on the row does; clicking the
        // text alone would not.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        screen = device.settle(screen, 2);
    }

    /** Taps and watches for the message (a snackbar shows for two seconds). */
    private boolean tapAndSee(View view, String message) throws Exception {
        // Nothing is settled after the tap, so the snackbar is looked for before its two seconds
        // run out.
        screen = device.tap(screen, view, 0);
        return Device.soonShows(screen, message);
    }
}
