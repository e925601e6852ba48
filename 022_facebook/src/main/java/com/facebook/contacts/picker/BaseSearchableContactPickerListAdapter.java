/*
 * Base adapter whose subclasses supply the contact filter; getCustomFilter returns what
 * createFilter gives, and getFilter wraps this adapter in a new Android Filter object on every
 * call.
 */
package com.facebook.contacts.picker;

import android.widget.Filter;
import android.widget.Filterable;

import com.facebook.widget.filter.CustomFilter;
import com.facebook.widget.filter.CustomFilterable;

public abstract class BaseSearchableContactPickerListAdapter extends BaseContactPickerListAdapter
    implements Filterable, ContactPickerListFilterReceiver, CustomFilterable {

  public abstract ContactPickerListFilter createFilter();

  public abstract void onFilterReset();

  public CustomFilter getCustomFilter() {
    return createFilter();
  }

  @Override
  public Filter getFilter() {
    return new BaseSearchableContactPickerListAdapter$1(this);
  }
}
