/*
 * Supplies the suggestions typeahead controller by passing a provider of the simple search
 * controller to GraphSearchModule.getSuggestionsTypeaheadController. That method calls get on the
 * provider, so the result is always a SimpleSearchSuggestionsTypeaheadController typed as its base
 * class.
 */
package com.facebook.search.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.suggestions.BaseSuggestionsTypeaheadController;
import com.facebook.search.suggestions.simplesearch.SimpleSearchSuggestionsTypeaheadController;

public final class BaseSuggestionsTypeaheadControllerMethodAutoProvider extends AbstractProvider<BaseSuggestionsTypeaheadController> {
  public final BaseSuggestionsTypeaheadController get() {
    return getController();
  }

  private static BaseSuggestionsTypeaheadController getController(InjectorLike injector) {
    return GraphSearchModule.getSuggestionsTypeaheadController(SimpleSearchSuggestionsTypeaheadController.getProvider(injector));
  }

  /**
   * Same as the static overload, but this provider acts as the injector.
   */
  private BaseSuggestionsTypeaheadController getController() {
    return GraphSearchModule.getSuggestionsTypeaheadController(SimpleSearchSuggestionsTypeaheadController.getProvider(this));
  }

  public static BaseSuggestionsTypeaheadController getInstance(InjectorLike injector) {
    return getController(injector);
  }
}
