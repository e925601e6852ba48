/*
 * Starts analytics flush operations for reported tags, letting at most one flush run at a time.
 * reportTag starts a FLUSH operation through the operation factory when none is pending, carrying
 * the tag in the operation's bundle. Tags reported while a flush runs are queued in arrival order
 * without duplicates. When the operation's future completes, whether it succeeds or fails, the
 * callback calls onFlushComplete, which clears the pending flush and starts the next queued tag.
 * All of this mutable state is guarded by the instance lock.
 */
package com.facebook.analytics.service;

import android.os.Bundle;

import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsConfig.Level;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.BlueServiceOperationFactory.OperationFuture;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

import com.google.common.util.concurrent.MoreExecutors;
public class DefaultHoneyAnalyticsPeriodicReporter implements HoneyAnalyticsPeriodicReporter {
  private final BlueServiceOperationFactory operationFactory;
  private final AnalyticsConfig analyticsConfig;
  /**
   * Non-null from the moment a flush starts until its completion callback runs.
   */
  private OperationFuture pendingFlush;
  /**
   * Queue of tags waiting for the running flush to finish, taken from the front; it never holds
   * the same tag twice.
   */
  private List<String> pendingTags = Lists.newArrayList();
  /**
   * Tag of the most recently started flush; it is not cleared when that flush completes.
   */
  private String currentFlushTag;

  // the sample rate is 1, now this has no effect
  private final boolean sampled = ((int) (Math.random() * Integer.MAX_VALUE)) % 1 == 0;

  @Inject
  public DefaultHoneyAnalyticsPeriodicReporter(
      BlueServiceOperationFactory operationFactory,
      AnalyticsConfig analyticsConfig) {
    this.operationFactory = operationFactory;
    this.analyticsConfig = analyticsConfig;
  }

  @Override
  public synchronized void reportTag(String tag) {
    // Example: while tag A flushes, reports of B, A, B, C leave the queue as [B, C]. The repeated
    // A is dropped because it matches the running flush, and the second B because it is already
    // queued.
    if (pendingFlush == null) {
      // Because sampled is always true, this condition always holds, so a flush starts whenever
      // none is pending.
      if (analyticsConfig.getLevel() == Level.CORE ||
              analyticsConfig.getLevel() == Level.CORE_AND_SAMPLED || sampled) {
        currentFlushTag = tag;

        Bundle params = new Bundle();
        params.putString("flush_tag", tag);

        // pendingFlush is set before the callback is attached. With the direct executor, a future
        // that is already done runs the callback at once on this thread, and the reentrant lock
        // lets onFlushComplete clear the field immediately.
        pendingFlush = operationFactory.newInstance(AnalyticsOperationTypes.FLUSH, params).start();

        Futures.addCallback(
            pendingFlush,
            new AnalyticsFlushOperationCallback(this),
            MoreExecutors.directExecutor());
      }
    } else if (!Objects.equal(tag, currentFlushTag)) {
      // a flush is running: queue the tag unless it is already queued
      if (!pendingTags.contains(tag)) {
        pendingTags.add(tag);
      }
    }
  }

  synchronized void onFlushComplete() {
    // Cleared first so that reportTag sees no running flush and starts one for the queued tag.
    pendingFlush = null;

    if (!pendingTags.isEmpty()) {
      // Only one queued tag is taken per completion; the rest wait for that flush to finish, so
      // the queue drains one flush at a time.
      reportTag(pendingTags.remove(0));
    }
  }

  private static DefaultHoneyAnalyticsPeriodicReporter createInstance(InjectorLike injector) {
    return new DefaultHoneyAnalyticsPeriodicReporter(
        DefaultBlueServiceOperationFactory.getInstance(injector),
        injector.getInstance(AnalyticsConfig.class));
  }

  public static DefaultHoneyAnalyticsPeriodicReporter getInstance(@Nullable InjectorLike injector) {
    // Same once-only creation under the class lock as the other services; null is returned while
    // no instance exists and the injector is null.
    synchronized (DefaultHoneyAnalyticsPeriodicReporter.class) {
      if (sharedInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack =
              singletonScope.enterScope();
        try {
            sharedInstance = createInstance(injector.getInjector());
        } finally {
          singletonScope.exitScope(injectorThreadStack);
        }
        } finally {
          scopeSet.exitScope(previousState);
        }
      }
    }
    return sharedInstance;
  }

  public static Lazy<DefaultHoneyAnalyticsPeriodicReporter> getLazy(InjectorLike injector) {
    // Returns a handle that resolves the reporter on demand, delegating the lookup to the provider
    // class named here, bound to this injector.
    return new Provider_DefaultHoneyAnalyticsPeriodicReporter__com_facebook_analytics_service_DefaultHoneyAnalyticsPeriodicReporter__INJECTED_BY_TemplateInjector(
        injector, true);
  }

  private static DefaultHoneyAnalyticsPeriodicReporter sharedInstance = null;

  private static class AnalyticsFlushOperationCallback implements FutureCallback<OperationResult> {
    DefaultHoneyAnalyticsPeriodicReporter analyticsPeriodicReporter;
    public AnalyticsFlushOperationCallback(
        DefaultHoneyAnalyticsPeriodicReporter periodicLogManager) {
      this.analyticsPeriodicReporter = periodicLogManager;
    }

    @Override
    public void onFailure(Throwable throwable) {
      // A failure is handled like a success, so a failed flush does not stop queued tags from
      // being flushed.
      analyticsPeriodicReporter.onFlushComplete();
    }

    @Override
    public void onSuccess(OperationResult operationResult) {
      analyticsPeriodicReporter.onFlushComplete();
    }
  }
}
