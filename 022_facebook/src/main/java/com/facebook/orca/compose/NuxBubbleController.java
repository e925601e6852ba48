/*
 * Shows a bubble view over an overlay layout and animates it in with a spring whose updates go to
 * the spring listener. show() and hide() share bubbleView, spring and hideTask. show() cancels any
 * pending removal, inflates and attaches the view once, and drives the spring to 1. hide()
 * destroys the spring and queues the view's removal on the injected executor.
 */
package com.facebook.orca.compose;

import android.view.LayoutInflater;
import android.view.View;

import com.facebook.common.executors.ForUiThread;
import com.facebook.inject.Assisted;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.widget.OverlayLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.inject.Inject;

/**
 * Shows a nux bubble in an overlay layout, animated in with a spring.
 */
class NuxBubbleController {
  View bubbleView;
  /**
   * Holds the removal queued by hide(). It is cleared by the removal task when that task runs, or
   * by show().
   */
  Future<?> hideTask;
  NuxBubbleController$Listener listener;
  final OverlayLayout overlayLayout;
  private final int layoutResId;
  private Spring spring;
  private final ExecutorService executorService;
  private final LayoutInflater layoutInflater;
  private final SpringSystem springSystem;

  @Inject
  public NuxBubbleController(LayoutInflater layoutInflater,
                             @ForUiThread ExecutorService executorService,
                             SpringSystem springSystem,
                             @Assisted OverlayLayout overlayLayout,
                             @Assisted Integer layoutResId) {
    this.layoutInflater = layoutInflater;
    this.executorService = executorService;
    this.springSystem = springSystem;

    this.overlayLayout = overlayLayout;
    this.layoutResId = layoutResId;
  }

  public void setListener(NuxBubbleController$Listener listener) {
    this.listener = listener;
  }

  public void show() {
    if (hideTask != null) {
      // Cancelling without interrupt drops a removal that has not yet run, so a show() soon after
      // hide() keeps the view attached.
      hideTask.cancel(false);
      hideTask = null;
    }

    if (bubbleView == null) {
      // Passing the overlay as root with attachToRoot false gives the view layout params from the
      // overlay, which the spring listener casts, without adding it to the overlay.
      bubbleView = layoutInflater.inflate(layoutResId, overlayLayout, false);
      if (listener != null) {
        listener.onBubbleViewCreated(bubbleView);
      }
      bubbleView.setOnClickListener(new NuxBubbleController$1(this));
    }

    // Make sure the bubble is added to the overlay layout
    if (bubbleView.getParent() == null) {
      overlayLayout.addView(bubbleView);
    }

    if (spring == null) {
      spring = springSystem.createSpring()
          .setSpringConfig(SpringConfig.fromOrigamiValues(5, 4))
          .addListener(new NuxBubbleController$NuxBubbleSpringListener(this));
    }

    // Driving the end value to 1 starts the updates that fade, scale and raise the bubble into
    // place.
    spring.setEndValue(1);
  }

  public void hide() {
    if (spring != null) {
      // Because spring is set to null here, the next show() builds a fresh spring and listener.
      spring.destroy();
      spring = null;
    }

    // Removal is queued only for an attached view with no removal already pending, so repeated
    // hide() calls notify onBubbleHiding once.
    if (bubbleView != null && bubbleView.getParent() != null && hideTask == null) {
      hideTask = executorService.submit(new NuxBubbleController$2(this));

      if (listener != null) {
        listener.onBubbleHiding();
      }
    }
  }
}
