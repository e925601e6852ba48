/*
 * Builds TypeaheadAdapter for the injector, taking the InputMethodManager and
 * FbHandlerThreadFactory it needs from the provider's getInstance lookups.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.view.inputmethod.InputMethodManager;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.inject.AbstractProvider;

public final class TypeaheadAdapterAutoProvider extends AbstractProvider<TypeaheadAdapter> {
  @Override
  public TypeaheadAdapter get() {
    return createAdapter();
  }

  /**
   * Each call, including each get, builds a new adapter.
   */
  public TypeaheadAdapter createAdapter() {
    return new TypeaheadAdapter(getInstance(InputMethodManager.class), getInstance(FbHandlerThreadFactory.class));
  }
}
