/*
 * Supplies the day choices for a date picker and converts between picker text and day values. The
 * constructor and refreshDates fill the adapter from getDatesForMonth, which trims one
 * string-array resource to the month's length. refreshDates must be called when the month changes.
 * isValidDate applies the same month lengths to a day already chosen.
 */
package com.facebook.uicontrib.datepicker;

import android.content.Context;

import com.facebook.R;

import java.util.Arrays;
import java.util.List;

public class DatesAdapter extends DefaultValueArrayAdapter {
    public DatesAdapter(Context context, int resource, MonthsAdapter$Month month) {
        super(context, resource);
        addDates(getDatesForMonth(month));
    }

    /**
     * "Add Date" maps to NoneChosen. Other text is used as an index into the day values, so
     * non-numeric text throws NumberFormatException and an out-of-range number throws
     * ArrayIndexOutOfBoundsException.
     */
    public static DatesAdapter$Date parseDate(String text) {
        if (text.equals("Add Date")) {
            return DatesAdapter$Date.NoneChosen;
        }
        return DatesAdapter$Date.values()[Integer.parseInt(text)];
    }

    public final void refreshDates(MonthsAdapter$Month month) {
        // Clearing first stops days from the previous month piling up, and the notify call lets
        // attached views redraw.
        clear();
        addDates(getDatesForMonth(month));
        notifyDataSetChanged();
    }

    public static boolean isValidDate(DatesAdapter$Date date, MonthsAdapter$Month month) {
        switch (month) {
            case NoneChosen:
                // With no month chosen, only position 0 passes.
                if (date.position > 0) {
                    return false;
                }
                return true;
            case January:
            case March:
            case May:
            case July:
            case August:
            case October:
            case December:
                if (date.position > 31) {
                    return false;
                }
                return true;
            // February always caps at 28 here, so day 29 is rejected in every year.
            case February:
                if (date.position > 28) {
                    return false;
                }
                return true;
            case April:
            case June:
            case September:
            case November:
                if (date.position > 30) {
                    return false;
                }
                return true;
            default:
                throw new IllegalArgumentException("Invalid month: " + month.name());
        }
    }

    // The first entry of the array is the placeholder, followed by the days of the month.
    private List<String> getDatesForMonth(MonthsAdapter$Month month) {
        List<String> asList = Arrays.asList(getContext().getResources().getStringArray(R.array.dates_array));
        switch (month) {
            case NoneChosen:
                return asList.subList(0, 1);
            case January:
            case March:
            case May:
            case July:
            case August:
            case October:
            case December:
                return asList;
            case February:
                // Taking 29 entries keeps the placeholder plus days 1 to 28. Likewise 31 entries
                // below give the placeholder plus 30 days.
                return asList.subList(0, 29);
            case April:
            case June:
            case September:
            case November:
                return asList.subList(0, 31);
            default:
                throw new IllegalArgumentException("Not a valid month: " + month.name());
        }
    }

    private void addDates(List<String> dates) {
        for (String date : dates) {
            add(date);
        }
    }
}
