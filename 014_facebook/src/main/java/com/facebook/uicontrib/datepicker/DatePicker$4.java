/*
 * Click handler for the day row's clear button: it resets the day spinner to its first entry and
 * records that entry's text as the selected day.
 */
package com.facebook.uicontrib.datepicker;

import android.view.View;
import android.widget.Spinner;

import com.facebook.R;

class DatePicker$4 implements View.OnClickListener {
    final DatePicker datePicker;

    DatePicker$4(DatePicker datePicker) {
        this.datePicker = datePicker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Spinner dateSpinner = this.datePicker.findSpinner(R.id.date_row);
        // The day spinner is disabled while no month is chosen, and in that state clearing does
        // nothing.
        if (!dateSpinner.isEnabled()) {
            return;
        }
        dateSpinner.setSelection(0);
        this.datePicker.selectedDate.setDate((String) dateSpinner.getAdapter().getItem(0));
    }
}
