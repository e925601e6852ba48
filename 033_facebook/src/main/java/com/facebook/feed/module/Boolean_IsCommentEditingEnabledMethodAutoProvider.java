/*
 * Exposes NewsFeedModule's comment editing flag as a Boolean provider, reading the module value
 * anew on each call.
 */
package com.facebook.feed.module;

import com.facebook.inject.AbstractProvider;

public final class Boolean_IsCommentEditingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Object provide() {
    return provideCommentEditingEnabled();
  }

  public Boolean provideCommentEditingEnabled() {
    return NewsFeedModule.getCommentEditingEnabled();
  }
}
