package com.facebook.feed.rows.styling;

import com.facebook.graphql.model.FeedUnit;

/**
 * Turns a {@link PaddingStyle} and a row position into padding values.
 */
public interface PaddingStyleResolver {

  /**
   * The padding families a {@link PaddingStyle} builds on.
   */
  enum BaseStyle {
    LEGACY_DEFAULT,
    STORY_EDGE,
    LEGACY_ZERO,
    DEFAULT,
    DEFAULT_TEXT,
    ZERO,
    DEFAULT_HEADER
  }

  PaddingStyle$PaddingValues getPaddingValues(PaddingStyle paddingStyle);

  PaddingStyle$PaddingValues resolvePaddingValues(
      PaddingStyle paddingStyle,
      BackgroundStyler.Position position);

  int getLeftPaddingPx(PaddingStyle paddingStyle, FeedUnit feedUnit, float density);

  /**
   * The thickness of the divider between a story's sections, in dp.
   */
  float getDividerThickness();
}
