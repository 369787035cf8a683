/*
 * Exercises DecimalInputFilter, called directly and then inside an EditText, and JsonBuilder,
 * whose nestUnder wraps every field put so far.
 */
package com.mibetro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.InputFilter;
import android.text.SpannedString;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    /**
     * Mimics typing at the end of the text, with the cursor at before's end; a null result keeps
     * the input, while "" drops it.
     */
    private static CharSequence type(DecimalInputFilter filter, String before, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannedString(before), before.length(), before.length());
    }

    @Test
    public void decimalFilterKeepsDigitLimits() {
        DecimalInputFilter filter = new DecimalInputFilter(5, 3);
        assertNull(type(filter, "1234.5", "6"));
        assertEquals("", type(filter, "1234.56", "7"));
        assertEquals("", type(filter, "1234", "5"));
        assertNull(type(filter, "", "."));

        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{filter});
        field.setText("1234.5");
        // Replacing "34" with a point would give "12..5", with two points, so the filter refuses
        // and the text stays.
        field.getText().replace(2, 4, ".");
        assertEquals("1234.5", field.getText().toString());
        // Deleting the point would leave "12345", five digits before any point, which is refused
        // just as typing a fifth digit was.
        field.getText().delete(4, 5);
        assertEquals("1234.5", field.getText().toString());
    }

    @Test
    public void jsonBuilderNestsAllFieldsSoFar() throws Exception {
        JsonBuilder builder = new JsonBuilder();
        builder.putField("job_id", 7);
        builder.nestUnder("Job");
        // job_id is still among the fields put so far, so nestUnder("Rating") nests it again
        // beside rating.
        builder.putField("rating", 4);
        JSONObject json = builder.nestUnder("Rating");
        assertEquals(7, json.getJSONObject("Job").getInt("job_id"));
        assertEquals(4, json.getJSONObject("Rating").getInt("rating"));
        assertEquals(7, json.getJSONObject("Rating").getInt("job_id"));
    }
}
