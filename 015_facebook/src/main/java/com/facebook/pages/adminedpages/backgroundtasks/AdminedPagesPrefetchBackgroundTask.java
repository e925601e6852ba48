/*
 * Schedules and runs a periodic prefetch of admined Pages through a service operation. The
 * scheduler asks shouldRun and getNextRunTime, which are both derived from the config and
 * lastRunTime. execute stamps lastRunTime with the clock, starts the PREFETCH_ADMINED_PAGES
 * operation with a parameter bundle built once in the constructor, and returns a future tied to
 * that operation. Failures are also soft-reported to the error reporter. The task's prerequisites
 * require a logged-in user and network connectivity.
 */
package com.facebook.pages.adminedpages.backgroundtasks;

import android.os.Bundle;

import com.facebook.backgroundtasks.AbstractBackgroundTask;
import com.facebook.backgroundtasks.BackgroundResult;
import com.facebook.backgroundtasks.BackgroundTask;
import com.facebook.backgroundtasks.SimpleBackgroundResultFutureCallback;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.pages.adminedpages.annotation.AdminedPagesTaskTag;
import com.facebook.pages.adminedpages.protocol.AdminedPagesPrefetchMethod$Params;
import com.facebook.pages.adminedpages.service.AdminedPagesServiceHandler;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.lang.annotation.Annotation;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Background task to prefetch the list of admined Pages for the current user.
 */
@Singleton
public class AdminedPagesPrefetchBackgroundTask extends AbstractBackgroundTask {
    final FbErrorReporter errorReporter;
    private static final Class<?> logClass = AdminedPagesPrefetchBackgroundTask.class;

    /**
     * -1 means the task has not run in this instance, so shouldRun returns true as soon as the
     * task is enabled. It is volatile because execute writes it and shouldRun and getNextRunTime
     * read it, possibly on other threads.
     */
    private volatile long lastRunTime = -1;
    private final BlueServiceOperationFactory operationFactory;
    private final Clock clock;
    private final AdminedPagesPrefetchBackgroundTaskConfig config;
    private final AdminedPagesPrefetchMethod$Params params;
    private final Bundle paramsBundle;


    @Inject
    public AdminedPagesPrefetchBackgroundTask(BlueServiceOperationFactory operationFactory,
                                              Clock clock,
                                              AdminedPagesPrefetchBackgroundTaskConfig config,
                                              FbErrorReporter errorReporter) {
        super("ADMINED_PAGES_PREFETCH_TASK");
        // The params object is created once and put in the bundle, so every execute sends the same
        // bundle under the key adminedPagesPrefetchParams.
        this.params = new AdminedPagesPrefetchMethod$Params(128);
        this.paramsBundle = new Bundle();
        this.operationFactory = operationFactory;
        this.clock = clock;
        this.config = config;
        this.paramsBundle.putParcelable("adminedPagesPrefetchParams", params);
        this.errorReporter = errorReporter;
    }

    @Override
    public Set<Class<? extends Annotation>> getTaskTags() {
        return ImmutableSet.of(AdminedPagesTaskTag.class);
    }

    @Override
    public Set<BackgroundTask.Prerequisite> getPrerequisites() {
        return ImmutableSet.of(Prerequisite.USER_LOGGED_IN, Prerequisite.NETWORK_CONNECTIVITY);
    }

    @Override
    public boolean shouldRun() {
        // The comparison is strict: with lastRunTime 1000 and intervalMs 500, a clock of 1500
        // gives false and a clock of 1501 gives true. A disabled config returns false whatever
        // lastRunTime holds.
        return this.config.enabled && (lastRunTime == -1 || lastRunTime + config.intervalMs < clock.now());
    }

    @Override
    public long getNextRunTime() {
        // A disabled config yields -1, meaning no next run. Otherwise the next run is one interval
        // after the last stamped run.
        return !this.config.enabled ? -1L : (lastRunTime + config.intervalMs);
    }

    @Override
    public ListenableFuture<BackgroundResult> execute() {
        // The time is stamped before the operation starts, so a run that later fails still counts
        // and the next run waits a full interval.
        this.lastRunTime = clock.now();

        BlueServiceOperationFactory.OperationFuture operationFuture =
                operationFactory.newInstance(AdminedPagesServiceHandler.PREFETCH_ADMINED_PAGES, paramsBundle).start();

        // Both callbacks use the direct executor, so they run on whichever thread completes the
        // operation future.
        Futures.addCallback((ListenableFuture) operationFuture, new FutureCallback<OperationResult>() {
            @Override
            public void onSuccess(OperationResult result) {
            }

            @Override
            public void onFailure(Throwable e) {
                errorReporter.softReport("page_data_fetch", "Prefetch admined Pages fail");
            }
        }, MoreExecutors.directExecutor());
        // The same object is registered as a callback on the operation future and is then
        // returned, through a cast, as the task's result future.
        SimpleBackgroundResultFutureCallback simpleBackgroundResultFutureCallback = new SimpleBackgroundResultFutureCallback(logClass);
        Futures.addCallback((ListenableFuture) operationFuture, (FutureCallback) simpleBackgroundResultFutureCallback, MoreExecutors.directExecutor());
        return (ListenableFuture) simpleBackgroundResultFutureCallback;
    }

}
