/*
 * Both get() and getInstance hand off to SearchTypeaheadApiMethod.getInstance, which builds a new
 * method object on each call.
 */
package com.facebook.search.api;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.api.protocol.SearchTypeaheadApiMethod;

/**
 * Supplies the API method that the server typeahead is fetched with (@TypeaheadApiFetchMethod).
 */
public final class SearchTypeaheadApiMethod_TypeaheadApiFetchMethodMethodAutoProvider
    extends AbstractProvider<SearchTypeaheadApiMethod> {
  @Override
  public final SearchTypeaheadApiMethod get() {
    // Passes this provider as the injector, which SearchTypeaheadApiMethod.getInstance does not
    // use.
    return SearchTypeaheadApiMethod.getInstance(this);
  }

  public static SearchTypeaheadApiMethod getInstance(InjectorLike injector) {
    return SearchTypeaheadApiMethod.getInstance(injector);
  }
}
