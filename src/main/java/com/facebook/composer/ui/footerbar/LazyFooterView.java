package com.facebook.composer.ui.footerbar;

import android.view.View;
import android.view.ViewStub;

import javax.annotation.Nullable;

/**
 * A button of the composer's footer bar, inflated from its stub the first time a controller shows
 * it. Hiding a button that was never shown leaves the stub as it is.
 */
public class LazyFooterView<T extends View> {
  private final ViewStub viewStub;
  @Nullable private T view;

  public LazyFooterView(ViewStub viewStub) {
    this.viewStub = viewStub;
  }

  /**
   * The button; the stub is inflated now if it was not yet.
   */
  @SuppressWarnings("unchecked")
  public T getView() {
    if (view == null) {
      view = (T) viewStub.inflate();
    }
    return view;
  }

  /**
   * Makes the button gone, if it was inflated.
   */
  public void hide() {
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }
}
