/*
 * Builds RemoteViews for a home-screen widget and applies them to a fixed set of widget ids.
 * Callers run createViews, then showPrompt or showResult to flip the main page and get a delegate.
 * They set views through that delegate and finish with updateWidget, which sends the views and
 * drops them. The delegates share the controller's context, views and widget ids, and reach its
 * private setters through the static apply methods.
 */
package com.facebook.composer.minutiae.widget;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.facebook.R;

import javax.annotation.Nullable;

public class RidgeWidgetController {
  /**
   * These are view ids inside the widget layout, and the delegates read them.
   */
  public static final int MAIN_FLIPPER;
  public static final int TEXT_FLIPPER;
  public static final int PROGRESS_BAR;
  public static final int MICROPHONE_IMAGE;
  public static final int DOT_GRID;
  public static final int FRAME;
  public static final int PROFILE_PICTURE;
  public static final int TITLE_TEXT;
  public static final int SUBTITLE_TEXT;
  public static final int RETRY_BUTTON;
  public static final int SHARE_BUTTON;
  final Context context;
  /**
   * Null until createViews and again after updateWidget; every setter here dereferences it.
   */
  RemoteViews remoteViews;
  final AppWidgetManager appWidgetManager;
  final int[] appWidgetIds;

  static {
    MAIN_FLIPPER = R.id.ridge_widget_main_flipper;
    TEXT_FLIPPER = R.id.ridge_widget_text_flipper;
    PROGRESS_BAR = R.id.ridge_widget_progress_bar;
    MICROPHONE_IMAGE = R.id.ridge_widget_microphone_image;
    DOT_GRID = R.id.ridge_widget_dot_grid;
    FRAME = R.id.frame;
    PROFILE_PICTURE = R.id.ridge_widget_profile_picture;
    TITLE_TEXT = R.id.ridge_widget_title_text;
    SUBTITLE_TEXT = R.id.ridge_widget_subtitle_text;
    RETRY_BUTTON = R.id.ridge_widget_retry_button;
    SHARE_BUTTON = R.id.ridge_widget_share_button;
  }

  // Bridges that let the delegate classes reach the private view helpers.
  static void applyImage(RidgeWidgetController controller, int viewId, Bitmap bitmap) {
    controller.setImage(viewId, bitmap);
  }

  static void applyText(RidgeWidgetController controller, int viewId, String text) {
    controller.setText(viewId, text);
  }

  static void applyVisibility(RidgeWidgetController controller, int viewId, boolean visible) {
    controller.setVisible(viewId, visible);
  }

  public RidgeWidgetController(int[] appWidgetIds, Context context) {
    this.appWidgetManager = AppWidgetManager.getInstance(context);
    this.appWidgetIds = appWidgetIds;
    this.context = context;
  }

  public RidgeWidgetController createViews() {
    remoteViews = new RemoteViews(context.getPackageName(), R.layout.ridge_widget_layout);
    return this;
  }

  @TargetApi(14)
  public RidgeWidgetController$RidgePromptViewDelegate showPrompt() {
    // Selects the flipper child at the prompt page's index, which requires createViews to have run
    // first.
    remoteViews.setDisplayedChild(MAIN_FLIPPER, RidgeWidgetController$WidgetView.PROMPT.index);
    return new RidgeWidgetController$RidgePromptViewDelegate(this);
  }

  @TargetApi(14)
  public RidgeWidgetController$RidgeResultViewDelegate showResult() {
    remoteViews.setDisplayedChild(MAIN_FLIPPER, RidgeWidgetController$WidgetView.RESULT.index);
    return new RidgeWidgetController$RidgeResultViewDelegate(this);
  }

  /**
   * Null hides the image view, while a non-null bitmap replaces the image and shows it.
   */
  private void setImage(int viewId, @Nullable Bitmap bitmap) {
    if (bitmap != null) {
      remoteViews.setImageViewBitmap(viewId, bitmap);
    }
    setVisible(viewId, bitmap != null);
  }

  private void setVisible(int viewId, boolean visible) {
    // 0 and 8 are View.VISIBLE and View.GONE, so hidden views take no layout space.
    remoteViews.setViewVisibility(viewId, visible ? 0 : 8);
  }

  /**
   * Null text hides the text view rather than clearing it, so any text set earlier stays in place.
   */
  private void setText(int viewId, @Nullable String text) {
    if (text != null) {
      remoteViews.setTextViewText(viewId, text);
    }
    setVisible(viewId, text != null);
  }
}
