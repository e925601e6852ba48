/*
 * Error event whose message must be non-empty, as checked at construction.
 */
package com.facebook.entitycards.model.event;

import com.facebook.common.util.StringUtil;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;

public class EntityModelLoadErrorEvent extends EntityCardsModelEvent {
  private final String message;

  public EntityModelLoadErrorEvent(String message) {
    // Throws IllegalArgumentException when StringUtil.isEmpty reports the message empty, which is
    // what getMessage's Nonnull marking relies on.
    Preconditions.checkArgument(!StringUtil.isEmpty(message));
    this.message = message;
  }

  @Nonnull
  public String getMessage() {
    return this.message;
  }
}
