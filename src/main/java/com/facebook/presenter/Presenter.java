package com.facebook.presenter;

import com.google.common.base.Optional;

/**
 * Drives one view at a time: the view is set, the presenter fills it in attachView, and the view
 * is detached again when it goes away (or is recycled for another presenter).
 */
public abstract class Presenter<V> {
  private Optional<V> view = Optional.absent();

  public void setView(V view) {
    this.view = Optional.of(view);
    attachView();
  }

  /**
   * Drops the view if it is the one this presenter holds; a view already taken over by another
   * setView is left alone.
   */
  public void detachView(V view) {
    if (this.view.isPresent() && this.view.get() == view) {
      this.view = Optional.absent();
    }
  }

  protected Optional<V> getView() {
    return view;
  }

  /**
   * Called each time a view is set; fills it from the presenter's state.
   */
  protected void attachView() {
  }
}
