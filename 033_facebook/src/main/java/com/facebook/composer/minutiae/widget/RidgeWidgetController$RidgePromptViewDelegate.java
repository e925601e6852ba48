/*
 * Sets up the prompt page of the widget on the controller's pending RemoteViews. Each setter
 * returns this so calls can chain before updateWidget sends them. showMicrophone and showProgress
 * each show one of the two views and hide the other.
 */
package com.facebook.composer.minutiae.widget;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

import javax.annotation.Nonnull;

public class RidgeWidgetController$RidgePromptViewDelegate
  extends RidgeWidgetController$RidgeViewDelegate<RidgeWidgetController$RidgePromptViewDelegate>
{
  final RidgeWidgetController widgetController;

  public RidgeWidgetController$RidgePromptViewDelegate(RidgeWidgetController controller)
  {
    super(controller);
    this.widgetController = controller;
  }
  
  public RidgeWidgetController$RidgePromptViewDelegate showMicrophone()
  {
    RidgeWidgetController.applyVisibility(widgetController, RidgeWidgetController.PROGRESS_BAR, false);
    RidgeWidgetController.applyVisibility(widgetController, RidgeWidgetController.MICROPHONE_IMAGE, true);
    return this;
  }
  
  public RidgeWidgetController$RidgePromptViewDelegate showProgress()
  {
    RidgeWidgetController.applyVisibility(widgetController, RidgeWidgetController.PROGRESS_BAR, true);
    RidgeWidgetController.applyVisibility(widgetController, RidgeWidgetController.MICROPHONE_IMAGE, false);
    return this;
  }
  
  public RidgeWidgetController$RidgePromptViewDelegate setDotGrid(Bitmap bitmap)
  {
    // A null bitmap hides the dot grid instead of setting an image.
    RidgeWidgetController.applyImage(widgetController, RidgeWidgetController.DOT_GRID, bitmap);
    return this;
  }
  
  @TargetApi(14)
  public RidgeWidgetController$RidgePromptViewDelegate setPrompt(@Nonnull RidgeWidgetController$RidgePrompt prompt)
  {
    // The prompt's index selects the child at that position in the text flipper.
    widgetController.remoteViews.setDisplayedChild(RidgeWidgetController.TEXT_FLIPPER, prompt.index);
    return this;
  }
}
