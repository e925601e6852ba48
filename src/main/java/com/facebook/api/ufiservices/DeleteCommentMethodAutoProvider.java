/*
 * Hands the injector a newly constructed DeleteCommentMethod on each get call.
 */
package com.facebook.api.ufiservices;

import com.facebook.inject.AbstractProvider;

public final class DeleteCommentMethodAutoProvider extends AbstractProvider<DeleteCommentMethod> {
  @Override
  public DeleteCommentMethod get() {
    return new DeleteCommentMethod();
  }
}
