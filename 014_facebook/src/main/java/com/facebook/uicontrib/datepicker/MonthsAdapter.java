package com.facebook.uicontrib.datepicker;

import android.content.Context;

import com.facebook.R;

import java.util.Arrays;
import java.util.List;

public class MonthsAdapter extends DefaultValueArrayAdapter {
    public MonthsAdapter(Context context, int i) {
        super(context, i);
        addMonths(getMonthNames());
    }

    public static MonthsAdapter$Month parseMonth(String str) {
        // "Add Month" maps to NoneChosen. Any other text must match a MonthsAdapter$Month constant
        // name, or valueOf throws IllegalArgumentException.
        return str.equals("Add Month") ? MonthsAdapter$Month.NoneChosen : MonthsAdapter$Month.valueOf(str);
    }

    private void addMonths(List<String> list) {
        for (String str : list) {
            add(str);
        }
    }

    private List<String> getMonthNames() {
        return Arrays.asList(getContext().getResources().getStringArray(R.array.months_array));
    }
}
