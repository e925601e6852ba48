package com.facebook.feedbackprefetch;

import com.facebook.common.cpu.ProcessorInfoUtil;

/**
 * The enum value of the "enable_for_devices_with_these_cores" QE parameter.
 */
enum FeedbackPrefetchQuickExperiment$EnableForCores {
  ALL("all"),
  SINGLE_CORE("single_core"),
  MULTI_CORE("multi_core");

  private final String value;
  /**
   * A boxed Boolean, so null means the core count has not been read yet.
   */
  private static volatile Boolean sIsSingleCoreOrUnknown;

  FeedbackPrefetchQuickExperiment$EnableForCores(String value) {
    this.value = value;
  }

  /**
   * Matching ignores case. A null or unmatched string yields ALL, so the device is not restricted
   * by core count.
   */
  public static FeedbackPrefetchQuickExperiment$EnableForCores fromValue(String string) {
    if (null != string) {
      for (FeedbackPrefetchQuickExperiment$EnableForCores enableForCores : values()) {
        if (enableForCores.value.equalsIgnoreCase(string)) {
          return enableForCores;
        }
      }
    }
    return ALL;
  }

  public boolean isEnabledOnThisDevice() {
    if (ALL == this) {
      return true;
    }

    // A core count of one or less counts as single core.
    if (isSingleCoreOrUnknown()) {
      return SINGLE_CORE == this;
    }

    return MULTI_CORE == this;
  }

  /**
   * Returns whether the current device is a single threaded (ie. single core) device or it is
   * unknown.
   */
  private static boolean isSingleCoreOrUnknown() {
    // Racing threads may each compute this value, but they store the same result.
    if (null == sIsSingleCoreOrUnknown) {
      sIsSingleCoreOrUnknown = new ProcessorInfoUtil().getNumberOfCores() <= 1;
    }
    return sIsSingleCoreOrUnknown;
  }
}
