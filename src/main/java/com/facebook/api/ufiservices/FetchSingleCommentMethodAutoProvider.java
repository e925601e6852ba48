/*
 * Hands the injector a newly constructed FetchSingleCommentMethod on each get call.
 */
package com.facebook.api.ufiservices;

import com.facebook.inject.AbstractProvider;

public final class FetchSingleCommentMethodAutoProvider extends AbstractProvider<FetchSingleCommentMethod> {
  @Override
  public FetchSingleCommentMethod get() {
    return new FetchSingleCommentMethod();
  }
}
