/*
 * Runs AsyncTask background work under a ThreadWorkLogger stats collector. executeWithLogger, or
 * executeWithContext, which first looks up the logger from the application injector, creates the
 * collector before starting the task. doInBackground then brackets the subclass's runInBackground
 * with start and finish.
 */
package com.facebook.common.executors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.facebook.backgroundtasks.stats.DefaultThreadWorkLogger;
import com.facebook.common.async.AsyncTaskVersionHelper;
import com.facebook.inject.FbInjector;

/**
 * Base AsyncTask whose background work is recorded in a {@link ThreadWorkLogger}.
 */
public abstract class FbAsyncTask <Params, Progress, Result>
    extends AsyncTask<Params, Progress, Result> {

  private ThreadWorkLogger.StatsCollector statsCollector;

  @SuppressLint("FbInjectorGet")
  public final FbAsyncTask<Params, Progress, Result> executeWithContext(
      Context context,
      Params... params) {
    ThreadWorkLogger workLogger =
        (ThreadWorkLogger) DefaultThreadWorkLogger.getInstance(FbInjector.get(context.getApplicationContext()));
    return executeWithLogger(workLogger, params);
  }

  public final FbAsyncTask<Params, Progress, Result> executeWithLogger(
      ThreadWorkLogger logger,
      Params... params) {
    // In the Work Logger all tasks are given Type "AsyncTask"
    statsCollector = logger.createStatsCollector("AsyncTask", getClass().getSimpleName());

    // The collector is assigned before execution starts, so doInBackground on the worker thread
    // finds it set.
    AsyncTaskVersionHelper.execute(this, params);
    return this;
  }

  @Override
  protected final Result doInBackground(Params... params) {
    // Null when the task was started through AsyncTask's own execute instead of these methods; no
    // stats are recorded then.
    if (statsCollector != null) {
      statsCollector.start();
    }
    Result result;
    try {
      result = runInBackground(params);
    } catch (Throwable e) {
      if (statsCollector != null) {
        statsCollector.finish(false);
      }
      throw e;
    }
    if (statsCollector != null) {
      statsCollector.finish(true);
    }
    return result;
  }

  protected abstract Result runInBackground(Params... params);
}
