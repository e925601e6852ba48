/*
 * Gives a view group the layout-inflation and find-by-id helpers and registers event subscribers
 * on a bus while attached. addEventSubscriber, onAttachedToWindow and onDetachedFromWindow share a
 * flag, so that each subscriber is registered at most once per attachment and unregistered on
 * detach. By default every visible child is measured with its margins inside the padding and
 * placed at the top left, so children overlap. Children must carry MarginLayoutParams, which the
 * layout-params overrides ensure.
 */
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.content.event.FbEventBus;
import com.facebook.content.event.FbEventSubscriber;
import com.facebook.inject.FbInjector;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A view group that inflates its own contents with {@link #setContentView}. Unless a subclass
 * lays its children out itself, each child is measured within the padding and placed at the top
 * left (after its margins), one over another.
 */
public class CustomViewGroup extends ViewGroup {

  /**
   * Kept across detach and reattach, so the same subscribers are registered again each time the
   * view is attached.
   */
  private final List<FbEventSubscriber> eventSubscribers = Lists.newArrayList();
  /**
   * True only between an attach that found a bus and the next detach.
   */
  private boolean eventBusRegistered;

  public CustomViewGroup(Context context) {
    super(context);
  }

  public CustomViewGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomViewGroup(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setContentView(int layoutResId) {
    LayoutInflater.from(getContext()).inflate(layoutResId, this);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int id) {
    View view = findViewById(id);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with ID " + getResources().getResourceName(id) + " not found");
    }
    return (T) view;
  }

  @SuppressWarnings("unchecked")
  public <T extends View> Optional<T> getOptionalView(int id) {
    return Optional.fromNullable((T) findViewById(id));
  }

  protected FbInjector getInjector() {
    return FbInjector.get(getContext());
  }

  /**
   * The bus that the subscribers added with {@link #addEventSubscriber} take events from while the
   * view is attached; none by default.
   */
  @Nullable
  protected FbEventBus getEventBus() {
    return null;
  }

  /**
   * Adds a subscriber that is registered on {@link #getEventBus} while the view is attached to a
   * window, and unregistered when it is detached.
   */
  @SuppressWarnings("unchecked")
  protected void addEventSubscriber(FbEventSubscriber subscriber) {
    eventSubscribers.add(subscriber);
    FbEventBus eventBus = getEventBus();
    // A subscriber added while attached is registered at once; one added before attaching waits
    // for onAttachedToWindow.
    if (eventBusRegistered && eventBus != null) {
      eventBus.register(subscriber);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    FbEventBus eventBus = getEventBus();
    // When getEventBus returns null, the flag stays false, so a later attach tries again.
    if (!eventBusRegistered && eventBus != null) {
      for (FbEventSubscriber subscriber : eventSubscribers) {
        eventBus.register(subscriber);
      }
      eventBusRegistered = true;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onDetachedFromWindow() {
    FbEventBus eventBus = getEventBus();
    if (eventBusRegistered && eventBus != null) {
      for (FbEventSubscriber subscriber : eventSubscribers) {
        eventBus.unregister(subscriber);
      }
    }
    // Reset even when no bus was found, so the next attach registers all subscribers afresh.
    eventBusRegistered = false;
    super.onDetachedFromWindow();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      // GONE children take no space and are not measured.
      if (child.getVisibility() == View.GONE) {
        continue;
      }
      // The zero "used" sizes let each child use the whole space inside the padding, since
      // children overlap rather than sit side by side.
      measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
      MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
      width = Math.max(width, child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
      height =
          Math.max(height, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
    }
    // For example, a 100 px child with 10 px margins on each side gives 120; with 8 px padding on
    // each side this is 136, unless the suggested minimum is larger. resolveSize then clamps it to
    // an AT_MOST limit or replaces it with an EXACTLY size.
    width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
    height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
    setMeasuredDimension(
        resolveSize(width, widthMeasureSpec),
        resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }
      MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
      // Every child starts at the same corner; the right and bottom bounds are not used, so a
      // child wider than the space runs past them.
      int left = getPaddingLeft() + params.leftMargin;
      int top = getPaddingTop() + params.topMargin;
      child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
  }

  /**
   * Lays the child out at the top left of the bounds (after its margins), at its measured size.
   */
  protected void layoutChild(int left, int right, int top, int bottom, View child) {
    MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
    int childLeft = left + params.leftMargin;
    int childTop = top + params.topMargin;
    // Unlike onLayout, this clips the child to the bounds. For example, with left 0, right 100,
    // margins of 10 and a measured width of 120, the child spans 10 to 90.
    int childRight = Math.min(childLeft + child.getMeasuredWidth(), right - params.rightMargin);
    int childBottom = Math.min(childTop + child.getMeasuredHeight(), bottom - params.bottomMargin);
    child.layout(childLeft, childTop, childRight, childBottom);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
    // onMeasure, onLayout and layoutChild cast each child's params to MarginLayoutParams, so other
    // types are converted by the overrides below.
    return params instanceof MarginLayoutParams;
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    // Reads layout_width, layout_height and the layout margins from the child's XML attributes.
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    // Children added without params wrap their content and have no margins.
    return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
    // Copies only the width and height from the given params.
    return new MarginLayoutParams(params);
  }
}
