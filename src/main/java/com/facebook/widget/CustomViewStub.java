package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.inject.FbInjector;

/**
 * A placeholder in a layout that a subclass's view replaces on {@link #inflate}: like ViewStub,
 * but the view is made by code ({@link #getInflatedLayout}) rather than from a layout id. Until
 * then it takes no room and draws nothing.
 */
public abstract class CustomViewStub extends View {

  protected final Context context;

  public CustomViewStub(Context context) {
    this(context, null);
  }

  public CustomViewStub(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CustomViewStub(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    setVisibility(GONE);
    setWillNotDraw(true);
  }

  protected FbInjector getInjector() {
    return FbInjector.get(context);
  }

  /** Makes the view that takes the stub's place. */
  protected abstract View getInflatedLayout();

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(0, 0);
  }

  /**
   * Puts the view made by {@link #getInflatedLayout} where the stub is, with the stub's layout
   * params (and its id, if the view has none), and returns it.
   */
  public View inflate() {
    ViewParent parent = getParent();
    if (!(parent instanceof ViewGroup)) {
      throw new IllegalStateException("CustomViewStub must have a parent ViewGroup");
    }
    ViewGroup group = (ViewGroup) parent;
    View view = getInflatedLayout();
    if (view.getId() == NO_ID && getId() != NO_ID) {
      view.setId(getId());
    }
    int index = group.indexOfChild(this);
    group.removeViewInLayout(this);
    ViewGroup.LayoutParams params = getLayoutParams();
    if (params != null) {
      group.addView(view, index, params);
    } else {
      group.addView(view, index);
    }
    return view;
  }
}
