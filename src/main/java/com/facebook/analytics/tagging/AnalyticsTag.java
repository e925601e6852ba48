/*
 * Maps analytics module names to constants: each constant carries the module string sent with
 * events, toString returns that string, and getTagFromString goes back from a string to a constant
 * by linear search. Two pairs share a value, MODULE_TIMELINE with TIMELINE and MODULE_UNKNOWN with
 * UNKNOWN, so looking up their shared string always yields the earlier constant.
 */
package com.facebook.analytics.tagging;

import javax.annotation.Nullable;

/**
 * The module (screen or surface) an analytics event comes from. Each tag's value is the module
 * name sent with the event.
 */
public enum AnalyticsTag {
  COMPOSER("composer"),
  /**
   * Camel-case value unlike the rest, so a lookup must match that exact case.
   */
  CONVERSATIONS_SETTINGS_VIEW("ConversationsSettingsView"),
  CREATE_THREAD_ACTIVITY_NAME("create_thread_activity_name"),
  CROP_IMAGE_ACTIVITY_NAME("crop_image_activity_name"),
  DIVEBAR("divebar"),
  EDIT_PROFILE_PICTURE("edit_profile_picture"),
  ENTITY_CARDS("entity_cards"),
  IMAGE_PROFILE_USER_TILE_VIEW("image_profile_user_tile_view"),
  IMAGE_SEARCH("image_search"),
  IMAGE_SEARCH_ACTIVITY_NAME("image_search_activity_name"),
  MESSAGE_COMPOSER_ATTACHMENT_POPUP("message_composer_attachment_popup"),
  MESSENGER_VIDEO_EDIT("messenger_video_edit"),
  MESSENGER_VIDEO_FORMAT_NOT_SUPPORTED_DIALOG("messenger_video_format_not_supported_dialog"),
  MESSENGER_VIDEO_TOO_BIG_DIALOG("messenger_video_too_big_dialog"),
  MESSENGER_VIDEO_TOO_SHORT_DIALOG("messenger_video_too_short_dialog"),
  MODULE_APP("app"),
  MODULE_CHAT_BAR("chat_bar"),
  MODULE_CONSUMPTION_SNOWFLAKE("consumption_snowflake"),
  MODULE_EVENT_FEED("event_feed"),
  MODULE_EVENT_PERMALINK("event_permalink"),
  MODULE_EVENT_SUBSCRIPTIONS("event_subscriptions"),
  MODULE_FEED_SETTINGS("feed_settings"),
  MODULE_GRAPH_SEARCH_COMPOSER("graph_search_composer"),
  MODULE_GRAPH_SEARCH_EYEWITNESSES("graph_search_eyewitnesses"),
  MODULE_GRAPH_SEARCH_LIVE_CONVERSATION("graph_search_live_conversation"),
  MODULE_GRAPH_SEARCH_LIVE_CONVERSATION_FRAGMENT("graph_search_live_conversation_fragment"),
  MODULE_GRAPH_SEARCH_SPORTS("graph_search_sports"),
  MODULE_GROUPS_SETTINGS("groups_settings"),
  MODULE_GROUP_ADD_GROUP_MEMBER("group_add_group_member"),
  MODULE_KEYWORD_SEARCH("keyword_search"),
  MODULE_LOW_DATA_MODE("low_data_mode"),
  MODULE_NATIVE_NEWSFEED("native_newsfeed"),
  MODULE_NOTIFICATIONS("notifications"),
  MODULE_OXYGEN_MAP("oxygen_map"),
  MODULE_PAGE("page"),
  MODULE_PERMALINK("permalink"),
  MODULE_PHOTO_GALLERY("photo_gallery"),
  MODULE_RATING_SECTION("rating_section"),
  MODULE_SEARCH("search"),
  MODULE_STORY_FEEDBACK_FLYOUT("story_feedback_flyout"),
  MODULE_THREAD_VIEW("thread_view"),
  /**
   * Shares "timeline" with TIMELINE; getTagFromString("timeline") returns this constant because it
   * is declared first.
   */
  MODULE_TIMELINE("timeline"),
  MODULE_TYPEAHEAD_SEARCH("typeahead_search"),
  /**
   * Shares "unknown" with UNKNOWN; getTagFromString("unknown") returns this one, while unmatched
   * strings fall back to UNKNOWN.
   */
  MODULE_UNKNOWN("unknown"),
  MODULE_VIDEO("video"),
  NEUE_SUB_TAB_MESSENGER("neue_sub_tab_messenger"),
  NEUE_TAB_THREAD("neue_tab_thread"),
  NEUE_TAB_THREAD_LIST("neue_tab_thread_list"),
  NEWSFEED_ANGORA_ATTACHMENT_VIEW("newsfeed_angora_attachment_view"),
  NEWSFEED_ATTACHED_STORY_VIEW("newsfeed_attached_story_view"),
  NEWSFEED_PAGE_PLAYLIST_ATTACHMENT_VIEW("newsfeed_page_playlist_attachment_view"),
  NEWSFEED_STORY_ATTACHMENT_PHOTO_GRID_VIEW("newsfeed_story_attachment_photo_grid_view"),
  NEWSFEED_SUB_STORY_GALLERY_VIEW("newsfeed_sub_story_gallery_view"),
  ORCA_GROUP_IMAGE_HISTORY("orca_group_image_history"),
  PHOTOS_VIEW("photos_view"),
  PHOTO_ALBUMS_VIEW("photo_albums_view"),
  PHOTO_MESSAGE_VIEW("photo_message_view"),
  PHOTO_REMINDER("photo_reminder"),
  QUICK_PROMOTION_INTERSTITIAL("quick_promotion_interstitial"),
  STICKER_KEYBOARD("sticker_keyboard"),
  STICKER_THREAD_VIEW("sticker_thread_view"),
  STORY_VIEW("story_view"),
  THREAD_PHOTOS_HISTORY_VIEW("thread_photos_history_view"),
  THREAD_TILE_VIEW("thread_tile_view"),
  /**
   * Never returned by getTagFromString, since MODULE_TIMELINE has the same value and is found
   * first.
   */
  TIMELINE("timeline"),
  /**
   * Returned only as the fallback for null or unmatched names; the string "unknown" itself matches
   * MODULE_UNKNOWN first.
   */
  UNKNOWN("unknown"),
  YOUTUBE_PLAYER_ACTIVITY_NAME("youtube_player_activity_name");

  private final String value;

  AnalyticsTag(String value) {
    this.value = value;
  }

  /**
   * The tag whose value is the given module name, UNKNOWN for an unknown or null name.
   */
  public static AnalyticsTag getTagFromString(@Nullable String value) {
    if (value != null) {
      // values() is scanned in declaration order and allocates a new array on each call, so a
      // lookup costs up to one pass over all constants.
      for (AnalyticsTag tag : values()) {
        // equals is case-sensitive: "Composer" does not match COMPOSER and falls back to UNKNOWN.
        if (tag.value.equals(value)) {
          return tag;
        }
      }
    }
    return UNKNOWN;
  }

  @Override
  public String toString() {
    // Returns the module string rather than the constant name, so MODULE_APP prints as "app";
    // name() and valueOf still use the constant names.
    return value;
  }
}
