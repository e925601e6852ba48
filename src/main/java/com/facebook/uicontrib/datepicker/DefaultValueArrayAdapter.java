package com.facebook.uicontrib.datepicker;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A spinner adapter of item texts whose first item is the default value: the placeholder that
 * stands for "nothing chosen" (e.g. "Add Month").
 */
public class DefaultValueArrayAdapter extends ArrayAdapter<String> {
  public DefaultValueArrayAdapter(Context context, int resource) {
    super(context, resource);
  }
}
