/*
 * Builds Emojis for the injector from the code-point filter and a provider of the
 * IsNewEmojiEnabled flag, and get() creates a new instance on each call.
 */
package com.facebook.ui.emoji;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.emoji.annotation.IsNewEmojiEnabled;

public final class EmojisAutoProvider extends AbstractProvider<Emojis> {
  public Emojis create() {
    return new Emojis(
        getInstance(EmojiCodePointFilter.class),
        getProviderWithAnnotation(Boolean.class, IsNewEmojiEnabled.class));
  }

  @Override
  public Emojis get() {
    return create();
  }
}
