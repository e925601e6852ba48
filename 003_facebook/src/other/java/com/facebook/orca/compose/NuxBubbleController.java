/*
 * Shows a bubble view on an overlay layout and drives its appearance with a spring whose end value
 * is set to 1. show() cancels any queued removal, inflates the bubble once and reuses it, and adds
 * it to the overlay if it is detached. hide() destroys the spring and queues the view's removal on
 * the UI executor, so a quick show() afterward can cancel that removal. The listener hears when
 * the view is inflated and when it is hidden.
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

class NuxBubbleController
{
  private final ExecutorService uiExecutor;
  private final SpringSystem springSystem;
  final OverlayLayout overlayLayout;
  private final LayoutInflater layoutInflater;
  NuxBubbleController$Listener listener;
  private final int layoutResId;
  /**
   * Set while a removal queued by hide() is outstanding. While it is non-null, hide() will not
   * queue a second removal, and show() cancels it.
   */
  Future<?> pendingHide;
  private Spring spring;
  View bubbleView;

  @Inject
  public NuxBubbleController(LayoutInflater layoutInflater, @ForUiThread ExecutorService uiExecutor, SpringSystem springSystem, @Assisted OverlayLayout overlayLayout, @Assisted Integer layoutResId)
  {
    this.layoutInflater = layoutInflater;
    this.uiExecutor = uiExecutor;
    this.springSystem = springSystem;
    this.overlayLayout = overlayLayout;
    this.layoutResId = layoutResId.intValue();
  }

  public final void setListener(NuxBubbleController$Listener listener)
  {
    this.listener = listener;
  }

  public final void show()
  {
    if (this.pendingHide != null)
    {
      // cancel(false) does not interrupt a removal that is already running. In that case the
      // addView check below puts the view back in the overlay.
      this.pendingHide.cancel(false);
      this.pendingHide = null;
    }
    if (this.bubbleView == null)
    {
      // The overlay supplies the layout params but the view is not attached here. The view is
      // kept, so onBubbleInflated fires only on the first show().
      this.bubbleView = this.layoutInflater.inflate(this.layoutResId, this.overlayLayout, false);
      if (this.listener != null)
        this.listener.onBubbleInflated(this.bubbleView);
      this.bubbleView.setOnClickListener(new NuxBubbleController$1(this));
    }
    // Android throws if a view that already has a parent is added again, so the view is only added
    // when it is detached.
    if (this.bubbleView.getParent() == null)
      this.overlayLayout.addView(this.bubbleView);
    if (this.spring == null)
      this.spring = this.springSystem.createSpring().setSpringConfig(SpringConfig.create(5.0D, 4.0D)).addListener(new NuxBubbleController$NuxBubbleSpringListener(this, (byte)0));
    this.spring.setEndValue(1.0D);
  }

  public final void hide()
  {
    if (this.spring != null)
    {
      // The spring is dropped entirely, so the next show() builds a new one and starts it toward 1
      // again.
      this.spring.destroy();
      this.spring = null;
    }
    if ((this.bubbleView != null) && (this.bubbleView.getParent() != null) && (this.pendingHide == null))
    {
      // The removal is queued on the UI thread so a following show() can still cancel it.
      this.pendingHide = this.uiExecutor.submit(new NuxBubbleController$2(this));
      if (this.listener != null)
        this.listener.onBubbleHidden();
    }
  }
}
