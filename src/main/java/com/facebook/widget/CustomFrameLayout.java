package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.inject.FbInjector;
import com.google.common.base.Optional;

/**
 * A {@link FrameLayout} that inflates its own contents with {@link #setContentView} and finds its
 * child views by id.
 */
public class CustomFrameLayout extends FrameLayout {

  public CustomFrameLayout(Context context) {
    super(context);
  }

  public CustomFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Inflates the layout into this view, as its children.
   */
  public void setContentView(int layoutResId) {
    LayoutInflater.from(getContext()).inflate(layoutResId, this);
  }

  /**
   * Returns the child view with the given id; throws when there is none.
   */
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
}
