/*
 * Builds an EmojiUtil for the injector from a lazy Emojis handle, the code-point filter and
 * Resources, and get() creates a new one on each call.
 */
package com.facebook.ui.emoji;

import android.content.res.Resources;

import com.facebook.inject.AbstractProvider;

public final class EmojiUtilAutoProvider extends AbstractProvider<EmojiUtil> {
  public EmojiUtil create() {
    return new EmojiUtil(
        getLazy(Emojis.class),
        getInstance(EmojiCodePointFilter.class),
        getInstance(Resources.class));
  }

  @Override
  public EmojiUtil get() {
    return create();
  }
}
