/*
 * Day spinner listener: each selection writes the chosen adapter item, cast to String, into the
 * day of selectedDate. Losing the selection changes nothing, so the last chosen day stays
 * recorded.
 */
package com.facebook.uicontrib.datepicker;

import android.view.View;
import android.widget.AdapterView;

class DatePicker$5 implements AdapterView.OnItemSelectedListener {
    final DatePicker datePicker;

    DatePicker$5(DatePicker datePicker) {
        this.datePicker = datePicker;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        this.datePicker.selectedDate.setDate((String) adapterView.getAdapter().getItem(position));
    }
}
