package com.facebook.api.ufiservices.qe;

/**
 * How comments are shown, as the experiment's "status_list" parameter names it (the constant's
 * name, case not significant): flat ("disabled"), threaded, or threaded and ranked.
 */
public enum ThreadedCommentsQuickExperiment$ThreadedCommentsType {
  DISABLED,
  THREADED_ENABLED,
  RANKED_ENABLED;

  /**
   * The type a status names; DISABLED for null and for a status this build does not know.
   */
  public static ThreadedCommentsQuickExperiment$ThreadedCommentsType fromString(String status) {
    for (ThreadedCommentsQuickExperiment$ThreadedCommentsType type : values()) {
      if (type.name().equalsIgnoreCase(status)) {
        return type;
      }
    }
    return DISABLED;
  }
}
