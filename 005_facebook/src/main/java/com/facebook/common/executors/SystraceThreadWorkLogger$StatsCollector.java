/*
 * Wraps one unit of work in a Systrace section named by the given object.
 */
package com.facebook.common.executors;

import com.facebook.systrace.Systrace;
import com.facebook.systrace.SystraceMetadata;

public class SystraceThreadWorkLogger$StatsCollector implements ThreadWorkLogger.StatsCollector {
   private final Object name;

   public SystraceThreadWorkLogger$StatsCollector(Object name) {
      this.name = name;
   }

   @Override
   public void start() {
      if(Systrace.isTracing()) {
         SystraceMetadata.update();
         Systrace.beginSection(this.name.toString());
      }

   }

   @Override
   public void finish(boolean finished) {
      // Closes the section without checking isTracing, and the finished flag is not read.
      Systrace.endSection();
   }
}
