package com.mibetro.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps a rate field a plain amount: empty, or 1 to 7 whole digits with up to 2 decimals. It never
 * starts with a point, so the amounts computed on every keystroke can always parse it.
 */
public class RateInputFilter implements InputFilter {

    /**
     * Accepts "", "12", "12." and "12.34". Rejects ".5", "12.345" and "12345678".
     */
    private static final Pattern RATE = Pattern.compile("([0-9]{1,7}(\\.[0-9]{0,2})?)?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would stand after the edit is checked; a rejected edit keeps the old text.
        String result = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        // Returning null keeps the input as typed.
        return RATE.matcher(result).matches() ? null : dest.subSequence(dstart, dend);
    }
}
