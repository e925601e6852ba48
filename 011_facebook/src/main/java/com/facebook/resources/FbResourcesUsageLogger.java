/*
 * Counts text-resource lookups per resource id and reports them in batches as analytics events.
 * Counting only happens while the "fbt_string_batch" flag is on. It is checked on every call, so
 * turning it off freezes any pending counts until it is on again. The instance lock guards the
 * counts and batch size together.
 */
package com.facebook.resources;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class FbResourcesUsageLogger {
  private final AnalyticsLogger analyticsLogger;
  private final AnalyticsConfig analyticsConfig;
  @GuardedBy("this")
  private final HashMap<Long, Long> countsById = Maps.newHashMap();
  @GuardedBy("this")
  private int batchCount = 0;
 
  @Inject
  public FbResourcesUsageLogger(AnalyticsLogger analyticsLogger, AnalyticsConfig analyticsConfig) {
    this.analyticsLogger = analyticsLogger;
    this.analyticsConfig = analyticsConfig;
  }
 
  public synchronized void logStringUsage(long resId) {
    if(this.analyticsConfig.getBoolean("fbt_string_batch", false)) {
      // A missing id starts at zero, so the first lookup of an id stores 1.
      long existingCount = this.countsById.containsKey(Long.valueOf(resId))?this.countsById.get(Long.valueOf(resId)).longValue():0L;
      this.countsById.put(Long.valueOf(resId), Long.valueOf(existingCount + 1L));
      // The batch size counts lookups, not distinct ids.
      ++this.batchCount;
      // Once the batch is full, report all collected counts as one event and start over.
      if(this.batchCount >= 50) {
        HoneyClientEvent event = new HoneyClientEvent("fbt_string_batch");
 
        Map.Entry e;
        // Each pending id becomes one "string_<id>" parameter carrying its count. For example, 30
        // lookups of id A and 20 of id B trigger at the 50th lookup and give string_A=30 and
        // string_B=20.
        for(Iterator iter = this.countsById.entrySet().iterator(); iter.hasNext(); event.addParameter("string_" + e.getKey(), e.getValue())) {
          e = (Map.Entry)iter.next();
        }
 
        this.analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
        this.countsById.clear();
        this.batchCount = 0;
      }
    }
 
  }
}
