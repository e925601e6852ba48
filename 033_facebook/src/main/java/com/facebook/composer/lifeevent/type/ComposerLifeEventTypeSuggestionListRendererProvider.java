/*
 * Creates a suggestion list renderer tied to the given context, which the renderer uses for new
 * views and resource lookups.
 */
package com.facebook.composer.lifeevent.type;

import android.content.Context;

import com.facebook.inject.AbstractAssistedProvider;

public class ComposerLifeEventTypeSuggestionListRendererProvider
    extends AbstractAssistedProvider<ComposerLifeEventTypeSuggestionListRenderer> {

  public ComposerLifeEventTypeSuggestionListRenderer createRenderer(Context context) {
    return new ComposerLifeEventTypeSuggestionListRenderer(context);
  }

}
