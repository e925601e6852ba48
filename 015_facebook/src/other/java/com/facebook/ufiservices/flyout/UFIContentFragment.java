/*
 * The contract a UFI content fragment offers its container: dismiss permission, header and footer
 * views, footer attachment and drag handling.
 */
package com.facebook.ufiservices.flyout;

import android.view.View;

import com.facebook.fbui.draggable.Direction;

public interface UFIContentFragment {

  boolean canDismiss();

  View getHeaderView();

  View getFooterView();

  void attachView(View view);

  boolean handleDrag(float translationPercent, float curX, Direction swipeDirection);
}
