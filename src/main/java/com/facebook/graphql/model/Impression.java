package com.facebook.graphql.model;

import java.util.EnumSet;

/**
 * The impression state of a feed unit: which impressions were logged, when the unit entered the
 * viewport, and how long it has been viewable, so that each event is logged when it is due and
 * only once.
 */
public class Impression {

  /**
   * The impressions of a unit: the first time it is seen, later times it is seen again, and the
   * time it first counts as viewable.
   */
  public enum ImpressionType {
    ORIGINAL,
    SUBSEQUENT,
    VIEWABILITY
  }

  /** A unit counts as viewable while at least this percentage of it is on screen. */
  static final int VIEWABLE_PERCENT = 50;
  /** ... for at least this long without a break. */
  static final long VIEWABLE_TIME_MS = 1000;
  /** A subsequent impression is logged at most once in this interval. */
  static final long SUBSEQUENT_INTERVAL_MS = 60 * 1000;

  private final EnumSet<ImpressionType> loggedTypes = EnumSet.noneOf(ImpressionType.class);
  private ImpressionType requestedType;
  private ImpressionType loggingType;
  private long lastImpressionTime = -1;
  private boolean enteredViewport;
  private long viewableSince = -1;
  private long runStart = -1;
  private long viewableDurationMs;
  private boolean becameViewable;
  private boolean nonViewabilityLogged;
  private boolean durationLogged;

  /**
   * Whether impressions of this unit are tracked at all.
   */
  public boolean isTrackable() {
    return true;
  }

  /**
   * Whether an impression may be logged now: the unit is tracked and no impression is being
   * logged.
   */
  public boolean shouldLog() {
    return isTrackable() && loggingType == null;
  }

  public void setRequestedType(ImpressionType requestedType) {
    this.requestedType = requestedType;
  }

  public ImpressionType getRequestedType() {
    return requestedType;
  }

  public void onLoggingStarted(ImpressionType type) {
    loggingType = type;
  }

  /**
   * Ends the logging started for the type; a successful one counts as logged at the given time.
   */
  public void onLogged(ImpressionType type, boolean success, long time) {
    loggingType = null;
    if (success) {
      loggedTypes.add(type);
      if (type != ImpressionType.VIEWABILITY) {
        lastImpressionTime = time;
      }
    }
  }

  public boolean isLogged(ImpressionType type) {
    return loggedTypes.contains(type);
  }

  public void markEnteredViewport() {
    enteredViewport = true;
  }

  /**
   * The original impression is logged once; a subsequent one after the original and at most once
   * per interval.
   */
  public boolean shouldLogImpression(boolean isOriginal, long now) {
    if (isOriginal) {
      return !loggedTypes.contains(ImpressionType.ORIGINAL);
    }
    return loggedTypes.contains(ImpressionType.ORIGINAL)
        && (lastImpressionTime < 0 || now - lastImpressionTime >= SUBSEQUENT_INTERVAL_MS);
  }

  /**
   * Updates the viewable time with the percentage of the unit now on screen (0 when it left or
   * is leaving). Returns true once, when the unit first counts as viewable and its viewability
   * impression was not logged yet.
   */
  public boolean updateViewability(int percentVisible, long now, boolean exiting) {
    boolean visible = !exiting && percentVisible >= VIEWABLE_PERCENT;
    if (viewableSince >= 0) {
      viewableDurationMs += now - viewableSince;
    }
    if (visible) {
      if (runStart < 0) {
        runStart = now;
      }
      viewableSince = now;
    } else {
      runStart = -1;
      viewableSince = -1;
    }
    if (!becameViewable && runStart >= 0 && now - runStart >= VIEWABLE_TIME_MS) {
      becameViewable = true;
      return !loggedTypes.contains(ImpressionType.VIEWABILITY);
    }
    return false;
  }

  /**
   * Once, for a unit that entered the viewport and left without ever counting as viewable.
   */
  public boolean shouldLogNonViewability() {
    if (enteredViewport && !becameViewable && !nonViewabilityLogged) {
      nonViewabilityLogged = true;
      return true;
    }
    return false;
  }

  /**
   * Once, when the unit leaves the screen (percentage 0) after it was viewable for some time.
   */
  public boolean shouldLogDuration(int percentVisible) {
    if (percentVisible == 0 && viewableSince < 0 && viewableDurationMs > 0 && !durationLogged) {
      durationLogged = true;
      return true;
    }
    return false;
  }

  /**
   * The time the unit has been viewable, up to now.
   */
  public long getViewableDuration(long now) {
    return viewableDurationMs + (viewableSince >= 0 ? now - viewableSince : 0);
  }
}
