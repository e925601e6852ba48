/*
 * Hands the injector a new EditCommentMethod on each get call.
 */
package com.facebook.api.ufiservices;

import com.facebook.inject.AbstractProvider;

public final class EditCommentMethodAutoProvider extends AbstractProvider<EditCommentMethod> {
  @Override
  public EditCommentMethod get() {
    return new EditCommentMethod();
  }
}
