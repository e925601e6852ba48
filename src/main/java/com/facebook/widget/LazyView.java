package com.facebook.widget;

import android.view.View;
import android.view.ViewStub;

import javax.annotation.Nullable;

/**
 * A view that is inflated from its stub the first time it is asked for.
 */
public class LazyView<T extends View> {

  /**
   * Runs once, when the view is inflated.
   */
  public interface OnInflateRunner<T extends View> {
    void onInflate(View view);
  }

  private final ViewStub viewStub;
  @Nullable private final OnInflateRunner<T> onInflateRunner;
  @Nullable private T view;

  public LazyView(ViewStub viewStub) {
    this(viewStub, null);
  }

  public LazyView(ViewStub viewStub, @Nullable OnInflateRunner<T> onInflateRunner) {
    this.viewStub = viewStub;
    this.onInflateRunner = onInflateRunner;
  }

  /**
   * The view; the stub is inflated now if it was not yet.
   */
  @SuppressWarnings("unchecked")
  public T get() {
    if (view == null) {
      view = (T) viewStub.inflate();
      if (onInflateRunner != null) {
        onInflateRunner.onInflate(view);
      }
    }
    return view;
  }

  public boolean isInflated() {
    return view != null;
  }

  /**
   * Sets the layout the stub inflates; only before the view was inflated.
   */
  public void setLayoutResource(int layoutResource) {
    viewStub.setLayoutResource(layoutResource);
  }
}
