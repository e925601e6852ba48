package com.facebook.widget;

import android.support.v7.widget.ViewStubCompat;
import android.view.View;

import javax.annotation.Nullable;

/**
 * Holds a view stub and the view it inflates into, on first use.
 */
public class ViewStubHolder<T extends View> {

  /**
   * Hears the stub being inflated, once.
   */
  public interface OnInflateListener<T extends View> {
    void onInflate(View view);
  }

  private final ViewStubCompat viewStub;
  @Nullable private T view;
  @Nullable private OnInflateListener<T> onInflateListener;

  private ViewStubHolder(ViewStubCompat viewStub) {
    this.viewStub = viewStub;
  }

  public static <T extends View> ViewStubHolder<T> of(ViewStubCompat viewStub) {
    return new ViewStubHolder<T>(viewStub);
  }

  public void setOnInflateListener(@Nullable OnInflateListener<T> listener) {
    this.onInflateListener = listener;
  }

  public boolean isInflated() {
    return view != null;
  }

  /**
   * The inflated view; the stub is inflated now if it was not yet.
   */
  @SuppressWarnings("unchecked")
  public T getView() {
    if (view == null) {
      view = (T) viewStub.inflate();
      if (onInflateListener != null) {
        onInflateListener.onInflate(view);
      }
    }
    return view;
  }

  public void show() {
    getView().setVisibility(View.VISIBLE);
  }

  /**
   * Hides the view; a stub never inflated stays so.
   */
  public void hide() {
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }
}
