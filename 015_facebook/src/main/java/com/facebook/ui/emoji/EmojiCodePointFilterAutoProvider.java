/*
 * Supplies EmojiCodePointFilter to the injector: get() delegates to create(), which builds a new
 * filter with no dependencies on every call.
 */
package com.facebook.ui.emoji;

import com.facebook.inject.AbstractProvider;

public final class EmojiCodePointFilterAutoProvider
    extends AbstractProvider<EmojiCodePointFilter> {
  public EmojiCodePointFilter create() {
    return new EmojiCodePointFilter();
  }

  @Override
  public EmojiCodePointFilter get() {
    return create();
  }
}
