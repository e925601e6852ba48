/*
 * Error panel that inflates its layout once and keeps the retry text and image views. Callers
 * switch between a lost-connection message with an icon and a generic message with no image.
 */
package com.facebook.widget.error;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomFrameLayout;

/**
 * GenericErrorView is a custom layout shown in case of retryable errors. For example,
 * No Connection, Something went wrong, etc.
 */
public class GenericErrorView extends CustomFrameLayout {

  private final TextView retryText;
  private final ImageView retryImage;

  public GenericErrorView(Context context) {
    this(context, null);
  }

  public GenericErrorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setContentView(R.layout.generic_error_view);
    View container = getView(R.id.generic_error_view);
    // The container is made visible at construction, so the error shows as soon as this view is
    // attached.
    container.setVisibility(View.VISIBLE);
    retryImage = (ImageView) container.findViewById(R.id.generic_error_retry_image);
    retryText = (TextView) container.findViewById(R.id.faceweb_error_retry_text);
  }

  public void showConnectionLost() {
    showError(R.string.generic_connection_lost, R.drawable.no_connection_connect_icon);
  }

  public void showGenericError() {
    showError(R.string.generic_something_went_wrong, -1);
  }

  /**
   * Only a non-negative image resource is shown. The -1 passed by showGenericError hides the image
   * with GONE, so it takes no layout space.
   */
  private void showError(int retry_text, int image_resource) {
    retryText.setText(retry_text);
    if (image_resource > -1) {
      retryImage.setImageResource(image_resource);
      retryImage.setVisibility(View.VISIBLE);
    } else {
      retryImage.setVisibility(View.GONE);
    }
  }
}
