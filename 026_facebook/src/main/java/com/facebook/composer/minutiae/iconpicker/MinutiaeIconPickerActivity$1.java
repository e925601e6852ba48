/*
 * Handles the Skip button in the title bar: it copies the minutiae object that launched the picker
 * into a new result intent under the same key, reports RESULT_OK and closes the activity, so the
 * caller gets the object back with its icon unchanged.
 */
package com.facebook.composer.minutiae.iconpicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

/**
 * An OnToolbarButtonListener that skips over the icon picker, returning
 * the original minutiae object with RESULT_OK.
 */
class MinutiaeIconPickerActivity$1 extends FbTitleBar.OnToolbarButtonListener {
  final MinutiaeIconPickerActivity activity;

  MinutiaeIconPickerActivity$1(MinutiaeIconPickerActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void onToolbarButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
    // The key must match the one buildIntent stores; if that extra is missing, getParcelableExtra
    // returns null and null is passed back.
    MinutiaeObject object = activity.getIntent().getParcelableExtra("minutiae_object");
    Intent data = new Intent();
    data.putExtra("minutiae_object", object);
    activity.setResult(Activity.RESULT_OK, data);
    activity.finish();
  }
}
