/*
 * Year spinner listener: each selection copies the chosen adapter item, cast to String, into the
 * picker's selectedDate year, and losing the selection changes nothing.
 */
package com.facebook.uicontrib.datepicker;

import android.view.View;
import android.widget.AdapterView;

class DatePicker$1 implements AdapterView.OnItemSelectedListener {
    final DatePicker datePicker;

    DatePicker$1(DatePicker datePicker) {
        this.datePicker = datePicker;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The year adapter holds the strings from getYearsArray, so the cast matches.
        this.datePicker.selectedDate.setYear((String) adapterView.getAdapter().getItem(position));
    }
}
