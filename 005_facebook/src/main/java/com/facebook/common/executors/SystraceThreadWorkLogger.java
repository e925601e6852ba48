/*
 * Implements ThreadWorkLogger by giving each task a Systrace collector named by task.toString().
 * Tracking always reports off, and listeners are dropped.
 */
package com.facebook.common.executors;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SystraceThreadWorkLogger implements ThreadWorkLogger {
   @Inject
   public SystraceThreadWorkLogger() {
   }

   @Override
   public ThreadWorkLogger.StatsCollector createStatsCollector(String category, Object task) {
      // The category argument is not used.
      return new SystraceThreadWorkLogger$StatsCollector(task.toString());
   }

   @Override
   public boolean isTrackingEnabled() {
      return false;
   }

   @Override
   public void addTrackingListener(ThreadWorkLogger.OnTrackingChanged listener) {
   }
}
