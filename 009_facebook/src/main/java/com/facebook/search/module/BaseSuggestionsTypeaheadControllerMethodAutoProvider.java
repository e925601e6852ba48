/*
 * Supplies the suggestions typeahead controller by handing GraphSearchModule a provider of the
 * simple-search controller. The module returns that controller typed as the base class. No
 * instance is cached here, so each get() or getInstance call goes through the module again.
 */
package com.facebook.search.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.suggestions.BaseSuggestionsTypeaheadController;
import com.facebook.search.suggestions.simplesearch.SimpleSearchSuggestionsTypeaheadController;

public final class BaseSuggestionsTypeaheadControllerMethodAutoProvider extends AbstractProvider<BaseSuggestionsTypeaheadController> {
    public final BaseSuggestionsTypeaheadController get() {
        return provideInstance();
    }

    private BaseSuggestionsTypeaheadController provideInstance() {
        // The provider is bound to this object, while createInstance binds it to an explicit
        // injector.
        return GraphSearchModule.provideBaseSuggestionsTypeaheadController(SimpleSearchSuggestionsTypeaheadController.getProvider(this));
    }

    private static BaseSuggestionsTypeaheadController createInstance(InjectorLike injector) {
        return GraphSearchModule.provideBaseSuggestionsTypeaheadController(SimpleSearchSuggestionsTypeaheadController.getProvider(injector));
    }

    public static BaseSuggestionsTypeaheadController getInstance(InjectorLike injector) {
        return createInstance(injector);
    }
}
