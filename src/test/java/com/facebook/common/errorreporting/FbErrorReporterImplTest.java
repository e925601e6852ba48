/*
 * Records reports through softReport and reportError, then reads them back in order from
 * getRecentReports with their category, softness, cause, message and custom data. Fixed custom
 * data and a per-report supplier both feed each report's data map. The second test checks that
 * only the newest MAX_KEPT_REPORTS reports are kept.
 */
package com.facebook.common.errorreporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FbErrorReporterImplTest {
  @Test
  public void reportsAreKeptWithTheirCustomData() {
    FbErrorReporterImpl reporter = new FbErrorReporterImpl();
    reporter.putCustomData("cache_size", "12");
    // The supplier returns null when there is no throwable, and the first report then has no cause
    // key, so a null value is left out of the map.
    reporter.addCustomDataSupplier("cause", new FbCustomReportDataSupplier() {
      @Override
      public String getCustomData(Throwable exception) {
        return exception == null ? null : exception.getClass().getSimpleName();
      }
    });
    IllegalStateException failure = new IllegalStateException("boom");

    reporter.softReport("feed_cache", "entry missing");
    reporter.reportError("composer_save", failure);
    // A soft report built with a cause; only its message is checked below.
    reporter.softReport(SoftError.newBuilder("row_measure", "bad row").setCause(failure).build());

    List<ErrorReport> reports = reporter.getRecentReports();
    assertEquals(3, reports.size());
    assertEquals("feed_cache", reports.get(0).getCategory());
    assertTrue(reports.get(0).isSoft());
    assertEquals("12", reports.get(0).getCustomData().get("cache_size"));
    assertFalse(reports.get(0).getCustomData().containsKey("cause"));
    // reportError keeps the throwable object itself and marks the report as not soft.
    assertSame(failure, reports.get(1).getCause());
    assertFalse(reports.get(1).isSoft());
    assertEquals("IllegalStateException", reports.get(1).getCustomData().get("cause"));
    assertEquals("bad row", reports.get(2).getMessage());
  }

  @Test
  public void onlyTheMostRecentReportsAreKept() {
    FbErrorReporterImpl reporter = new FbErrorReporterImpl();
    // Writes five more reports than the limit; numbered from 0, the first five drop out, so the
    // oldest report kept is "report 5".
    for (int i = 0; i < FbErrorReporterImpl.MAX_KEPT_REPORTS + 5; i++) {
      reporter.reportError("loop", "report " + i);
    }
    List<ErrorReport> reports = reporter.getRecentReports();
    assertEquals(FbErrorReporterImpl.MAX_KEPT_REPORTS, reports.size());
    assertEquals("report 5", reports.get(0).getMessage());
  }
}
