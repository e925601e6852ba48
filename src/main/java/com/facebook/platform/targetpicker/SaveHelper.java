/*
 * Saves a picked destination's link by starting the platform save-url operation with the link in a
 * bundle. It then hands the operation's future to SaveHelperCallback, which is given this helper
 * so it can reach its toaster. The callback runs on uiExecutor, which getInstance fills from the
 * UI-thread executor provider.
 */
package com.facebook.platform.targetpicker;

import android.os.Bundle;

import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.platform.server.handler.SaveUrlOperation;
import com.facebook.ui.toaster.Toaster;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Saves the link of a share target picker destination to the viewer's saved items; a toast tells
 * how it went (SaveHelperCallback).
 */
public class SaveHelper {
  static final String TAG = "SaveHelper";

  /**
   * Package-visible so that SaveHelperCallback, which is given this helper, can show its toasts.
   */
  final Toaster toaster;
  private final BlueServiceOperationFactory operationFactory;
  private final Executor uiExecutor;

  @Inject
  public SaveHelper(
      BlueServiceOperationFactory operationFactory, Toaster toaster, Executor uiExecutor) {
    this.operationFactory = operationFactory;
    this.toaster = toaster;
    this.uiExecutor = uiExecutor;
  }

  public static SaveHelper getInstance(InjectorLike injector) {
    return new SaveHelper(
        DefaultBlueServiceOperationFactory.getInstance(injector),
        Toaster.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  /** A destination without a link has nothing to save. */
  public void save(DestinationModel model) {
    // Returns before any operation starts, so no callback runs and no toast is shown.
    if (model.getLink() == null) {
      return;
    }
    Bundle params = new Bundle();
    // The key must be "url", the one SaveUrlOperation reads the link from.
    params.putString("url", model.getLink());
    Futures.addCallback(
        operationFactory.newInstance(SaveUrlOperation.PLATFORM_SAVE_URL, params).start(),
        new SaveHelperCallback(this),
        uiExecutor);
  }
}
