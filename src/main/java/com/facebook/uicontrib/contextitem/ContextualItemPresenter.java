package com.facebook.uicontrib.contextitem;

/**
 * Fills a contextual item row from its model and answers the row's taps.
 */
public interface ContextualItemPresenter {
  /** Shows the model in the row; false (and the row hidden) when there is nothing to show. */
  boolean bindView(PlutoniumContextualItemView view);

  void onUnbind(PlutoniumContextualItemView view);

  void onClick(PlutoniumContextualItemView view);
}
