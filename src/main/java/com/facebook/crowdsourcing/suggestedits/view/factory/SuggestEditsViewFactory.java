package com.facebook.crowdsourcing.suggestedits.view.factory;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;

/**
 * Makes and binds the rows of one SuggestEditsListViewType; SuggestEditsViewFactoriesManager
 * picks the factory by {@link #getViewType()}.
 */
public interface SuggestEditsViewFactory<V extends View, T> {

  SuggestEditsListViewType getViewType();

  V createView(ViewGroup parent);

  void bindView(V view, T viewModel);
}
