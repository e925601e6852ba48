package com.facebook.timeline.logging;

import com.facebook.inject.InjectorLike;
import com.facebook.performancelogger.PerformanceLogger;

import javax.inject.Inject;

/**
 * Times the loading of a timeline: inflating and binding its header, loading the profile and
 * cover photos, and the loading indicators of its units. Each span is an action of the
 * {@link PerformanceLogger}; how a photo loaded is added to its action as an annotation.
 */
public class TimelinePerformanceLogger {
  static final String HEADER_INFLATE = "TimelineHeaderInflate";
  static final String HEADER_BIND = "TimelineHeaderBind";
  static final String HEADER_PHOTOS_LOAD = "TimelineHeaderPhotosLoad";
  static final String INITIAL_UNITS_LOADING = "TimelineInitialUnitsLoadingIndicator";
  static final String SECTION_LOADING = "TimelineSectionLoadingIndicator";
  static final String PROTILES_ROW_BOUND = "TimelineProtilesRowBound";
  static final String DISPATCH_DRAW = "TimelineDispatchDraw";
  static final String HEADER_DRAWN = "TimelineHeaderDrawn";
  static final String FINAL_DRAW = "TimelineFinalDraw";

  private final PerformanceLogger performanceLogger;
  private boolean profilePhotoLoaded;
  private boolean coverPhotoLoaded;

  @Inject
  public TimelinePerformanceLogger(PerformanceLogger performanceLogger) {
    this.performanceLogger = performanceLogger;
  }

  public static TimelinePerformanceLogger getInstance(InjectorLike injector) {
    return new TimelinePerformanceLogger(injector.getInstance(PerformanceLogger.class));
  }

  public void onHeaderInflateStart() {
    performanceLogger.startAction(HEADER_INFLATE);
  }

  public void onHeaderInflateEnd() {
    performanceLogger.stopAction(HEADER_INFLATE);
  }

  public void onHeaderBindStart() {
    performanceLogger.startAction(HEADER_BIND);
  }

  public void onHeaderBindEnd() {
    performanceLogger.stopAction(HEADER_BIND);
  }

  /**
   * A header photo (profile or cover, low or high resolution as the state says) started loading.
   * The header photos are timed as one action, from the first start until both have loaded.
   */
  public void onPhotoStartLoad(TimelinePerformanceLogger$PhotoLoadState loadState) {
    if (!performanceLogger.isActive(HEADER_PHOTOS_LOAD)) {
      profilePhotoLoaded = false;
      coverPhotoLoaded = false;
      performanceLogger.startAction(HEADER_PHOTOS_LOAD);
    }
    performanceLogger.addAnnotation(HEADER_PHOTOS_LOAD, "start_" + loadState.name());
  }

  public void onProfilePhotoLoaded(TimelinePerformanceLogger$PhotoLoadState loadState) {
    profilePhotoLoaded = true;
    photoLoaded("profile_" + loadState.name());
  }

  public void onCoverPhotoLoaded(TimelinePerformanceLogger$PhotoLoadState loadState) {
    coverPhotoLoaded = true;
    photoLoaded("cover_" + loadState.name());
  }

  private void photoLoaded(String annotation) {
    if (performanceLogger.isActive(HEADER_PHOTOS_LOAD)) {
      performanceLogger.addAnnotation(HEADER_PHOTOS_LOAD, annotation);
      if (profilePhotoLoaded && coverPhotoLoaded) {
        performanceLogger.stopAction(HEADER_PHOTOS_LOAD);
      }
    }
  }

  /**
   * The loading indicator of the first units was bound (shown) or unbound (gone); whether the
   * viewer could see it is annotated.
   */
  public void logInitialUnitsLoadingIndicator(
      boolean bound, TimelinePerformanceLogger$InitialUnitsLoadingIndicatorVisibility visibility) {
    if (bound) {
      if (!performanceLogger.isActive(INITIAL_UNITS_LOADING)) {
        performanceLogger.startAction(INITIAL_UNITS_LOADING);
      }
      performanceLogger.addAnnotation(INITIAL_UNITS_LOADING, visibility.name());
    } else if (performanceLogger.isActive(INITIAL_UNITS_LOADING)) {
      performanceLogger.stopAction(INITIAL_UNITS_LOADING);
    }
  }

  /**
   * A section's loading indicator was shown while the fetch with this id ran.
   */
  public void logSectionLoadingIndicatorShown(String fetchId) {
    performanceLogger.addAnnotation(SECTION_LOADING, fetchId);
  }

  /**
   * The protiles row is on screen (bound) or left it.
   */
  public void setProtilesRowBound(boolean bound) {
    if (bound) {
      performanceLogger.startAction(PROTILES_ROW_BOUND);
    } else if (performanceLogger.isActive(PROTILES_ROW_BOUND)) {
      performanceLogger.stopAction(PROTILES_ROW_BOUND);
    }
  }

  /** The timeline's view drew its children. */
  public void markDispatchDraw() {
    performanceLogger.markPoint(DISPATCH_DRAW);
  }

  /** The header was drawn with data (preliminary or final). */
  public void markHeaderDrawn() {
    performanceLogger.markPoint(HEADER_DRAWN);
  }

  /** The timeline was drawn with the header's final data. */
  public void markFinalDraw() {
    performanceLogger.markPoint(FINAL_DRAW);
  }
}
