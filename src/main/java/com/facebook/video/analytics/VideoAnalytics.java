/*
 * Groups the enums whose string values go into video event logs: event names, attribute keys, and
 * the values some attributes take. Only EventTriggerType and VideoAnalyticsEvents map a logged
 * string back to a constant; every other enum here goes one way only. Both lookups compare strings
 * exactly, so the case of the input matters.
 */
package com.facebook.video.analytics;

import javax.annotation.Nullable;

/**
 * Names of the video analytics events, their attributes and the values those attributes take.
 * Each constant carries the string that goes into the logged event as {@code value}.
 */
public class VideoAnalytics {

  /**
   * The trigger behind a player action; VideoFeedStoryInfo keeps one of these, BY_USER until set,
   * and sends it through parcels.
   */
  public enum EventTriggerType {
    BY_ANDROID("by_android"),
    BY_AUTOPLAY("by_autoplay"),
    BY_BOOKMARK("by_bookmark"),
    BY_DIALOG("by_dialog"),
    BY_DIVEBAR("by_divebar"),
    BY_FLYOUT("by_flyout"),
    BY_MANAGER("by_manager"),
    BY_NEWSFEED_OCCLUSION("by_newsfeed_occlusion"),
    BY_NEWSFEED_ONPAUSE("by_newsfeed_onpause"),
    BY_PLAYER("by_player"),
    BY_SEEKBAR_CONTROLLER("by_seekbar_controller"),
    BY_USER("by_user"),
    BY_VIDEO_CHAINING_TAP("by_video_chaining_tap");

    /**
     * Only this string is written, never the constant's name, so renaming a constant leaves logs
     * unchanged while editing a value string changes what is logged.
     */
    public final String value;

    EventTriggerType(String value) {
      this.value = value;
    }

    /** The constant whose {@code value} is the given string, or null for none. */
    @Nullable
    public static EventTriggerType asEventTriggerType(String value) {
      // Linear scan over the thirteen constants; type.value is never null and equals compares
      // against the argument, so a null argument matches nothing. For example "by_user" returns
      // BY_USER, while "BY_USER" returns null because the match is case-sensitive.
      for (EventTriggerType type : values()) {
        if (type.value.equals(value)) {
          return type;
        }
      }
      // Unknown strings give null rather than a default, so callers must check for it.
      return null;
    }
  }

  public enum PlayerOrigin {
    FEED("feed"),
    PAGE_VIDEO_LIST_STORY("page_video_list_story"),
    VIDEO_CHAINING_POST_PLAY("video_chaining_post_play");

    public final String value;

    PlayerOrigin(String value) {
      this.value = value;
    }
  }

  public enum PlayerType {
    FULL_SCREEN_PLAYER("full_screen_player");

    public final String value;

    PlayerType(String value) {
      this.value = value;
    }
  }

  /**
   * VideoDataSourceInfo starts at FROM_STREAM, the only constant here.
   */
  public enum StreamSourceType {
    FROM_STREAM("from_stream");

    public final String value;

    StreamSourceType(String value) {
      this.value = value;
    }
  }

  /**
   * Attribute keys for video events; there is no reverse lookup, so a key read back from a log has
   * to be matched against the value strings by hand.
   */
  public enum VideoAnalyticsAttributes {
    AUTOPLAY_FAILURE_REASONS("autoplay_failure_reasons"),
    AUTOPLAY_SETTING("autoplay_setting"),
    BOARD("board"),
    BRAND("brand"),
    CHANNEL_ELIGIBILITY("channel_eligibility"),
    DEVICE("device"),
    IS_CACHED("is_cached"),
    IS_FIRST_VIEW("is_first_view"),
    LAST_START_POSITION_PARAM("last_start_position_param"),
    MANUFACTURER("manufacturer"),
    MODEL("model"),
    ORIGINAL_PLAY_REASON("original_play_reason"),
    PLAYER_ALLOCATED("player_allocated"),
    PLAYER_ORIGIN("player_origin"),
    PREVIOUS_VIDEO_ID("previous_video_id"),
    PRODUCT("product"),
    RELEASE_FROM("release_from"),
    SEEK_SOURCE_POSITION_PARAM("seek_source_position_param"),
    SHOULD_AUTOPLAY("should_autoplay"),
    SOURCE_INDEX("source_index"),
    STREAM_TYPE("stream_type"),
    SUBTITLE_ERROR("subtitle_error"),
    TAP_TO_FS_PREMIUM_AD("tap_to_fs_premium_ad"),
    TARGET_INDEX("target_index"),
    TEXTUREVIEW_ALLOCREASON("textureview_allocreason"),
    TEXTURE_ALLOCATED("texture_allocated"),
    TRACKING_PARAM("tracking_param"),
    URL("url"),
    VIDEOSTATE_METADATA("videostate_metadata"),
    VIDEO_CHANGE_REASON("video_change_reason"),
    VIDEO_EXCEPTION_TAG("video_exception_tag"),
    VIDEO_ID("video_id"),
    VIDEO_PLAYER_TYPE("video_player_type"),
    VIDEO_PLAY_REASON("video_play_reason"),
    VIDEO_TIME_POSITION_PARAM("video_time_position_param"),
    VIDEO_TOTAL_STALL_TIME("video_total_stall_time");

    public final String value;

    VideoAnalyticsAttributes(String value) {
      this.value = value;
    }
  }

  /**
   * Event names for the native player; two of them, video_complete and video_unpaused, are also
   * values in YouTubeAnalyticsEvents, so a logged name alone does not tell which enum produced it,
   * and asEvent always answers with the constant from this enum.
   */
  public enum VideoAnalyticsEvents {
    VIDEO_CANCELLED_REQUESTED_PLAYING("video_cancelled_requested_playing"),
    VIDEO_CAROUSEL_CHANGE("video_carousel_change"),
    VIDEO_COMPLETE("video_complete"),
    VIDEO_DID_NOT_AUTOPLAY("video_did_not_autoplay"),
    VIDEO_DISPLAYED("video_displayed"),
    VIDEO_END_STALL_TIME("video_end_stall_time"),
    VIDEO_ENTER_HD("video_enter_hd"),
    VIDEO_ENTER_FULL_SCREEN("video_enter_full_screen"),
    VIDEO_EXCEPTION("video_exception"),
    VIDEO_EXIT_FULL_SCREEN("video_exit_full_screen"),
    VIDEO_EXIT_HD("video_exit_hd"),
    VIDEO_FULL_SCREEN_ONPAUSE("video_full_screen_onpause"),
    VIDEO_FULL_SCREEN_ONRESUME("video_full_screen_onresume"),
    VIDEO_GENERIC_SUBTITLE_ERROR("video_generic_subtitle_error"),
    VIDEO_GRAPHICS_INFO("video_graphics_info"),
    VIDEO_MUTED("video_muted"),
    VIDEO_PAUSE("video_pause"),
    VIDEO_PLAYER_PAUSE("video_player_pause"),
    VIDEO_PLAYER_STOP("video_player_stop"),
    VIDEO_PLAYER_UNPAUSE("video_player_unpause"),
    VIDEO_REPLAYED("video_replayed"),
    VIDEO_REQUESTED_PLAYING("video_requested_playing"),
    VIDEO_SEEK("video_seek"),
    VIDEO_START("video_start"),
    VIDEO_SUBTITLE_PARSE_ERROR("video_subtitle_parse_error"),
    VIDEO_TAP_TO_FULLSCREEN("video_tap_to_fullscreen"),
    VIDEO_TEXTUREVIEW_INFO("video_textureview_info"),
    VIDEO_UNMUTED("video_unmuted"),
    VIDEO_UNPAUSED("video_unpaused");

    public final String value;

    VideoAnalyticsEvents(String value) {
      this.value = value;
    }

    /** The constant whose {@code value} is the given string, or null for none. */
    @Nullable
    public static VideoAnalyticsEvents asEvent(String value) {
      // Same exact, case-sensitive scan as asEventTriggerType, over twenty-nine constants; for
      // example "video_seek" gives VIDEO_SEEK while "video_seeked" gives null.
      for (VideoAnalyticsEvents type : values()) {
        if (type.value.equals(value)) {
          return type;
        }
      }
      // An unknown name yields null, not an exception.
      return null;
    }
  }

  public enum VideoChainingAnalyticsAttributes {
    VIDEO_CHAINING_ANIMATION_ABSENCE_CAUSE("video_chaining_animation_absence_cause"),
    VIDEO_CHAINING_ANIMATION_PRESENT("video_chaining_animation_present"),
    VIDEO_CHAINING_DEPTH_LEVEL("video_chaining_depth_level"),
    VIDEO_CHAINING_FAILURE_CAUSE("video_chaining_failure_cause"),
    VIDEO_CHAINING_PRESENT("video_chaining_present"),
    VIDEO_CHAINING_SOURCE("video_chaining_source"),
    VIDEO_CHAINING_VIDEOS_COUNT("video_chaining_videos_count");

    public final String value;

    VideoChainingAnalyticsAttributes(String value) {
      this.value = value;
    }
  }

  public enum VideoChainingAnalyticsEvents {
    VIDEO_CHAINING_CAROUSEL_DISPLAYED("video_chaining_carousel_displayed"),
    VIDEO_CHAINING_CAROUSEL_HIDDEN("video_chaining_carousel_hidden"),
    VIDEO_CHAINING_IMPRESSION("video_chaining_impression"),
    VIDEO_CHAINING_REQUEST_RESULT("video_chaining_request_result"),
    VIDEO_CHAINING_TAP("video_chaining_tap");

    public final String value;

    VideoChainingAnalyticsEvents(String value) {
      this.value = value;
    }
  }

  /**
   * Its one constant shares the string not_applicable with
   * VideoChainingFailureCause.NOT_APPLICABLE; the constants are of different types and never
   * compare equal, even though their logged strings are the same.
   */
  public enum VideoChainingAnimationAbsenceCause {
    NOT_APPLICABLE("not_applicable");

    public final String value;

    VideoChainingAnimationAbsenceCause(String value) {
      this.value = value;
    }
  }

  public enum VideoChainingFailureCause {
    NOT_APPLICABLE("not_applicable"),
    NO_RELATED_VIDEOS("no_related_videos"),
    RESULT_MALFORMED("result_malformed"),
    UNKNOWN("unknown"),
    USER_EXITED_PLAYER("user_exited_player"),
    VIDEO_IN_PORTRAIT("video_in_portrait");

    public final String value;

    VideoChainingFailureCause(String value) {
      this.value = value;
    }
  }

  public enum VideoChainingSource {
    CAROUSEL("carousel");

    public final String value;

    VideoChainingSource(String value) {
      this.value = value;
    }
  }

  /**
   * No lookup from string to constant here; code that needs one must scan values() the way asEvent
   * does.
   */
  public enum VideoChainingToggleCause {
    EXIT_PLAYER("exit_player"),
    ORIENTATION_CHANGE("orientation_change"),
    PLAYBACK_COMPLETE("playback_complete"),
    REPLAY_VIDEO("replay_video"),
    WATCH_SUGGESITION("watch_suggesition");

    public final String value;

    VideoChainingToggleCause(String value) {
      this.value = value;
    }
  }

  /**
   * PLAYER_ORIGIN and SEEK_SOURCE_POSITION_PARAM repeat the strings of the same-named keys in
   * VideoAnalyticsAttributes, so both key sets log those two names identically.
   */
  public enum YouTubeAnalyticsAttributes {
    CUM_STALL_TIME("cum_stall_time"),
    DURATION("duration"),
    LAST_START_POSITION("last_start_position"),
    PLAYER_ORIGIN("player_origin"),
    PLAYER_TYPE("player_type"),
    SEEK_SOURCE_POSITION_PARAM("seek_source_position_param"),
    SOURCE_CONTENT_ID("source_content_id"),
    THIRD_PARTY_ID("third_party_id"),
    TIME_POSITION("time_position");

    public final String value;

    YouTubeAnalyticsAttributes(String value) {
      this.value = value;
    }
  }

  /**
   * The past-tense names such as video_paused and video_seeked differ from video_pause and
   * video_seek in VideoAnalyticsEvents, so asEvent returns null for them.
   */
  public enum YouTubeAnalyticsEvents {
    VIDEO_COMPLETE("video_complete"),
    VIDEO_ENTERED_FULLSCREEN("video_entered_fullscreen"),
    VIDEO_EXITED_FULLSCREEN("video_exited_fullscreen"),
    VIDEO_PAUSED("video_paused"),
    VIDEO_SEEKED("video_seeked"),
    VIDEO_STARTED("video_started"),
    VIDEO_UNPAUSED("video_unpaused");

    public final String value;

    YouTubeAnalyticsEvents(String value) {
      this.value = value;
    }
  }
}
