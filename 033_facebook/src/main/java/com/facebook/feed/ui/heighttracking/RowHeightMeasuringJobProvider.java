/*
 * Creates a RowHeightMeasuringJob for a given measurer, running it on the UI-thread IdleExecutor
 * taken from this provider's injector.
 */
package com.facebook.feed.ui.heighttracking;

import com.facebook.common.idleexecutor.IdleExecutor_ForUiThreadMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;

public class RowHeightMeasuringJobProvider extends AbstractAssistedProvider<RowHeightMeasuringJob> {
  public RowHeightMeasuringJob createMeasuringJob(
      RowHeightMeasurer measurer) {
    return new RowHeightMeasuringJob(
        measurer,
        IdleExecutor_ForUiThreadMethodAutoProvider.getInstance(this));
  }
}
