/*
 * Implements a popover panel that slides in from off screen, can be dragged, and slides out when
 * dismissed. Two springs hold its position. animationSpring drives reveal, dismiss and negative
 * drag offsets, and its AnimationSpringListener turns each value into a translation of
 * popoverContainer and a background alpha. Positive drag offsets go to dragSpring instead. A state
 * field ties the steps together: requestReveal marks NEEDS_REVEAL, the next dispatchDraw calls
 * reveal, drags pass through BEING_DRAGGED, and onSpringAtRest reports to the delegate and returns
 * to AT_REST. Dependencies are injected in the constructor before any other member is used, and
 * spring listeners are registered only while the view is attached.
 */
package com.facebook.widget.popover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.util.SizeUtil;
import com.facebook.device.ScreenUtil;
import com.facebook.fbui.draggable.AdvancedDragDetector;
import com.facebook.fbui.draggable.AdvancedDragDetector$DragDecider;
import com.facebook.fbui.draggable.AdvancedDragDetector$DragListener;
import com.facebook.fbui.draggable.Direction;
import com.facebook.inject.FbInjector;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringListener;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.animations.AnimationUtil;
import com.facebook.widget.CustomRelativeLayout;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.nineoldandroids.view.ViewHelper;

import javax.inject.Inject;

/**
 * A draggable popover with a content area and an optional footer, revealed and dismissed with
 * spring animations.
 */
public class PopoverView extends CustomRelativeLayout
    implements AdvancedDragDetector$DragDecider, AdvancedDragDetector$DragListener {

  /**
   * Shared by both springs; setSpringConfig later replaces it on animationSpring only.
   */
  private static final SpringConfig springConfig = SpringConfig.fromOrigamiValues(5, 6);

  private AnimationSpringListener animationSpringListener;
  private PopoverView$DragSpringListener dragSpringListener;

  private ScreenUtil screenUtil;
  private Spring dragSpring;
  private AdvancedDragDetector dragDetector;
  /**
   * Receives reveal, drag and dismiss callbacks; drag, reveal and dismiss paths call it without a
   * null check, while onSpringAtRest does check for null.
   */
  PopoverView$Delegate delegate;
  /**
   * Optional extra listener; AnimationSpringListener forwards each animationSpring update to it
   * after applying translation and alpha.
   */
  SpringListener springListener;

  AnimationUtil animationUtil;
  PopoverAnimationState animationState;

  ViewGroup popoverContainer;
  ViewGroup contentContainer;
  private Optional<ViewGroup> footerContainer;
  Spring animationSpring;
  Drawable backgroundDrawable;
  /**
   * The direction of the drag when it began. This is not affected by flinging the menu in an
   * opposite direction during the drag.
   */
  Direction dragStartDirection;
  /**
   * The direction of the current drag. It is cleared when dismissing, in which case the reveal
   * direction is used for the translation.
   */
  Direction activeDirection;
  PopoverView$State state;

  private boolean animated = true;
  private boolean backgroundTransparent = true;
  boolean fadeBackground = true;
  /**
   * Drag distance accumulated per axis since onDragStart, after parallax damping; negative means
   * up or left.
   */
  private float dragOffsetX;
  private float dragOffsetY;
  /**
   * Bit set of Direction flags handed to the drag detector; vertical only by default.
   */
  private int directionFlags = Direction.DOWN.flag() | Direction.UP.flag();
  /**
   * Directions in which a drag may dismiss. It is copied from the default directionFlags when the
   * object is built, so later setDirectionFlags calls leave it unchanged.
   */
  private int snapDirectionFlags = directionFlags;
  Direction revealDirection = Direction.UP;
  private Direction dismissDirection = Direction.DOWN;
  // What fraction of the popover size needs to be dragged to dismiss
  private double dismissFraction = .5;
  // What fraction of the popover size needs to be dragged for a released drag or fling to dismiss
  private double snapFraction = .25;

  public PopoverView(Context context, int contentResourceId) {
    super(context);
    initView(contentResourceId);
  }

  /**
   * Both springs get the same config and rest thresholds of 10 for speed and distance from the end
   * value. The listeners are created here but registered only in onAttachedToWindow.
   */
  @Inject
  public final void injectDependencies(
      AdvancedDragDetector dragDetector,
      AnimationUtil animationUtil,
      PopoverAnimationState animationState,
      SpringSystem springSystem,
      ScreenUtil screenUtil) {
    this.animationUtil = animationUtil;
    this.dragDetector = dragDetector;
    this.animationState = animationState;
    this.animationSpring = springSystem.createSpring()
        .setSpringConfig(springConfig)
        .setRestSpeedThreshold(10)
        .setRestDisplacementThreshold(10);
    this.animationSpringListener = new AnimationSpringListener(this);
    this.dragSpring = springSystem.createSpring()
        .setSpringConfig(springConfig)
        .setRestSpeedThreshold(10)
        .setRestDisplacementThreshold(10);
    this.dragSpringListener = new PopoverView$DragSpringListener(this);
    this.screenUtil = screenUtil;
  }

  private void initView(int contentResourceId) {
    // Injection must run first, because dragDetector, the springs and animationUtil stay null
    // until it does and the lines below use dragDetector.
    injectFromView(PopoverView.class, this);
    setContentView(contentResourceId);
    contentContainer = (ViewGroup) getView(R.id.content_container);
    // Layouts may leave out the footer; in that case setFooterView fails its check and
    // clearFooterView does nothing.
    footerContainer = getOptionalView(R.id.footer_container);
    popoverContainer = (ViewGroup) getView(R.id.popover_container);
    state = PopoverView$State.AT_REST;
    dragDetector.setDragDecider((AdvancedDragDetector$DragDecider) this);
    dragDetector.setDragListener((AdvancedDragDetector$DragListener) this);
    dragDetector.setDirectionFlags(directionFlags);

    backgroundDrawable = new ColorDrawable(getResources().getColor(R.color.popover_background_color));
    backgroundDrawable.setAlpha(0); // updated as the animation spring moves
    setBackgroundDrawable(backgroundDrawable);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Unregistering keeps spring updates away from a detached view; onAttachedToWindow adds the
    // listeners back.
    animationSpring.removeListener(animationSpringListener);
    dragSpring.removeListener(dragSpringListener);
    // A detached view no longer receives onSpringAtRest, which is where animationState is normally
    // stopped, so it is stopped here instead.
    animationState.stopAnimating();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    animationSpring.addListener(animationSpringListener);
    dragSpring.addListener(dragSpringListener);
  }

  /**
   * Before drag/touch events are delivered, allow the drag detector to detect/steal events.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return dragDetector.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // During a pending reveal, a settle or a dismissal, touches are consumed without reaching the
    // drag detector. REVEALING still passes through, but onDragStart refuses it.
    return (state == PopoverView$State.DISMISSING
        || state == PopoverView$State.ANIMATING
        || state == PopoverView$State.NEEDS_REVEAL)
        ? true
        : dragDetector.onTouchEvent(event);
  }

  @Override
  public boolean canDrag(float xv, float yv) {
    // Every drag is accepted and none is treated as a scroll; onDragStart makes the final
    // decision.
    return true;
  }

  @Override
  public boolean canScroll(float xv, float yv) {
    return false;
  }

  @Override
  public boolean onDragStart(float startX, float startY, Direction startDirection) {
    if (state == PopoverView$State.REVEALING) {
      return false;
    }
    // Offsets restart at zero, so computeDragOffset accumulates only this gesture's movement.
    dragOffsetX = 0;
    dragOffsetY = 0;
    dragStartDirection = startDirection;
    activeDirection = startDirection;
    state = PopoverView$State.BEING_DRAGGED;
    // A drag is claimed when it starts in the 48dp handle band at the top of the popover, or when
    // the delegate allows it. The handle check short-circuits the delegate call.
    return (isTouchOnHandle(startX, startY) || delegate.canDragFrom(startX, startY, startDirection));
  }


  @Override
  public void onDrag(float movedX, float movedY, Direction direction) {
    float dragOffset = computeDragOffset(movedX, movedY, direction);
    // Crossing dismissFraction mid-drag ends the gesture at once. For example, a height of 800
    // with the default 0.5 gives a threshold of 400, so an UP drag reaching -401 stops the drag
    // and dismisses.
    if (shouldDismiss(dragOffset, direction)) {
      dragDetector.stopDrag();
      dismissTowards(direction, 0);
    } else if (dragOffset > 0) {
      // Positive offsets go to dragSpring and others to animationSpring, and the other spring is
      // pinned at 0. Both are forced to rest at their values, so the popover follows the finger
      // with no spring lag.
      dragSpring.setEndValue(dragOffset).setCurrentValue(dragOffset).setAtRest();
      animationSpring.setEndValue(0).setCurrentValue(0).setAtRest();
    } else {
      animationSpring.setEndValue(dragOffset).setCurrentValue(dragOffset).setAtRest();
      dragSpring.setEndValue(0).setCurrentValue(0).setAtRest();
    }
  }

  @Override
  public void onDragEnd(float xv, float yv) {
    // A plain release judges the snap by the direction the drag began in, with zero velocity, so
    // it either dismisses that way or springs back to 0.
    settleInDirection(dragStartDirection, 0);
  }

  @Override
  public void onFling(float xv, float yv, Direction direction, int mDistanceForScrollType) {
    // A fling uses its own direction, and its distance value is passed on as the spring velocity.
    settleInDirection(direction, mDistanceForScrollType);
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // The reveal waits for the first draw after requestReveal, so the view has been laid out and
    // placed off screen before it starts moving.
    if (state == PopoverView$State.NEEDS_REVEAL) {
      reveal();
      // Without animation, the state goes straight back to AT_REST instead of waiting for
      // onSpringAtRest.
      if (!animated) {
        state = PopoverView$State.AT_REST;
        animationState.stopAnimating();
      }
    }
  }

  public void settle() {
    animateWithVelocity(0);
  }

  public void animateWithVelocity(double velocity) {
    // A running settle or dismissal is never restarted by another settle.
    if (state == PopoverView$State.ANIMATING || state == PopoverView$State.DISMISSING) {
      return;
    }
    // The state becomes ANIMATING only if some spring must move; when both are already at 0, the
    // state is left unchanged.
    if (animationSpring.getCurrentValue() != 0) {
      animationSpring.setEndValue(0).setVelocity(velocity);
      state = PopoverView$State.ANIMATING;
    }
    if (dragSpring.getCurrentValue() != 0) {
      dragSpring.setEndValue(0).setVelocity(velocity);
      state = PopoverView$State.ANIMATING;
    }
  }

  public void dismiss() {
    // Without animation or a dismiss direction, the delegate is told at once, with no animation
    // and no onDismissStart call.
    if (animated && dismissDirection != null) {
      dismissTowards(dismissDirection, 0);
    } else {
      delegate.onDismissed();
    }
  }

  public void dismissTowards(Direction direction, double velocity) {
    // Repeated calls while dismissing are ignored, so onDismissStart fires once per dismissal.
    if (state == PopoverView$State.DISMISSING) {
      return;
    }
    // With activeDirection null, AnimationSpringListener translates along the axis of
    // revealDirection.
    activeDirection = null;
    animationUtil.onAnimationStart(popoverContainer);
    delegate.onDismissStart();

    // The target lies a full screen length away along the dismiss axis and is negative for UP and
    // LEFT. For example, DOWN on a screen 1920 pixels high ends at 1920, and UP ends at -1920.
    double destination;
    if (direction.isYAxis()) {
      destination = screenUtil.getScreenHeight();
    } else {
      destination = screenUtil.getScreenWidth();
    }
    if (direction == Direction.UP || direction == Direction.LEFT) {
      destination *= -1;
    }
    // Overshoot clamping stops the spring once it passes the target, so it does not swing back
    // before onSpringAtRest reports onDismissed.
    animationSpring.setEndValue(destination).setVelocity(velocity).setOvershootClampingEnabled(true);
    state = PopoverView$State.DISMISSING;
  }

  public PopoverView setDelegate(PopoverView$Delegate delegate) {
    this.delegate = delegate;
    return this;
  }

  /**
   * Only animationSpring takes the new config; dragSpring keeps the default.
   */
  public PopoverView setSpringConfig(SpringConfig springConfig) {
    animationSpring.setSpringConfig(springConfig);
    return this;
  }

  public PopoverView setAnimated(boolean animated) {
    this.animated = animated;
    return this;
  }

  public PopoverView setBackgroundTransparent(boolean isTransparent) {
    this.backgroundTransparent = isTransparent;
    return this;
  }

  public PopoverView setSpringListener(SpringListener springListener) {
    this.springListener = springListener;
    return this;
  }

  public PopoverView setDirectionFlags(int flags) {
    directionFlags = flags;
    // The detector gets the new flags as well; snapDirectionFlags must be set separately.
    dragDetector.setDirectionFlags(directionFlags);
    return this;
  }

  public PopoverView setSnapDirectionFlags(int flags) {
    snapDirectionFlags = flags;
    return this;
  }

  public PopoverView setRevealDirection(Direction revealDirection) {
    this.revealDirection = revealDirection;
    return this;
  }

  public PopoverView setDismissDirection(Direction dismissDirection) {
    this.dismissDirection = dismissDirection;
    return this;
  }

  public PopoverView setFadeBackground(boolean fadeBackground) {
    this.fadeBackground = fadeBackground;
    // The initial alpha is 0 when transparent; otherwise .7 * 255 casts to 178, the same peak
    // AnimationSpringListener uses at offset 0.
    if (fadeBackground) {
      // Initialize background alpha.
      backgroundDrawable.setAlpha(backgroundTransparent ? 0 : (int) (.7 * 255));
    }
    return this;
  }

  public PopoverView setDismissFraction(double dismissFraction) {
    this.dismissFraction = dismissFraction;
    return this;
  }

  public PopoverView setSnapFraction(double snapFraction) {
    this.snapFraction = snapFraction;
    return this;
  }

  public void requestReveal() {
    // The state is set even without animation, so the next dispatchDraw still calls reveal.
    state = PopoverView$State.NEEDS_REVEAL;
    if (animated) {
      startRevealAnimation();
      // requestLayout schedules a new pass, so dispatchDraw runs and starts the reveal.
      requestLayout();
    }
  }

  public PopoverView reveal() {
    animationUtil.onAnimationStart(popoverContainer);
    // settle runs while the state is still NEEDS_REVEAL, so it is not blocked and moves
    // animationSpring from its off-screen start toward 0. The state then becomes REVEALING, so
    // onSpringAtRest reports onRevealed.
    settle();
    delegate.onRevealStart();
    state = PopoverView$State.REVEALING;
    return this;
  }

  public void setFooterView(View footerView) {
    Preconditions.checkState(footerContainer.isPresent(),
        "In order to set the footer, the footer needs to be in the layout.");
    clearFooterView();
    // A view can have only one parent, so it is detached from any previous parent before being
    // added.
    if (footerView.getParent() != null) {
      ((ViewGroup) footerView.getParent()).removeView(footerView);
    }
    footerContainer.get().addView(footerView);
  }

  public void clearFooterView() {
    if (footerContainer.isPresent()) {
      footerContainer.get().removeAllViews();
    }
  }

  private void settleInDirection(Direction direction, int mDistanceForScrollType) {
    // The offset comes from the direction's axis. For example, a height of 800 and the default
    // snapFraction of 0.25 give a threshold of 200, so releasing a DOWN drag at 250 dismisses
    // downward, while 150 springs back.
    float dragOffset = direction.isYAxis() ? dragOffsetY : dragOffsetX;
    if (shouldSnap(dragOffset, direction)) {
      dismissTowards(direction, mDistanceForScrollType);
    } else {
      animateWithVelocity(mDistanceForScrollType);
    }
  }

  /**
   * Parallax scroll.
   * In a direction without snapping, the further the popover is dragged, the slower it follows
   * the drag.
   */
  private float computeDragOffset(float movedX, float movedY, Direction direction) {
    float dragOffset;
    float otherOffset;
    if (direction.isYAxis()) {
      dragOffset = dragOffsetY;
      otherOffset = movedY;
    } else {
      dragOffset = dragOffsetX;
      otherOffset = movedX;
    }
    float multiplier = 1;
    // Snap directions follow the finger one to one; only the other directions are damped.
    if (!direction.isSetInFlags(snapDirectionFlags)) {
      int dragDimension = direction.isYAxis() ? popoverContainer.getHeight() : popoverContainer.getWidth();
      float newOffset = dragOffset + otherOffset;
      // The thresholds use integer division, so a height of 800 gives 50 and 25. With DOWN outside
      // snapDirectionFlags, dragging from 30 by 10 gives newOffset 40, past 25 but not 50, so the
      // offset becomes 30 + .25 * 10 = 32.5.
      if (exceedsThreshold(dragDimension / 16, newOffset, direction)) {
        // The popover is being dragged well past its opened size.
        // Continue to increment the popover view position as the user drags,
        // but by a smaller factor (parallax scrolling).
        multiplier = .1f;
      } else if (exceedsThreshold(dragDimension / 32, newOffset, direction)) {
        // The popover is being dragged slightly past its opened size.
        multiplier = .25f;
      }
    }
    dragOffset += multiplier * otherOffset;
    if (direction.isYAxis()) {
      dragOffsetY = dragOffset;
    } else {
      dragOffsetX = dragOffset;
    }
    return dragOffset;
  }

  private boolean shouldDismiss(float offset, Direction direction) {
    if (!direction.isSetInFlags(snapDirectionFlags)) {
      // Always settle to the popover's intended state.
      return false;
    }
    // The threshold is dismissFraction of the popover's size on the drag axis, truncated to an
    // int.
    if (direction.isYAxis()) {
      return exceedsUpThreshold((int)(popoverContainer.getHeight() * dismissFraction), offset, direction);
    }
    return exceedsLeftThreshold((int)(popoverContainer.getWidth() * dismissFraction), offset, direction);
  }

  private boolean shouldSnap(float offset, Direction direction) {
    if (!direction.isSetInFlags(snapDirectionFlags)) {
      // Always settle to the popover's intended state.
      return false;
    }
    if (direction.isYAxis()) {
      return exceedsUpThreshold((int)(popoverContainer.getHeight() * snapFraction), offset, direction);
    }
    return exceedsLeftThreshold((int)(popoverContainer.getWidth() * snapFraction), offset, direction);
  }

  private boolean exceedsUpThreshold(int threshold, float offset, Direction direction) {
    // UP, like LEFT below, needs the offset to fall under the negated threshold. Every other
    // direction must exceed the positive threshold, so DOWN and RIGHT count positive offsets.
    return direction == Direction.UP ? offset < -threshold : offset > threshold;
  }

  private boolean exceedsLeftThreshold(int threshold, float offset, Direction direction) {
    return direction == Direction.LEFT ? offset < -threshold : offset > threshold;
  }

  private boolean exceedsThreshold(int threshold, float offset, Direction direction) {
    if (direction.isYAxis()) {
      return exceedsUpThreshold(threshold, offset, direction);
    } else {
      return exceedsLeftThreshold(threshold, offset, direction);
    }
  }

  private boolean isTouchOnHandle(float startX, float startY) {
    // The handle spans the popover's full width and its top 48dp, measured in this view's
    // coordinates with the popover's current translation included.
    return startX >= ViewHelper.getX(popoverContainer) &&
      startX <= (ViewHelper.getX(popoverContainer) + popoverContainer.getWidth()) &&
      startY >= ViewHelper.getY(popoverContainer) &&
      startY <= (ViewHelper.getY(popoverContainer) + SizeUtil.dpToPx(getContext(), 48));
  }

  private void startRevealAnimation() {
    int startPoint;
    if (revealDirection.isYAxis()) {
      // The start point is always positive, so the popover begins a full screen length below or to
      // the right of its place, whatever the reveal direction, and settle then brings it to 0.
      startPoint = screenUtil.getScreenHeight();
    } else {
      startPoint = screenUtil.getScreenWidth();
    }
    animationSpring.setEndValue(startPoint).setCurrentValue(startPoint).setAtRest();
    dragSpring.setEndValue(0).setCurrentValue(0).setAtRest();
    // The translation is applied directly as well, so the first drawn frame already shows the
    // popover off screen.
    setTranslation(popoverContainer, revealDirection, startPoint);
  }

  private void setTranslation(View view, Direction direction, int translation) {
    if (direction.isYAxis()) {
      ViewHelper.setTranslationY(view, translation);
    } else {
      ViewHelper.setTranslationX(view, translation);
    }
  }

  /**
   * Maps animationSpring values to the popover's translation and background alpha, and when the
   * spring rests, turns the state into a delegate callback.
   */
  static class AnimationSpringListener extends SimpleSpringListener {

    final PopoverView popoverView;

    AnimationSpringListener(PopoverView popoverView) {
      this.popoverView = popoverView;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
      double value = spring.getCurrentValue();
      Direction translationDirection = popoverView.revealDirection;
      // During a drag or settle, the active drag axis is used. A pending reveal, a dismissal or a
      // cleared activeDirection falls back to revealDirection.
      if (popoverView.state != PopoverView$State.NEEDS_REVEAL &&
          popoverView.state != PopoverView$State.DISMISSING &&
          popoverView.activeDirection != null) {
        translationDirection = popoverView.activeDirection;
      }
      popoverView.setTranslation(popoverView.popoverContainer, translationDirection, (int)value);

      if (popoverView.fadeBackground) {
        int distance;
        if (popoverView.revealDirection.isYAxis()) {
          distance = popoverView.getHeight();
        } else {
          distance = popoverView.getWidth();
        }
        // Alpha falls linearly from 178 at offset 0 to 0 once the offset reaches the view's size
        // along the reveal axis. For example, a size of 1000 and a value of 500 give 178 - 89 =
        // 89, and larger offsets clamp at 0.
        int alpha = Math.max(
            (int) (178 - Math.abs(value) / distance * 178),
            0);
        popoverView.backgroundDrawable.setAlpha(alpha);
      }
      if (popoverView.springListener != null) {
        popoverView.springListener.onSpringUpdate(spring);
      }
    }

    @Override
    public void onSpringAtRest(Spring spring) {
      popoverView.animationUtil.onAnimationEnd(popoverView.popoverContainer);
      // Only DISMISSING and REVEALING reach the delegate; a settle after a drag, in state
      // ANIMATING, ends with no callback.
      switch (popoverView.state) {
        case DISMISSING:
          if (popoverView.delegate != null) {
            popoverView.delegate.onDismissed();
          }
          break;
        case REVEALING:
          if (popoverView.delegate != null) {
            popoverView.delegate.onRevealed();
          }
          break;
      }

      popoverView.animationState.stopAnimating();
      // Every finished animation returns the popover to AT_REST, which lets onTouchEvent pass
      // touches to the drag detector again.
      popoverView.state = PopoverView$State.AT_REST;
    }
  }

  private static <T extends View> void injectFromView(Class<T> clazz, T view) {
    injectFromContext(clazz, view, view.getContext());
  }

  /**
   * Resolves each dependency from the injector bound to the context and hands them all to
   * injectDependencies; the cast requires the object to be a PopoverView.
   */
  private static void injectFromContext(Class clazz, Object view, Context context) {
    FbInjector inj = FbInjector.get(context);
    ((PopoverView) view).injectDependencies(
        AdvancedDragDetector.getInstance(inj),
        AnimationUtil.getInstance(inj),
        PopoverAnimationState.getInstance(inj),
        SpringSystem.getInstance(inj),
        ScreenUtil.getInstance(inj));
  }



}
