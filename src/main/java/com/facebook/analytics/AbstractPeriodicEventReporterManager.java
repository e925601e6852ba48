package com.facebook.analytics;

import com.facebook.analytics.logger.IAnalyticsPeriodicEventReporter;
import com.facebook.analytics.prefs.AnalyticsPrefKeys;
import com.facebook.analytics.util.EventAutoSetter;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Runs a set of periodic reporters: asks each reporter whose period has passed since its last
 * report (kept in the shared preferences, so it holds across the app's runs) for its event. A
 * reporter that throws is passed over and told of through {@link #onReporterException}.
 */
public abstract class AbstractPeriodicEventReporterManager {

  static final PrefKey LAST_REPORT_ROOT = AnalyticsPrefKeys.ANALYTICS_ROOT.extend("periodic/");

  private final FbSharedPreferences sharedPreferences;
  private final Set<IAnalyticsPeriodicEventReporter> reporters;

  protected AbstractPeriodicEventReporterManager(
      FbSharedPreferences sharedPreferences, Set<IAnalyticsPeriodicEventReporter> reporters) {
    this.sharedPreferences = sharedPreferences;
    this.reporters = reporters;
  }

  /**
   * Whether the reporter that keeps its time under this marker reports now; core reporters are
   * those whose events belong to no user.
   */
  protected abstract boolean shouldReport(String marker, boolean core);

  protected abstract void prepareEvent(
      HoneyAnalyticsEvent event, long nowTimestampMillis, String eventTime);

  public abstract void onReporterException(Class<?> reporterClass, Throwable t);

  /**
   * The events of the reporters that are due at this time, ready to log. User-scoped reporters
   * are left out while nobody is logged in.
   */
  public List<HoneyAnalyticsEvent> getDueEvents(long nowTimestampMillis, boolean userLoggedIn) {
    List<HoneyAnalyticsEvent> events = new ArrayList<HoneyAnalyticsEvent>();
    String eventTime = EventAutoSetter.formatTimestamp(nowTimestampMillis);
    FbSharedPreferences.Editor editor = null;
    for (IAnalyticsPeriodicEventReporter reporter : reporters) {
      String marker = reporter.getEventName();
      PrefKey lastReportKey = LAST_REPORT_ROOT.extend(marker);
      long lastReport = sharedPreferences.getLong(lastReportKey, 0);
      if (nowTimestampMillis - lastReport < reporter.getPeriodMs()
          || (reporter.isUserScoped() && !userLoggedIn)
          || !shouldReport(marker, !reporter.isUserScoped())) {
        continue;
      }
      try {
        HoneyAnalyticsEvent event = reporter.createEvent(nowTimestampMillis, eventTime);
        if (event != null) {
          prepareEvent(event, nowTimestampMillis, eventTime);
          events.add(event);
        }
      } catch (RuntimeException e) {
        onReporterException(reporter.getClass(), e);
        continue;
      }
      if (editor == null) {
        editor = sharedPreferences.edit();
      }
      editor.putLong(lastReportKey, nowTimestampMillis);
    }
    if (editor != null) {
      editor.commit();
    }
    return events;
  }
}
