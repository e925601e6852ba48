/*
 * Subclasses AsyncTask so each background run is timed by a ThreadWorkLogger stats collector.
 * Starting through executeInContext or executeWithLogger creates the collector under AsyncTask and
 * the subclass's class name before executing; doInBackground then wraps the subclass's compute
 * between start and finish.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.facebook.common.async.AsyncTaskVersionHelper;
import com.facebook.inject.FbInjector;

public abstract class FbAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    /**
     * Defaults to the no-op collector, so a task started through plain AsyncTask.execute still
     * runs compute, just without logging.
     */
    private ThreadWorkLogger.StatsCollector statsCollector = NoOpThreadWorkLogger.NO_OP_STATS_COLLECTOR;

    @SuppressLint({"FbInjectorGet"})
    public final FbAsyncTask<Params, Progress, Result> executeInContext(Context context, Params... paramsArr) {
        return executeWithLogger(FbInjector.get(context.getApplicationContext()).getInstance(ThreadWorkLogger.class), paramsArr);
    }

    public final FbAsyncTask<Params, Progress, Result> executeWithLogger(ThreadWorkLogger threadWorkLogger, Params... paramsArr) {
        this.statsCollector = threadWorkLogger.createStatsCollector("AsyncTask", getClass().getName());
        AsyncTaskVersionHelper.execute(this, paramsArr);
        return this;
    }

    @Override
    protected final Result doInBackground(Params... paramsArr) {
        this.statsCollector.start();
        try {
            return compute(paramsArr);
        } finally {
            // Runs whether compute returns or throws, so the collector is always closed; it passes
            // true in both cases.
            this.statsCollector.finish(true);
        }
    }

    protected abstract Result compute(Params... paramsArr);
}
