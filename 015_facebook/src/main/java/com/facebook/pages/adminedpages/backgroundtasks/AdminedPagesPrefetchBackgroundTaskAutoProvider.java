/*
 * Builds AdminedPagesPrefetchBackgroundTask instances by pulling the operation factory, clock,
 * config and error reporter through getInstance and passing them to the constructor in that order.
 * get delegates to create, so each call constructs a new task.
 */
package com.facebook.pages.adminedpages.backgroundtasks;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;

public final class AdminedPagesPrefetchBackgroundTaskAutoProvider extends AbstractProvider<AdminedPagesPrefetchBackgroundTask> {
  @Override
  public AdminedPagesPrefetchBackgroundTask get() {
    return create();
  }

  @SuppressWarnings("unchecked")
  public AdminedPagesPrefetchBackgroundTask create() {
    return new AdminedPagesPrefetchBackgroundTask(getInstance(BlueServiceOperationFactory.class), getInstance(Clock.class), getInstance(AdminedPagesPrefetchBackgroundTaskConfig.class), getInstance(FbErrorReporter.class));
  }
}
