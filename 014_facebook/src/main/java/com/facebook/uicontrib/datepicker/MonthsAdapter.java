/*
 * Spinner adapter of month names read from the months_array resource, plus parseMonth, which turns
 * a spinner's text back into a MonthsAdapter$Month.
 */
package com.facebook.uicontrib.datepicker;

import android.content.Context;

import com.facebook.R;

import java.util.Arrays;
import java.util.List;

public class MonthsAdapter extends DefaultValueArrayAdapter {
    public MonthsAdapter(Context context, int resource) {
        super(context, resource);
        addMonths(getMonthNames());
    }

    public static MonthsAdapter$Month parseMonth(String text) {
        // The literal "Add Month" maps to NoneChosen. Any other text goes to Enum.valueOf, which
        // throws IllegalArgumentException unless the text exactly names a constant, so the
        // resource names must match the constants.
        return text.equals("Add Month") ? MonthsAdapter$Month.NoneChosen : MonthsAdapter$Month.valueOf(text);
    }

    private void addMonths(List<String> months) {
        for (String month : months) {
            add(month);
        }
    }

    private List<String> getMonthNames() {
        return Arrays.asList(getContext().getResources().getStringArray(R.array.months_array));
    }
}
