/*
 * Builds a vertical form of three rows, year, month and day, each with a label, a clear button and
 * a spinner, inflated in initialize from the date_picker layout. The year list covers 100 years,
 * the month spinner starts at the current month and the day spinner at today's day of month.
 * Listeners keep selectedDate in step with the spinners. Month changes run through
 * updateDateSpinner, which rebuilds the day list and disables it when no month is chosen.
 */
package com.facebook.uicontrib.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.fbui.widget.layout.SegmentedLinearLayout;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.List;

public class DatePicker extends SegmentedLinearLayout {
    /**
     * Shared with the listener classes, which write into it directly; it is built last in
     * initialize from the three spinners' selected items.
     */
    DatePicker$Date selectedDate;

    public DatePicker(Context context) {
        super(context);
        initialize();
    }

    public DatePicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    public DatePicker$Date getSelectedDate() {
        return this.selectedDate;
    }

    private void initialize() {
        setOrientation(LinearLayout.VERTICAL);
        setContentView(R.layout.date_picker);
        setDivider(getResources().getDrawable(R.drawable.fbui_divider_horizontal));
        setDividerThickness(getResources().getDimensionPixelSize(R.dimen.date_picker_row_divider_thickness));
        setShowDividersInPosition(2);
        // The month spinner is set up before the day spinner because the day list is built for the
        // month that spinner has selected.
        Spinner yearSpinner = setupYearSpinner();
        Spinner monthSpinner = setupMonthSpinner();
        Spinner dateSpinner = setupDateSpinner(getMonthOf(monthSpinner));
        this.selectedDate = new DatePicker$Date(yearSpinner.getSelectedItem().toString(), monthSpinner.getSelectedItem().toString(), dateSpinner.getSelectedItem().toString());
    }

    private Spinner setupYearSpinner() {
        findLabel(R.id.year_row).setText(R.string.label_year_row_date_picker);
        // The year row's clear button gets a transparent image and no click listener here.
        findClearButton(R.id.year_row).setImageResource(android.R.color.transparent);
        Spinner findSpinner = findSpinner(R.id.year_row);
        // No selection is set on the year spinner, so it starts on its first entry, the current
        // year.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.date_picker_row_spinner_text_view, getYearsArray());
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        findSpinner.setAdapter(arrayAdapter);
        findSpinner.setOnItemSelectedListener(new DatePicker$1(this));
        return findSpinner;
    }

    private Spinner setupMonthSpinner() {
        findLabel(R.id.month_row).setText(R.string.label_month_row_date_picker);
        findClearButton(R.id.month_row).setOnClickListener(new DatePicker$2(this));
        Spinner findSpinner = findSpinner(R.id.month_row);
        MonthsAdapter monthsAdapter = new MonthsAdapter(getContext(), R.layout.date_picker_row_spinner_text_view);
        monthsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        findSpinner.setAdapter(monthsAdapter);
        // The listener is attached before the initial selection below. That selection uses
        // Calendar field 2, MONTH, which counts from 0, so March (2) lands on position 3.
        findSpinner.setOnItemSelectedListener(new DatePicker$3(this));
        // Position 0 holds the "no month" entry, so months are shifted by one.
        findSpinner.setSelection(Calendar.getInstance().get(2) + 1);
        return findSpinner;
    }

    private Spinner setupDateSpinner(MonthsAdapter$Month month) {
        findLabel(R.id.date_row).setText(R.string.label_date_row_date_picker);
        findClearButton(R.id.date_row).setOnClickListener(new DatePicker$4(this));
        Spinner findSpinner = findSpinner(R.id.date_row);
        DatesAdapter datesAdapter = new DatesAdapter(getContext(), R.layout.date_picker_row_spinner_text_view, month);
        datesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        findSpinner.setAdapter(datesAdapter);
        findSpinner.setOnItemSelectedListener(new DatePicker$5(this));
        // Calendar field 5 is DAY_OF_MONTH, which starts at 1 and is used directly as the
        // position; for example, on the 15th, position 15 is selected.
        findSpinner.setSelection(Calendar.getInstance().get(5));
        return findSpinner;
    }

    // The last 100 years, starting with the current one.
    private static List<String> getYearsArray() {
        // Field 1 is YEAR. Example: in year Y, i = 100 adds Y and i = 1 adds Y - 99, which gives
        // 100 entries in descending order.
        int currentYear = Calendar.getInstance().get(1);
        List years = Lists.newArrayList();
        for (int i = 100; i > 0; i--) {
            years.add(String.valueOf(currentYear - (100 - i)));
        }
        return years;
    }

    /**
     * Called with the month spinner after the month changes. The current day is read before the
     * adapter is refreshed, because refreshDates can change what the selected position shows. That
     * day is kept if it is valid for the new month; otherwise the day spinner drops to the
     * NoneChosen position.
     */
    void updateDateSpinner(Spinner spinner) {
        Spinner findSpinner = findSpinner(R.id.date_row);
        DatesAdapter$Date dateOf = getDateOf(findSpinner);
        MonthsAdapter$Month monthOf = getMonthOf(spinner);
        ((DatesAdapter) findSpinner.getAdapter()).refreshDates(monthOf);
        if (DatesAdapter.isValidDate(dateOf, monthOf)) {
            findSpinner.setSelection(dateOf.getPosition());
        } else {
            findSpinner.setSelection(DatesAdapter$Date.NoneChosen.getPosition());
        }
        // With no month chosen the day spinner is disabled, which also makes the day row's clear
        // button do nothing.
        if (monthOf.equals(MonthsAdapter$Month.NoneChosen)) {
            findSpinner.setEnabled(false);
        } else {
            findSpinner.setEnabled(true);
        }
        // The stored day is taken from whatever the spinner now shows, so a reset to NoneChosen is
        // recorded as well.
        this.selectedDate.setDate(findSpinner.getSelectedItem().toString());
    }

    /**
     * Both helpers parse the selected item's text; parseMonth throws if that text is neither the
     * no-month label nor the name of a month constant.
     */
    private static MonthsAdapter$Month getMonthOf(Spinner spinner) {
        return MonthsAdapter.parseMonth(spinner.getSelectedItem().toString());
    }

    private static DatesAdapter$Date getDateOf(Spinner spinner) {
        return DatesAdapter.parseDate(spinner.getSelectedItem().toString());
    }

    /**
     * Each row is a child layout found by its id, and the spinner, label and clear button share
     * ids across rows, so they are looked up inside the given row.
     */
    Spinner findSpinner(int i) {
        return (Spinner) findViewById(i).findViewById(R.id.spinner);
    }

    private TextView findLabel(int i) {
        return (TextView) findViewById(i).findViewById(R.id.label);
    }

    private ImageView findClearButton(int i) {
        return (ImageView) findViewById(i).findViewById(R.id.clear);
    }
}
