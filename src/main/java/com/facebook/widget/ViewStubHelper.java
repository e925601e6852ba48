package com.facebook.widget;

import android.view.View;
import android.view.ViewStub;

import javax.annotation.Nullable;

/**
 * A view stub together with the view it turns into: {@link #inflate} inflates it once, later
 * calls do nothing; {@link #getView} is null until then.
 */
public class ViewStubHelper<T extends View> {

  private final ViewStub viewStub;
  @Nullable private T view;

  public ViewStubHelper(ViewStub viewStub) {
    this.viewStub = viewStub;
  }

  @SuppressWarnings("unchecked")
  public T inflate() {
    if (view == null) {
      view = (T) viewStub.inflate();
    }
    return view;
  }

  @Nullable
  public T getView() {
    return view;
  }
}
