/*
 * Keeps a text summary of the experiments the user is in, one "name: group" line each, for
 * attaching to error reports. init must run first so that the supplier is registered with the
 * cache; until the first update the report is null. Each cache update rebuilds the whole summary,
 * and clearing the cache empties it.
 */
package com.facebook.abtest.qe.log;

import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.common.errorreporting.FbCustomReportDataSupplier;
import com.facebook.common.init.INeedInit;
import com.google.common.base.Joiner;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class QuickExperimentReportDataSupplier implements QuickExperimentMemoryCache.QuickExperimentMemoryCacheObserver, FbCustomReportDataSupplier, INeedInit {

  private final Provider<QuickExperimentMemoryCache> cacheProvider;
  /**
   * Replaced as a whole on each cache event; getCustomData returns whatever it holds at that
   * moment.
   */
  private String report;

  @Inject
  public QuickExperimentReportDataSupplier(Provider<QuickExperimentMemoryCache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public void init() {
    cacheProvider.get().registerObserver(this);
  }

  @Override
  public String getCustomData(Throwable exception) {
    // The exception is ignored; every report gets the same latest summary.
    return report;
  }

  @Override
  public void onCacheUpdated() {
    Map<String, String> info = Maps.newHashMap();
    QuickExperimentMemoryCache cache = cacheProvider.get();
    for(String name:cache.getExperimentNames()) {
      QuickExperimentInfo quickExperimentInfo = cache.getExperimentInfo(name);

      // Experiments the user is not in are left out of the report.
      if(quickExperimentInfo.isInExperiment()) {
        info.put(name, quickExperimentInfo.getGroupName());
      }
    }

    // For example {feed: test, chat: control} gives "feed: test" and "chat: control" joined by a
    // newline; because the map is a HashMap, the line order is not fixed.
    report = Joiner.on("\n").withKeyValueSeparator(": ").join(info);
  }

  @Override
  public void onCacheCleared() {
    // Nothing is cached any more, so there is nothing to report.
    report = "";
  }
}
