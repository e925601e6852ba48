/*
 * Click handler for the month row's clear button. It returns the month spinner to its first entry,
 * the no-month slot, and records that entry's text as the month. It then lets updateDateSpinner
 * revalidate the day and disable the day spinner.
 */
package com.facebook.uicontrib.datepicker;

import android.view.View;
import android.widget.Spinner;

import com.facebook.R;

class DatePicker$2 implements View.OnClickListener {
    final DatePicker datePicker;

    DatePicker$2(DatePicker datePicker) {
        this.datePicker = datePicker;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Spinner monthSpinner = this.datePicker.findSpinner(R.id.month_row);
        monthSpinner.setSelection(0);
        this.datePicker.selectedDate.setMonth((String) monthSpinner.getAdapter().getItem(0));
        this.datePicker.updateDateSpinner(monthSpinner);
    }
}
