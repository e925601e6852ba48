/*
 * Lets code ask for PlaceSuggestionsIntentBuilder through either Provider or Lazy; it keeps only
 * the injector and does all its work in get.
 */
package com.facebook.places.suggestions;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Provider;

/**
 * Gets the shared PlaceSuggestionsIntentBuilder when asked.
 */
public class Provider_PlaceSuggestionsIntentBuilder__com_facebook_places_suggestions_PlaceSuggestionsIntentBuilder__INJECTED_BY_TemplateInjector implements Lazy<PlaceSuggestionsIntentBuilder>, Provider<PlaceSuggestionsIntentBuilder> {
  private final InjectorLike injector;

  public Provider_PlaceSuggestionsIntentBuilder__com_facebook_places_suggestions_PlaceSuggestionsIntentBuilder__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public PlaceSuggestionsIntentBuilder get() {
    // Each call resolves again through the scope-unaware injector; getInstance decides whether the
    // same builder comes back.
    return PlaceSuggestionsIntentBuilder.getInstance(injector.getInjector().getScopeUnawareInjector());
  }
}
