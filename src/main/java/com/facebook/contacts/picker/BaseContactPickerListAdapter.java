package com.facebook.contacts.picker;

import android.widget.BaseAdapter;

/**
 * The adapter of a contact picker list, whose items are {@link ContactPickerRow}s.
 */
public abstract class BaseContactPickerListAdapter extends BaseAdapter {
}
