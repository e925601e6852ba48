/*
 * Picks the typeahead API fetch method for the uberbar. It reads the post-search experiment config
 * and two method providers from an injector, then lets GraphSearchModule.getUberbarSearchMethod
 * choose between the graph search and simple search methods. Only providers are passed, so this
 * lookup never builds the method that is not chosen.
 */
package com.facebook.search.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.abtest.ConfigMethodAutoProvider;
import com.facebook.search.abtest.PostSearchQuickExperiment;
import com.facebook.search.api.protocol.FetchSimpleSearchTypeaheadApiMethod;
import com.facebook.search.api.protocol.UberbarSearchMethod;
import com.facebook.search.suggestions.api.FetchGraphSearchTypeaheadApiMethod;

public final class UberbarSearchMethod_TypeaheadApiFetchMethodMethodAutoProvider extends AbstractProvider<UberbarSearchMethod> {
  public final UberbarSearchMethod get() {
    return getSearchMethod();
  }

  private static UberbarSearchMethod getSearchMethod(InjectorLike injector) {
    return GraphSearchModule.getUberbarSearchMethod((PostSearchQuickExperiment.Config)ConfigMethodAutoProvider.getInstance(injector), FetchSimpleSearchTypeaheadApiMethod.getProvider(injector), FetchGraphSearchTypeaheadApiMethod.getProvider(injector));
  }

  /**
   * Passes this provider itself as the injector to all three lookups.
   */
  private UberbarSearchMethod getSearchMethod() {
    return GraphSearchModule.getUberbarSearchMethod((PostSearchQuickExperiment.Config)ConfigMethodAutoProvider.getInstance(this), FetchSimpleSearchTypeaheadApiMethod.getProvider(this), FetchGraphSearchTypeaheadApiMethod.getProvider(this));
  }

  public static UberbarSearchMethod getInstance(InjectorLike injector) {
    return getSearchMethod(injector);
  }
}
