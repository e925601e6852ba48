/*
 * Lets the injector supply the insights method; getInstance builds a new one each call.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.inject.AbstractProvider;

public final class FetchPageInsightsMethodAutoProvider extends AbstractProvider<FetchPageInsightsMethod> {
  @Override
  public FetchPageInsightsMethod get() {
    return FetchPageInsightsMethod.getInstance();
  }
}
