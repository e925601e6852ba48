/*
 * Tracks a drag on the first child as a pixel offset that slides a header into view and, unless
 * overlapOnBottom is set, moves the content too. onInterceptTouchEvent claims a gesture only once
 * it passes the touch slop at the content's edge. onTouchEvent then turns the finger's travel into
 * currentOffset. Release either starts a refresh or snaps back through the Scroller, which
 * computeScroll steps frame by frame. While refreshing is set, no drag starts. The header, loading
 * and message views are added after inflation, so the inflated content stays child 0.
 */
package com.facebook.widget.refreshableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * Pull-to-refresh around one scrolling view, its first child in the layout. Pulling the content
 * down past the trigger distance and letting go asks the listener for a refresh; a header above
 * the content tells the user what a release will do. The container can also show a loading
 * indicator or a message in place of the content.
 */
public class RefreshableViewContainer extends FrameLayout implements RefreshableViewContainerLike {
  /**
   * Pull means a downward drag from the top edge; push means an upward drag from the bottom edge,
   * and applyOffset flips the sign for it.
   */
  protected static final int DIRECTION_PULL = 0;
  protected static final int DIRECTION_PUSH = 1;

  /**
   * Duration of every scrollTo animation, whether it snaps back to 0 or settles at the header
   * height.
   */
  private static final int SNAP_BACK_MS = 250;
  /** The content moves half as far as the finger. */
  private static final float PULL_RESISTANCE = 2f;

  protected final Scroller scroller;
  /** How far the content is pulled down, in pixels. */
  protected int currentOffset;
  /**
   * Nothing in this class changes it, so it stays PULL unless a subclass sets it.
   */
  protected int direction = DIRECTION_PULL;

  private final TextView header;
  private final ProgressBar loadingView;
  private final TextView messageView;
  /**
   * Finger travel, in pixels, that must be passed before a move counts as a drag, so taps still
   * reach the content.
   */
  private final int touchSlop;
  /**
   * 48dp in pixels, for example 144 at density 3. A refresh rests at this offset, and the trigger
   * distance is based on it.
   */
  private final int headerHeight;
  @Nullable private OnRefreshListener listener;
  /**
   * Scales the trigger distance: at 1.5 with a 144-pixel header, the offset must reach 216.
   */
  private double triggerMultiplier = 1.0;
  private boolean overlapOnBottom;
  /**
   * Set from startRefresh until finishRefresh or showError; while it is set, touches are not taken
   * as drags.
   */
  private boolean refreshing;
  private boolean dragging;
  private float downY;

  public RefreshableViewContainer(Context context) {
    this(context, null);
  }

  public RefreshableViewContainer(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RefreshableViewContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.scroller = new Scroller(context);
    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    this.headerHeight = Math.round(48 * getResources().getDisplayMetrics().density);
    this.header = new TextView(context);
    this.header.setGravity(Gravity.CENTER);
    this.header.setText(R.string.refreshable_view_pull);
    this.header.setVisibility(View.INVISIBLE);
    this.loadingView = new ProgressBar(context);
    this.loadingView.setVisibility(View.GONE);
    this.messageView = new TextView(context);
    this.messageView.setGravity(Gravity.CENTER);
    this.messageView.setVisibility(View.GONE);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The header, loading indicator and message go after the content, so the content stays the
    // first child.
    addView(this.header, new LayoutParams(LayoutParams.MATCH_PARENT, this.headerHeight, Gravity.TOP));
    addView(this.loadingView, new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    addView(this.messageView, new LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    // At offset 0 the header is moved up by its own height, just above the container's top edge.
    applyOffset();
  }

  /** The scrolling view the container refreshes. */
  public View getView() {
    return getChildAt(0);
  }

  @Override
  public void setOnRefreshListener(OnRefreshListener listener) {
    this.listener = listener;
  }

  @Override
  public void setCustomTriggerMultiplier(double multiplier) {
    this.triggerMultiplier = multiplier;
  }

  @Override
  public void setOverlapOnBottom(boolean overlapOnBottom) {
    this.overlapOnBottom = overlapOnBottom;
    applyOffset();
  }

  @Override
  public void setHeaderVisibility(int visibility) {
    this.header.setVisibility(visibility);
  }

  @Override
  public void startRefresh() {
    this.refreshing = true;
    this.header.setText(R.string.refreshable_view_loading);
    this.header.setVisibility(View.VISIBLE);
    // Animates down to one header height, so the loading text stays in view.
    scrollTo(this.headerHeight);
  }

  @Override
  public void finishRefresh() {
    this.refreshing = false;
    this.header.setText(R.string.refreshable_view_pull);
    scrollTo(0);
  }

  @Override
  public void showError(String message) {
    this.refreshing = false;
    this.header.setText(message);
    this.header.setVisibility(View.VISIBLE);
    // Once the snap back ends, computeScroll hides the header, and the message with it.
    scrollTo(0);
  }

  @Override
  public View asView() {
    return this;
  }

  /** Shows the loading indicator in place of the content. */
  public void showLoadingView() {
    getView().setVisibility(View.GONE);
    this.messageView.setVisibility(View.GONE);
    this.loadingView.setVisibility(View.VISIBLE);
  }

  public void showListView() {
    this.loadingView.setVisibility(View.GONE);
    this.messageView.setVisibility(View.GONE);
    getView().setVisibility(View.VISIBLE);
  }

  /** Shows the message in place of the content. */
  public void showMessage(int messageResId) {
    getView().setVisibility(View.GONE);
    this.loadingView.setVisibility(View.GONE);
    this.messageView.setText(messageResId);
    this.messageView.setVisibility(View.VISIBLE);
  }

  /** Whether a drag by yOffset pixels (down is positive) may pull the content. */
  protected boolean canPull(float yOffset) {
    // While the content is offset, every move is allowed, so dragging back up can shrink the
    // offset to 0.
    if (this.currentOffset != 0) {
      return true;
    }
    if (this.direction == DIRECTION_PULL) {
      View view = getView();
      // canScrollVertically(-1) is false only at the content's top, so a pull starts only there
      // and only downward.
      return yOffset > 0 && view != null && !view.canScrollVertically(-1);
    }
    return yOffset < 0 && getView() != null && !getView().canScrollVertically(1);
  }

  /** Whether the container takes over this touch from the target view. */
  protected boolean interceptTouch(View target, MotionEvent event) {
    if (this.refreshing || target == null) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        this.downY = event.getY();
        // Each gesture starts undecided, and the down itself still goes to the content.
        this.dragging = false;
        return false;
      case MotionEvent.ACTION_MOVE:
        float yOffset = event.getY() - this.downY;
        // Example: with a slop of 24, a 30-pixel downward move at the top becomes a drag, and the
        // rest of the gesture belongs to this container.
        if (!this.dragging && Math.abs(yOffset) > this.touchSlop && canPull(yOffset)) {
          this.dragging = true;
        }
        return this.dragging;
      default:
        return this.dragging;
    }
  }

  /** Whether letting go at this offset may start a refresh. */
  protected boolean allowsRelease(float yOffset) {
    // Subclass hook; here any release past the trigger refreshes.
    return true;
  }

  /** Whether the user is still dragging the content. */
  protected boolean getMoving() {
    return this.dragging;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return interceptTouch(getView(), event) || super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (this.refreshing) {
      return super.onTouchEvent(event);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        this.downY = event.getY();
        return true;
      case MotionEvent.ACTION_MOVE: {
        float yOffset = event.getY() - this.downY;
        // A move that cannot pull, such as an upward one at offset 0, is not handled here.
        if (!canPull(yOffset)) {
          return false;
        }
        // The listener hears onPullToRefreshEvent once per gesture, on the first move that pulls.
        if (!this.dragging && this.listener != null) {
          this.listener.onPullToRefreshEvent();
        }
        this.dragging = true;
        // Stops any snap back still running, so the finger sets the offset directly.
        this.scroller.forceFinished(true);
        // Example: a 200-pixel downward drag gives an offset of 100, and a drag the wrong way
        // gives 0.
        this.currentOffset = Math.round(
            Math.max(0f, this.direction == DIRECTION_PULL ? yOffset : -yOffset) / PULL_RESISTANCE);
        this.header.setVisibility(View.VISIBLE);
        this.header.setText(isPastTrigger()
            ? R.string.refreshable_view_release
            : R.string.refreshable_view_pull);
        applyOffset();
        return true;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        float yOffset = event.getY() - this.downY;
        // A cancel never refreshes, even past the trigger.
        boolean shouldRefresh = event.getActionMasked() == MotionEvent.ACTION_UP
            && isPastTrigger() && allowsRelease(yOffset);
        this.dragging = false;
        if (shouldRefresh) {
          startRefresh();
        } else {
          scrollTo(0);
        }
        // currentOffset still holds the offset at release, because scrollTo only starts the
        // animation; a gesture that never moved the content does not call onRefresh.
        if (this.listener != null && this.currentOffset != 0) {
          this.listener.onRefresh(shouldRefresh);
        }
        return true;
      }
      default:
        return super.onTouchEvent(event);
    }
  }

  @Override
  public void computeScroll() {
    // Copies the Scroller's position into currentOffset and asks for another frame until the
    // animation ends.
    if (this.scroller.computeScrollOffset()) {
      this.currentOffset = this.scroller.getCurrY();
      applyOffset();
      postInvalidate();
    } else if (this.currentOffset == 0 && !this.refreshing && !this.dragging) {
      this.header.setVisibility(View.INVISIBLE);
    }
  }

  private boolean isPastTrigger() {
    // The comparison is done in doubles: with a 144-pixel header and a multiplier of 1.5, the
    // offset must reach 216.
    return this.currentOffset >= this.headerHeight * this.triggerMultiplier;
  }

  private void scrollTo(int offset) {
    this.scroller.forceFinished(true);
    // Starts from the current offset, so a snap back from 100 runs a dy of -100.
    this.scroller.startScroll(0, this.currentOffset, 0, offset - this.currentOffset, SNAP_BACK_MS);
    invalidate();
  }

  /** Moves the content and the header by the current offset. */
  private void applyOffset() {
    int sign = this.direction == DIRECTION_PULL ? 1 : -1;
    View content = getView();
    // With overlapOnBottom set, the content stays in place and only the header slides in over it.
    if (content != null && content != this.header && !this.overlapOnBottom) {
      content.setTranslationY(sign * this.currentOffset);
    }
    // The header sits its own height above the content's top, so it is fully shown once the offset
    // reaches headerHeight.
    this.header.setTranslationY(sign * this.currentOffset - this.headerHeight);
    ViewGroup.LayoutParams params = this.header.getLayoutParams();
    // Forces the header's laid-out height back to headerHeight if its layout params differ.
    if (params != null && params.height != this.headerHeight) {
      params.height = this.headerHeight;
      this.header.setLayoutParams(params);
    }
  }
}
