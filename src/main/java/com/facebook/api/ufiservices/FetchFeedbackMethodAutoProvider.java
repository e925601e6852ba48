/*
 * Hands the injector a newly constructed FetchFeedbackMethod on each get call.
 */
package com.facebook.api.ufiservices;

import com.facebook.inject.AbstractProvider;

public final class FetchFeedbackMethodAutoProvider extends AbstractProvider<FetchFeedbackMethod> {
  @Override
  public FetchFeedbackMethod get() {
    return new FetchFeedbackMethod();
  }
}
