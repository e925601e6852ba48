package com.facebook.feed.rows.sections.translation;

import com.facebook.feed.rows.core.events.KeyedEvent;

import javax.annotation.Nullable;

/**
 * Tells the rows of a story that its translation has arrived, or that fetching it failed (null
 * translation). Keyed by the story id.
 */
public class ShowTranslationEvent implements KeyedEvent<String> {
  private final String storyId;
  @Nullable private final String translation;

  public ShowTranslationEvent(String storyId, @Nullable String translation) {
    this.storyId = storyId;
    this.translation = translation;
  }

  @Override
  public String getKey() {
    return storyId;
  }

  /**
   * The translated text; null when the fetch failed.
   */
  @Nullable
  public String getTranslation() {
    return translation;
  }
}
