package com.facebook.search.results.rows.sections.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A vertical list of views, newest on top, where views arriving while it is shown slide in from
 * above. Used for the live plays of a match and the stories of a live conversation.
 */
public class AnimatingLinearLayout extends LinearLayout {
  private static final long ANIMATION_DURATION_MS = 300L;

  @Nullable private View.OnClickListener childViewClickListener;

  public AnimatingLinearLayout(Context context) {
    this(context, null);
  }

  public AnimatingLinearLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  /**
   * Fixes the height of the whole list.
   */
  public final void setHeightInPx(int height) {
    ViewGroup.LayoutParams params = getLayoutParams();
    if (params == null) {
      params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    } else {
      params.height = height;
    }
    setLayoutParams(params);
  }

  /**
   * Every child, present and later added, gets this click listener.
   */
  public final void setChildViewClickListener(@Nullable View.OnClickListener listener) {
    this.childViewClickListener = listener;
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setOnClickListener(listener);
    }
  }

  /**
   * Replaces the children, in the given order, without animation.
   */
  public final void setInitialChildViews(List<? extends View> views) {
    removeAllViews();
    for (View view : views) {
      addViewImmediately(view);
    }
  }

  /**
   * Adds a view below the present ones, without animation.
   */
  public final void addViewImmediately(View view) {
    prepareChild(view);
    addView(view);
  }

  /**
   * Puts a new view on top and lets it slide and fade in.
   */
  public final void animateInView(View view) {
    prepareChild(view);
    addView(view, 0);
    view.setAlpha(0f);
    view.setTranslationY(-getResources().getDisplayMetrics().density * 24);
    view.animate().alpha(1f).translationY(0f).setDuration(ANIMATION_DURATION_MS).start();
  }

  /**
   * A view that arrived while the list is shown.
   */
  public final void addChildView(View view) {
    animateInView(view);
  }

  /**
   * Removes the children and stops their animations.
   */
  public final void clear() {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).animate().cancel();
    }
    removeAllViews();
  }

  /**
   * Empties the list and forgets the click listener, ready for another binding.
   */
  public final void reset() {
    clear();
    childViewClickListener = null;
  }

  private void prepareChild(View view) {
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    if (childViewClickListener != null) {
      view.setOnClickListener(childViewClickListener);
    }
  }
}
