/*
 * Defers inflation of the minutiae list and picks between a refreshable list layout and a plain
 * one from a single flag. The same flag decides the id given to the inflated view, so
 * setRidgeEnabled must be called before inflate for the id to match the chosen layout.
 */
package com.facebook.composer.minutiae.view.stubs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.R;
import com.facebook.widget.CustomViewStub;

public class MinutiaeListViewStub extends CustomViewStub {
  private boolean ridgeEnabled = false;

  public MinutiaeListViewStub(Context context) {
    super(context);
  }

  public MinutiaeListViewStub(Context context, AttributeSet attributeset) {
    super(context, attributeset);
  }

  public MinutiaeListViewStub(Context context, AttributeSet attributeset, int i) {
    super(context, attributeset, i);
  }

  public void setRidgeEnabled(boolean flag) {
    ridgeEnabled = flag;
  }

  @Override
  public View inflate() {
    View view = super.inflate();
    // The plain list takes the platform list id, while the refreshable layout gets its own
    // container id instead.
    view.setId(ridgeEnabled ? R.id.minutiae_refreshable_list_container : android.R.id.list);
    return view;
  }

  protected View getInflatedLayout() {
    return LayoutInflater.from(getContext()).inflate(
        ridgeEnabled ? R.layout.composer_minutiae_refreshable_list_view : R.layout.composer_minutiae_list_view,
        null);
  }
}
