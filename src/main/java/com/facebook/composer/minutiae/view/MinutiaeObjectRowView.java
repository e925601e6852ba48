package com.facebook.composer.minutiae.view;

import android.content.Context;

import com.facebook.R;

/**
 * A row of the minutiae object picker and of its suggestion list: the object's picture, its name
 * with a second line, and an image at the right.
 */
public class MinutiaeObjectRowView extends MinutiaeBaseRowView {

  public MinutiaeObjectRowView(Context context) {
    super(context);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.composer_minutiae_object_row_view;
  }
}
