package com.facebook.search.logging;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.GraphQLNode;

import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Names and values that search results logging uses.
 */
public class SearchLoggingConstants {

  /** What happened in a results module; the string form ends the logged event's name. */
  public enum ModuleEvent {
    MODULE_DISPLAYED,
    SEE_MORE_CLICKED,
    PERMALINK_CLICKED,
    OUTBOUND_CLICKED,
    PHOTO_CLICKED,
    VIDEO_CLICKED,
    STORY_LIKED,
    STORY_SHARED,
    COMMENT_POSTED;

    @Override
    public String toString() {
      return name().toLowerCase(Locale.US);
    }
  }

  /** Which part of a module the viewer tapped to see more. */
  public enum EventSource {
    MODULE_TITLE,
    BUTTON_SEE_MORE
  }

  /** Where the viewer retried after a typeahead error. */
  public enum TypeaheadErrorActionSource {
    ERROR_BANNER,
    ERROR_PAGE_BUTTON
  }

  private SearchLoggingConstants() {
  }

  /** The tracking token that ties a logged action to the result it was taken on, if any. */
  @Nullable
  public static String getBoundaryToken(@Nullable GraphQLNode node) {
    return node == null ? null : node.getTracking();
  }

  @Nullable
  public static String displayStyleToString(
      @Nullable GraphQLGraphSearchResultsDisplayStyle displayStyle) {
    return displayStyle == null ? null : displayStyle.name().toLowerCase(Locale.US);
  }
}
