/*
 * Decides which configuration components are due for a refresh and sends the due ones to the
 * server as one batch. handleOperation accepts only the fetch-configuration operation type.
 * fetchConfiguration then walks every injected component and compares the time since its last
 * recorded attempt with that component's cache duration. For each due component it records a new
 * attempt time and collects its batch component. The collected list, which may be empty, goes to
 * the batch runner under one caller context and the shared runner params.
 */
package com.facebook.config.background.impl;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.time.Clock;
import com.facebook.config.background.ConfigurationComponent;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.http.protocol.BatchComponent;
import com.facebook.http.protocol.BatchComponentRunner;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class ConfigBackgroundServiceHandler implements BlueServiceHandler {
  private final FbSharedPreferences prefs;
  private final Clock clock;
  private final Set<ConfigurationComponent> components;
  private final BatchComponentRunner batchRunner;
  private final CallerContext callerContext;
  private final ApiMethodRunnerParams params;

  @Inject
  public ConfigBackgroundServiceHandler(
      BatchComponentRunner batchRunner,
      Set<ConfigurationComponent> components,
      FbSharedPreferences prefs,
      Clock clock,
      ApiMethodRunnerParams params) {
    this.batchRunner = batchRunner;
    this.components = components;
    this.prefs = prefs;
    this.clock = clock;
    this.callerContext = new CallerContext(this.getClass());
    this.params = params;
    // This changes the injected params object itself, because this.params holds the same
    // reference, and every batch run from this handler passes it in this state.
    this.params.setEnabled(false);
  }

  @Override
  public OperationResult handleOperation(OperationParams operationParams) throws Exception {
    OperationType operationType = operationParams.getType();
    if (operationType.equals(ConfigBackgroundOperationTypes.FETCH_CONFIGURATION)) {
      return fetchConfiguration();
    } else {
      // Any other operation type is treated as a caller error, not a no-op.
      throw new IllegalArgumentException("Unhandled operation type: " + operationType);
    }
  }

  private OperationResult fetchConfiguration() throws Exception {
    List<BatchComponent> remoteComponents = Lists.newArrayList();

    for (ConfigurationComponent component : components) {
      // There is one preference per component class name, so two components of the same class
      // share one timestamp.
      PrefKey lastAttemptPrefKey =
          ConfigPrefKeys.componentLastAttemptKey.extend(component.getClass().getName());
      long lastAttemptTimeMS = this.prefs.getLong(lastAttemptPrefKey, 0L);
      long now = this.clock.now();

      // A component that was never attempted reads 0, so it is due on the first pass. With a cache
      // duration of 3,600,000 ms and a last attempt 1,000,000 ms ago, it is skipped.
      if (now - lastAttemptTimeMS >= component.getCacheDuration()) {
        // The attempt time is stored before the request is sent, so a failed batch still pushes
        // the next attempt out by the full cache duration.
        this.prefs.edit().putLong(lastAttemptPrefKey, this.clock.now()).commit();

        BatchComponent remote = component.getBatchComponent();
        // A due component may return null, meaning it has nothing to send, but its attempt time
        // has already been recorded.
        if (null != remote) {
          remoteComponents.add(remote);
        }
      }
    }

    // Exceptions from the runner propagate out of handleOperation, so the success result below is
    // returned only when this call returns normally.
    batchRunner.runBatch("handleFetchConfiguration", callerContext, remoteComponents, params);

    // always reports success
    return OperationResult.forSuccess();
  }
}
