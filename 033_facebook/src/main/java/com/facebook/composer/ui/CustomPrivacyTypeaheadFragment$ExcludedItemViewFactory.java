/*
 * Makes each typeahead row a TypeaheadItemRow whose checkbox shows the exclusion checkmark
 * drawable.
 */
package com.facebook.composer.ui;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.widget.tokenizedtypeahead.ui.listview.DefaultViewFactory;
import com.facebook.widget.tokenizedtypeahead.ui.listview.TypeaheadItemRow;

class CustomPrivacyTypeaheadFragment$ExcludedItemViewFactory extends DefaultViewFactory {

  public CustomPrivacyTypeaheadFragment$ExcludedItemViewFactory() {

    super(true);
  }

  public View createView(ViewGroup parent) {
    TypeaheadItemRow itemRowView = new TypeaheadItemRow(parent.getContext());
    itemRowView.setCheckboxBackground(R.drawable.exclude_checkmark);
    return itemRowView;
  }
}
