package com.facebook.video.analytics;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * What is known of a video shown in a list: whether its display was logged already, and why it
 * did not play by itself.
 */
public class VideoDisplayedInfo {

  /** Why a video did not play by itself; the value is what the analytics log. */
  public enum AutoPlayFailureReason {
    DISABLED_BY_SERVER("disabled_by_server"),
    DISABLED_BY_UNKNOWN_AUTOPLAY_SETTINGS("disabled_by_unknown_autoplay_settings"),
    DISABLED_BY_AUTOPLAY_SETTING("disabled_by_autoplay_setting"),
    DISABLED_BY_ZERORATING("disabled_by_zerorating"),
    DISABLED_BY_METERED_NETWORK("disabled_by_metered_network"),
    DISABLED_BY_CONNECTION("disabled_by_connection"),
    DISABLED_BY_ALREADY_SEEN("disabled_by_already_seen"),
    DISABLED_BY_POWER_SAVING("disabled_by_power_saving"),
    DISABLED_BY_LOW_BATTERY("disabled_by_low_battery");

    public final String value;

    AutoPlayFailureReason(String value) {
      this.value = value;
    }
  }

  private boolean logged;
  private Set<AutoPlayFailureReason> autoPlayFailureReasons = ImmutableSet.of();
  @Nullable private String autoPlaySettingName;

  public boolean isLogged() {
    return logged;
  }

  public void setLogged(boolean logged) {
    this.logged = logged;
  }

  /** The reasons (empty when it could play by itself) and the autoplay setting they were read with. */
  public void setAutoPlayFailureReasons(
      Set<AutoPlayFailureReason> autoPlayFailureReasons,
      @Nullable String autoPlaySettingName) {
    this.autoPlayFailureReasons = ImmutableSet.copyOf(autoPlayFailureReasons);
    this.autoPlaySettingName = autoPlaySettingName;
  }

  public Set<AutoPlayFailureReason> getAutoPlayFailureReasons() {
    return autoPlayFailureReasons;
  }

  @Nullable
  public String getAutoPlaySettingName() {
    return autoPlaySettingName;
  }
}
