package com.facebook.video.player.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.video.player.AnchorLayout;
import com.facebook.video.player.RichVideoPlayerParams;
import com.facebook.video.player.events.RichVideoPlayerEvent;
import com.facebook.video.player.events.RichVideoPlayerEventBus;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * A plugin is a view that is showing during the lifetime of a player (i.e.
 * attached/detached from its content container) that can interact with the
 * player via events and a reference to its {@link PlaybackController}
 *
 * When attached to the content container, a plugin's own children are pulled
 * out and added directly as children of the plugin content container.
 */
public abstract class RichVideoPlayerPlugin extends AnchorLayout {
  public PlaybackController playbackController;
  public RichVideoPlayerEventBus eventBus;
  protected ViewGroup contentContainer;
  protected boolean suppressed;
  protected final List<RichVideoPlayerEventSubscriber<? extends RichVideoPlayerEvent>> subscribers;

  /**
   * Set by bind() and cleared by unbind(); it does not track container attachment.
   */
  private boolean attached;

  // Contains views that were added when this view was attached and need to be
  // removed when this view is detached.
  private final Queue<View> addedViews;


  public RichVideoPlayerPlugin(Context context) {
    this(context, null);
  }

  public RichVideoPlayerPlugin(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RichVideoPlayerPlugin(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    attached = false;
    suppressed = false;
    addedViews = new LinkedList<View>();
    subscribers =
        new ArrayList<RichVideoPlayerEventSubscriber<? extends RichVideoPlayerEvent>>();
  }

  /**
   * Inflates the plugin's layout into the plugin; its children move to the content container on
   * attach.
   */
  protected void setContentView(int layoutResId) {
    LayoutInflater.from(getContext()).inflate(layoutResId, this);
  }

  /**
   * Finds a view of this plugin, whether it is still in the plugin or already moved to the content
   * container.
   */
  protected View findPluginViewById(int id) {
    View view = findViewById(id);
    if (view == null && contentContainer != null) {
      view = contentContainer.findViewById(id);
    }
    return view;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With measuring off, the plugin itself is never added to the container, only its children, so
    // it takes no space.
    if (isMeasureEnabled()) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      setMeasuredDimension(0, 0);
    }
  }

  public void setEventBus(RichVideoPlayerEventBus eventBus) {
    RichVideoPlayerPluginUtils.updateEventBus(eventBus, this.eventBus, subscribers);
    this.eventBus = eventBus;
  }

  public final void clearEventBus() {
    RichVideoPlayerPluginUtils.updateEventBus(null, eventBus, subscribers);
    this.eventBus = null;
  }

  /**
   * Add plugin views to the content container
   */
  public final void attachToContainer(ViewGroup container) {
    Preconditions.checkNotNull(container);
    contentContainer = container;
    // Always takes index 0, since each removal shifts the rest; children keep their order.
    // removeViewInLayout avoids requesting a layout on each move.
    while (getChildCount() > 0) {
      View child = getChildAt(0);
      removeViewInLayout(child);
      contentContainer.addView(child);
      // Recorded so that detachFromContainer moves exactly these views back.
      addedViews.add(child);
    }

    // The plugin goes in after its children, so it draws above them.
    if (isMeasureEnabled()) {
      contentContainer.addView(this);
      addedViews.add(this);
    }
    contentContainer.invalidate();
  }

  /**
   * Remove plugin views from its content container
   */
  public final void detachFromContainer(ViewGroup container) {
    Preconditions.checkNotNull(container);
    // The queue is FIFO, so children return to the plugin in their original order. The caller must
    // pass the same container that was given to attachToContainer.
    while (!addedViews.isEmpty()) {
      View view = addedViews.poll();
      container.removeViewInLayout(view);
      // The plugin was added to the container, never to itself, so it is only removed here.
      if (view != this) {
        addView(view);
      }
    }
    contentContainer = null;
  }

  private boolean isAttached() {
    return attached;
  }

  /**
   * Binds this plugin to a player. Override {@link #onBind} for
   * setup tasks that should be tied to the player's lifecycle.
   */
  public final void bind(PlaybackController playbackController, RichVideoPlayerParams playerParams) {
    // set the plugin to be unsuppressed when binding, even if it was previously suppressed.
    this.suppressed = false;
    // Read before onBind and set after it, so onBind sees whether the plugin was already bound
    // before this call.
    final boolean firstAttach = !isAttached();
    this.playbackController = playbackController;
    onBind(playerParams, firstAttach);
    this.attached = true;
  }

  /**
   * Unbinds this plugin from its player. Override {@link #onUnbind()} for
   * tearing down tasks that should be tied to the player's lifecycle.
   */
  public final void unbind() {
    // onUnbind runs while the plugin is still marked attached.
    onUnbind();
    this.attached = false;
  }

  protected final void suppress() {
    this.suppressed = true;
  }

  public final boolean isSuppressed() {
    return this.suppressed;
  }

  /**
   * Returns whether this plugin should actually be on the screen.
   * If the plugin has been suppressed this will return false. Otherwise,
   * it will return whatever {@link #shouldBeVisible()} returns.
   */
  public final boolean shouldBeShown() {
    return this.suppressed ? false : shouldBeVisible();
  }

  /**
   * Called on every {@link #bind}. {@code firstAttach} is true unless the
   * plugin is still bound from an earlier {@link #bind} without an
   * {@link #unbind} in between.
   */
  protected void onBind(RichVideoPlayerParams playerParams, boolean firstAttach) {}

  /**
   * This is the counterpart of {@link #bind}, and should be overridden
   * for tearing down tasks that should be tied to the player's lifecycle.
   */
  protected void onUnbind() {}

  /**
   * Returns whether this view is measured and added to the content container
   * itself. Override to change this decision.
   */
  protected boolean isMeasureEnabled() {
    return false;
  }

  protected boolean shouldBeVisible() {
    return false;
  }
}
