package com.facebook.analytics.db;

/**
 * Tells how many events an upload batch may hold (an experiment may lower it).
 */
public interface AnalyticsStorage$BatchSizeExperimentRetriever {

  int getBatchSize();
}
