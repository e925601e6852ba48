package com.facebook.search.filters.needle;

import android.net.Uri;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.search.model.FilterValue;
import com.google.common.base.Strings;

public class FilterValueViewBinder {
  /**
   * Renders a filter value into views that exist already:
   * - its text into the TextView
   * - its photo, or a placeholder icon when it has none, into the drawable view
   */
  public static void bind(
      TextView textView,
      SimpleDrawableHierarchyView drawableView,
      FilterValue filterValue) {
    textView.setText(filterValue.getKey());
    Uri profileImage;
    int placeholderId;
    // An empty URI counts as none. With an image, the downloading placeholder shows while it
    // loads. Without one, the people icon is the placeholder and a null URI is set.
    if (!Strings.isNullOrEmpty(filterValue.getImageUri())) {
      placeholderId = R.drawable.orca_photo_downloading;
      profileImage = Uri.parse(filterValue.getImageUri());
    } else {
      placeholderId = R.drawable.graph_search_people_icon;
      profileImage = null;
    }
    ((GenericDrawableHierarchy) drawableView.getDrawableHierarchy()).setPlaceholder(placeholderId);
    drawableView.setImageURI(profileImage);
  }
}
