/*
 * Feeds an AbsListView grid from a list of minutiae icons: getCount and getItem read the list
 * directly, and getView shows the icon at a position in a square UrlImage, reusing a recycled view
 * when the grid offers one.
 */
package com.facebook.composer.minutiae.iconpicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.R;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.images.UrlImage;

import java.util.List;

/**
 * The icon picker's grid: one image cell per icon, in the order given.
 */
public class MinutiaeIconPickerGridAdapter extends BaseAdapter {
  /**
   * Held as given, not copied, so the grid reflects the list's current size.
   */
  private final List<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> icons;
  private final Context context;

  public MinutiaeIconPickerGridAdapter(
      List<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon> icons, Context context) {
    this.icons = icons;
    this.context = context;
  }

  @Override
  public int getCount() {
    return icons.size();
  }

  @Override
  public MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon getItem(int position) {
    return icons.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position is the id, so ids shift when the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // The cast holds because every view this adapter creates is a UrlImage; only new views get the
    // square layout params, recycled ones keep theirs.
    UrlImage image = (UrlImage) convertView;
    if (image == null) {
      int size = context.getResources().getDimensionPixelSize(R.dimen.minutiae_icon_picker_image_size);
      image = new UrlImage(context);
      image.setLayoutParams(new AbsListView.LayoutParams(size, size));
    }
    MinutiaeDefaultsGraphQLInterfaces$MinutiaeIcon icon = getItem(position);
    // An icon without an image gives a null uri.
    String uri = icon.getIconImage() != null ? icon.getIconImage().getUri() : null;
    image.setImageParams(FetchImageParams.fromUriString(uri));
    image.setContentDescription(icon.getIconText());
    return image;
  }
}
