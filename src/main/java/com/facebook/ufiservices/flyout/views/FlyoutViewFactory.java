package com.facebook.ufiservices.flyout.views;

import android.content.Context;

import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;

/**
 * Makes the rows of a feedback flyout; a surface binds its own factory to draw them its way.
 */
public interface FlyoutViewFactory {
  FlyoutCommentView createCommentView(Context context, UFIFlyoutFragment$FlyoutType flyoutType);

  FlyoutHeaderView createHeaderView(Context context, UFIFlyoutFragment$FlyoutType flyoutType);

  FlyoutLikerView createLikerView(Context context, UFIFlyoutFragment$FlyoutType flyoutType);

  FlyoutEntityView createEntityView(Context context);
}
