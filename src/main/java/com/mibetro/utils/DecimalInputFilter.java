package com.mibetro.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    Pattern pattern;

    public DecimalInputFilter(int maxDigits, int maxDecimalDigits) {
        // Allows up to maxDigits-1 integer digits and maxDecimalDigits-1 after a dot; e.g. (5,3)
        // accepts "1234.56". The empty alternative also lets empty text match.
        pattern = Pattern.compile("[0-9]{0," + (maxDigits - 1) + "}+((\\.[0-9]{0," + (maxDecimalDigits - 1) + "})?)||(\\.)?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would stand after the edit is checked; a rejected edit keeps the old text.
        Matcher matcher = pattern.matcher(new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()));
        if(!matcher.matches())
            return dest.subSequence(dstart, dend).toString();
        return null;
    }
}
