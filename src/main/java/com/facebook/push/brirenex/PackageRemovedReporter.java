package com.facebook.push.brirenex;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.push.analytics.PushUnregistrationEventLogger;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Inject;

/**
 * Tells the server that one of the family's apps was removed from the device, so that it stops
 * pushing to that app; the outcome is logged.
 */
public class PackageRemovedReporter {
  static final Class<?> TAG = PackageRemovedReporter.class;
  /** Runs on the push registration queue. */
  static final String REPORT_APP_DELETION_OPERATION = "report_app_deletion";
  static final String PACKAGE_NAME_PARAM = "package_name";

  private final BlueServiceOperationFactory operationFactory;
  final PushUnregistrationEventLogger eventLogger;

  @Inject
  public PackageRemovedReporter(
      BlueServiceOperationFactory operationFactory, PushUnregistrationEventLogger eventLogger) {
    this.operationFactory = operationFactory;
    this.eventLogger = eventLogger;
  }

  public static PackageRemovedReporter getInstance(InjectorLike injector) {
    return new PackageRemovedReporter(
        DefaultBlueServiceOperationFactory.getInstance(injector),
        PushUnregistrationEventLogger.getInstance(injector));
  }

  /**
   * eventExtra tells what noticed the removal; it goes into the log of the outcome.
   */
  public void reportPackageRemoved(String packageName, String eventExtra) {
    Bundle params = new Bundle();
    params.putString(PACKAGE_NAME_PARAM, packageName);
    ListenableFuture<OperationResult> future =
        operationFactory.newInstance(REPORT_APP_DELETION_OPERATION, params).start();
    Futures.addCallback(
        future,
        new PackageRemovedReporter$1(this, eventExtra, packageName),
        MoreExecutors.directExecutor());
  }
}
