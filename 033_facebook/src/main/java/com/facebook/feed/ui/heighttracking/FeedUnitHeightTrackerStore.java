/*
 * Keeps measured row heights per feed unit for one orientation. The map holds its keys weakly, so
 * an entry goes away once nothing else references its unit. recordRowHeight creates a unit's
 * record on first use, sized by the row count the caller passes. It then stores the height and,
 * once every row has a height, sends the unit's total to the impression logger. The read methods
 * return -1 or false for a unit with no record, so callers can tell unknown from zero.
 */
package com.facebook.feed.ui.heighttracking;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.feed.logging.FeedUnitImpressionLoggerController;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.inject.InjectorLike;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;
import javax.inject.Provider;

public class FeedUnitHeightTrackerStore {
  /**
   * Package-visible so each per-unit record can report out-of-range row indexes through it.
   */
  final FbErrorReporter errorReporter;
  private final FeedUnitImpressionLoggerController impressionLogger;
  private final Map<FeedUnit, FeedUnitHeightTrackerStore$FeedUnitData> dataByUnit;

  private static FeedUnitHeightTrackerStore createInstance(InjectorLike injector) {
    return new FeedUnitHeightTrackerStore(FeedUnitImpressionLoggerController.getInstance(injector),
                                          FbErrorReporterImpl.getInstance(injector));
  }

  public static FeedUnitHeightTrackerStore getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * Passes false, so stores are built without entering a scope, and every get() returns a new
   * store.
   */
  public static Provider<FeedUnitHeightTrackerStore> getProvider(InjectorLike injector) { return new Provider_FeedUnitHeightTrackerStore__com_facebook_feed_ui_heighttracking_FeedUnitHeightTrackerStore__INJECTED_BY_TemplateInjector(injector, false); }

  @Inject
  public FeedUnitHeightTrackerStore(
      FeedUnitImpressionLoggerController impressionLogger,
      FbErrorReporter errorReporter) {
    this.impressionLogger = impressionLogger;
    this.dataByUnit = new WeakHashMap<FeedUnit, FeedUnitHeightTrackerStore$FeedUnitData>();
    this.errorReporter = errorReporter;
  }

  /**
   * The rowCount only matters when the unit has no record yet; later calls keep the first array
   * size. The completeness check runs on every call, not only on the call that fills the last row.
   * Callers here check hasRowHeight first.
   */
  public void recordRowHeight(FeedUnit feedUnit, int rowIndex, int rowHeight, int rowCount) {
    FeedUnitHeightTrackerStore$FeedUnitData data = dataByUnit.get(feedUnit);
    if (data == null) {
      data = createData(feedUnit, rowCount);
    }

    data.setRowHeight(rowIndex, rowHeight, feedUnit);
    if (data.isComplete()) {
      impressionLogger.logFeedUnitHeight(feedUnit, data.getTotalHeight());
    }
  }

  /**
   * Returns -1 both for an unknown unit and for a unit with any row still unmeasured. For example,
   * with measured rows of 100, 50 and 80, rowIndex 2 gives 150.
   */
  public int getOffsetForRow(FeedUnit feedUnit, int rowIndex) {
    FeedUnitHeightTrackerStore$FeedUnitData data = dataByUnit.get(feedUnit);
    return data == null ? -1 : data.getHeightBeforeRow(rowIndex, feedUnit);
  }

  public int getTotalHeight(FeedUnit feedUnit) {
    FeedUnitHeightTrackerStore$FeedUnitData data = dataByUnit.get(feedUnit);
    return data == null ? -1 : data.getTotalHeight();
  }

  public boolean hasRowHeight(FeedUnit feedUnit, int rowIndex) {
    FeedUnitHeightTrackerStore$FeedUnitData data = dataByUnit.get(feedUnit);
    return data != null && data.hasRowHeight(rowIndex, feedUnit);
  }

  private FeedUnitHeightTrackerStore$FeedUnitData createData(FeedUnit feedUnit, int rowCount) {
    FeedUnitHeightTrackerStore$FeedUnitData data;
    data = new FeedUnitHeightTrackerStore$FeedUnitData(this, rowCount);
    dataByUnit.put(feedUnit, data);
    return data;
  }
}
