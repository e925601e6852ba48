/*
 * Keeps height measurements for each feed unit, keyed by the FeedUnit object. The heights for each
 * width spec are held in a FeedUnitData record, which the first recordHeight call creates.
 * recordHeight stores a measurement and tells the impression logger when the record reports a
 * changed height. The query methods only read, and return -1 or false for units that were never
 * recorded. Keys are held weakly, so an entry disappears once its unit is otherwise unreachable.
 */
package com.facebook.feed.ui.heighttracking;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.feed.logging.FeedUnitImpressionLoggerController;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.InjectorLike;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Tracks the heights of FeedUnits.
 */
public class FeedUnitHeightTrackerStore {
  /**
   * Package-visible so that each FeedUnitData, which is handed this store, can reach it.
   */
  final FbErrorReporter errorReporter;

  private final FeedUnitImpressionLoggerController loggerController;
  /**
   * WeakHashMap matches keys by equals/hashCode and keeps no strong reference to the units.
   */
  private final Map<FeedUnit, FeedUnitHeightTrackerStore$FeedUnitData> heightDataByUnit;

  @Inject
  public FeedUnitHeightTrackerStore(
      FeedUnitImpressionLoggerController loggerController, FbErrorReporter errorReporter) {
    this.loggerController = loggerController;
    this.heightDataByUnit = new WeakHashMap<FeedUnit, FeedUnitHeightTrackerStore$FeedUnitData>();
    this.errorReporter = errorReporter;
  }

  public void recordHeight(FeedUnit feedUnit, int widthSpec, int height, int numAttachments) {
    FeedUnitHeightTrackerStore$FeedUnitData heightData = heightDataByUnit.get(feedUnit);
    if (heightData == null) {
      // numAttachments is used only when the record is created; later values for the same unit are
      // ignored.
      heightData = createUnitData(feedUnit, numAttachments);
    }

    heightData.setHeight(widthSpec, height, feedUnit);
    if (heightData.isHeightChanged()) {
      // Logs the most recent height held by the record after this update.
      loggerController.logHeightChange(feedUnit, heightData.getLastHeight());
    }
  }

  public int getHeight(FeedUnit feedUnit, int widthSpec) {
    FeedUnitHeightTrackerStore$FeedUnitData heightData = heightDataByUnit.get(feedUnit);
    if (heightData == null) {
      // -1 marks a unit with no record; for a recorded unit, the answer for this width comes from
      // the record.
      return -1;
    }
    return heightData.getHeightForWidth(widthSpec, feedUnit);
  }

  public int getMeasuredHeight(FeedUnit feedUnit) {
    FeedUnitHeightTrackerStore$FeedUnitData heightData = heightDataByUnit.get(feedUnit);
    if (heightData == null) {
      return -1;
    }
    return heightData.getLastHeight();
  }

  public boolean isMeasured(FeedUnit feedUnit, int widthSpec) {
    FeedUnitHeightTrackerStore$FeedUnitData heightData = heightDataByUnit.get(feedUnit);
    if (heightData == null) {
      return false;
    }
    return heightData.hasHeightForWidth(widthSpec, feedUnit);
  }

  private FeedUnitHeightTrackerStore$FeedUnitData createUnitData(FeedUnit feedUnit, int numAttachments) {
    FeedUnitHeightTrackerStore$FeedUnitData unitData =
        new FeedUnitHeightTrackerStore$FeedUnitData(this, numAttachments);
    heightDataByUnit.put(feedUnit, unitData);
    return unitData;
  }

  /**
   * Builds a new store on every call, so callers holding separate instances do not share heights.
   */
  public static FeedUnitHeightTrackerStore getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public static Provider<FeedUnitHeightTrackerStore> getProvider(InjectorLike injector) {
    return new Provider_FeedUnitHeightTrackerStore__com_facebook_feed_ui_heighttracking_FeedUnitHeightTrackerStore__INJECTED_BY_TemplateInjector(injector, false);
  }

  private static FeedUnitHeightTrackerStore createInstance(InjectorLike injector) {
    return new FeedUnitHeightTrackerStore(
        FeedUnitImpressionLoggerController.getInstance(injector),
        injector.getInstance(FbErrorReporter.class));
  }
}
