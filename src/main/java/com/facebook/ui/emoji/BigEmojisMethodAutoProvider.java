/*
 * Injector provider of BigEmojis that ignores the injector and returns whatever
 * EmojiModule.getBigEmojis gives; get and getInstance return the same.
 */
package com.facebook.ui.emoji;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * The big emojis EmojiModule provides.
 */
public final class BigEmojisMethodAutoProvider extends AbstractProvider<BigEmojis> {
  @Override
  public BigEmojis get() {
    return getInstance(this);
  }

  public static BigEmojis getInstance(InjectorLike injector) {
    return EmojiModule.getBigEmojis();
  }
}
