package com.facebook.ufiservices.flyout.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.widget.CustomLinearLayout;

/**
 * The row above the comments of a flyout: tells the viewer that they like the story; empty
 * (and gone) otherwise.
 */
public class FlyoutHeaderView extends CustomLinearLayout {
  private final TextView headerText;

  public FlyoutHeaderView(Context context) {
    super(context);
    setContentView(R.layout.flyout_header_view);
    headerText = getView(R.id.flyout_header_text);
  }

  public void setParams(FlyoutParams params) {
    if (params != null && params.doesViewerLike) {
      headerText.setText(R.string.flyout_header_viewer_likes);
      setVisibility(View.VISIBLE);
    } else {
      headerText.setText(null);
      setVisibility(View.GONE);
    }
  }
}
