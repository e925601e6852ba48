/*
 * Base for IntentServices that wraps each subclass handleIntent call with a thread priority change
 * and work stats reporting. Subclasses implement handleIntent, and onHandleIntent is final so this
 * wrapping cannot be bypassed. Disposables registered while the service lives are disposed in
 * onDestroy. A PropertyBagHelper stores arbitrary key/value data for the instance.
 */
package com.facebook.base.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Process;

import com.facebook.common.dispose.DisposableContext;
import com.facebook.common.dispose.DisposableContextHelper;
import com.facebook.common.dispose.ListenableDisposable;
import com.facebook.common.executors.DefaultWorkerThreadPriority;
import com.facebook.common.executors.ThreadPriority;
import com.facebook.common.executors.ThreadWorkLogger;
import com.facebook.common.executors.ThreadWorkLogger.StatsCollector;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.propertybag.PropertyBagHelper;
import com.facebook.inject.FbInjector;

public abstract class FbIntentService extends IntentService implements
    DisposableContext, PropertyBag {
  private final PropertyBagHelper propertyBagHelper = new PropertyBagHelper();
  /**
   * The name given to IntentService, reused as the stats collector label.
   */
  private final String serviceName;
  private DisposableContextHelper disposableContextHelper;
  private ThreadWorkLogger threadWorkLogger;
  private ThreadPriority threadPriority;

  public FbIntentService(String name) {
    super(name);
    this.serviceName = name;
  }

  @Deprecated
  public FbInjector getInjector() {
    return FbInjector.get(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The three helper fields stay null until this runs, so onHandleIntent, registerDisposable and
    // onDestroy rely on onCreate having run first.
    disposableContextHelper = getInjector().getInstance(DisposableContextHelper.class);
    threadWorkLogger = getInjector().getInstance(ThreadWorkLogger.class);
    threadPriority = getInjector().getInstanceWithAnnotation(ThreadPriority.class, DefaultWorkerThreadPriority.class);
  }

  /**
   * Sets the thread priority and records thread work stats around handleIntent.
   */
  @Override
  public final void onHandleIntent(Intent intent) {
    Process.setThreadPriority(threadPriority.getAndroidThreadPriority());

    StatsCollector statsCollector = threadWorkLogger.createStatsCollector("IntentService", serviceName);
    statsCollector.start();
    // The flag becomes true only if handleIntent returns normally. An exception skips that
    // assignment, so the finally block reports failure while the exception still propagates.
    boolean succeeded = false;
    try {
      handleIntent(intent);
      succeeded = true;
    } finally {
      statsCollector.finish(succeeded);
    }
  }

  protected abstract void handleIntent(Intent intent);

  /* PropertyBag Implementation */
  @Override
  public void setProperty(Object key, Object value) {
    propertyBagHelper.setProperty(key, value);
  }

  @Override
  public Object getProperty(Object key) {
    return propertyBagHelper.getProperty(key);
  }

  /* DisposableContext Implementation */
  @Override
  public void registerDisposable(ListenableDisposable disposable) {
    disposableContextHelper.registerDisposable(disposable);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Registered disposables are released after the superclass shutdown.
    disposableContextHelper.dispose();
  }
}
