package com.facebook.composer.minutiae.iconpicker;

import android.view.View;
import android.widget.AdapterView;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon;

/**
 * Passes a tap on a grid cell to the fragment. It takes the icon at the tapped position from the
 * fragment's package-visible adapter and hands it to onIconSelected, which sets the result and
 * finishes the activity.
 */
class MinutiaeIconPickerFragment$2 implements AdapterView.OnItemClickListener {
  final MinutiaeIconPickerFragment fragment;

  MinutiaeIconPickerFragment$2(MinutiaeIconPickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon icon =
        fragment.gridAdapter.getItem(position);
    fragment.onIconSelected(icon);
  }
}
