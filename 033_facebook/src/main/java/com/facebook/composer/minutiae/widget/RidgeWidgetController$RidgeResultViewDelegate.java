/*
 * Fills the result page on the controller's pending RemoteViews with a title, a subtitle and a
 * profile picture, returning this from each setter for chaining. Passing null text or a null
 * bitmap hides that view rather than clearing it.
 */
package com.facebook.composer.minutiae.widget;

import android.graphics.Bitmap;

public class RidgeWidgetController$RidgeResultViewDelegate
  extends RidgeWidgetController$RidgeViewDelegate<RidgeWidgetController$RidgeResultViewDelegate>
{
  final RidgeWidgetController widgetController;

  public RidgeWidgetController$RidgeResultViewDelegate(RidgeWidgetController controller)
  {
    super(controller);
    this.widgetController = controller;
  }
  
  public RidgeWidgetController$RidgeResultViewDelegate setTitle(String text)
  {
    RidgeWidgetController.applyText(widgetController, RidgeWidgetController.TITLE_TEXT, text);
    return this;
  }
  
  public RidgeWidgetController$RidgeResultViewDelegate setSubtitle(String text)
  {
    RidgeWidgetController.applyText(widgetController, RidgeWidgetController.SUBTITLE_TEXT, text);
    return this;
  }
  
  public RidgeWidgetController$RidgeResultViewDelegate setProfilePicture(Bitmap bitmap)
  {
    RidgeWidgetController.applyImage(widgetController, RidgeWidgetController.PROFILE_PICTURE, bitmap);
    return this;
  }
  
  public RidgeWidgetController$RidgeResultViewDelegate setProfilePictureResource(int resource)
  {
    // Unlike setProfilePicture, this leaves the picture view's visibility as it is, so a view
    // hidden earlier in the same build stays hidden.
    widgetController.remoteViews.setImageViewResource(RidgeWidgetController.PROFILE_PICTURE, resource);
    return this;
  }
}
