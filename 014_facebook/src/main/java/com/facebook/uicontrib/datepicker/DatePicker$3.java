/*
 * Month spinner listener: each selection stores the chosen month text in selectedDate, then calls
 * updateDateSpinner with this spinner. That call rebuilds the day list for the new month and
 * resets a day that no longer fits.
 */
package com.facebook.uicontrib.datepicker;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class DatePicker$3 implements AdapterView.OnItemSelectedListener {
    final DatePicker datePicker;

    DatePicker$3(DatePicker datePicker) {
        this.datePicker = datePicker;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.datePicker.selectedDate.setMonth((String) adapterView.getAdapter().getItem(position));
        // The cast holds because, in the shown code, this listener is attached only to the month
        // spinner.
        this.datePicker.updateDateSpinner((Spinner) adapterView);
    }
}
