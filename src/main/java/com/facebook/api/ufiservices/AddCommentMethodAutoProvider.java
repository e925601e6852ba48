/*
 * Hands the injector a newly constructed AddCommentMethod on each get call.
 */
package com.facebook.api.ufiservices;

import com.facebook.inject.AbstractProvider;

public final class AddCommentMethodAutoProvider extends AbstractProvider<AddCommentMethod> {
  @Override
  public AddCommentMethod get() {
    return new AddCommentMethod();
  }
}
