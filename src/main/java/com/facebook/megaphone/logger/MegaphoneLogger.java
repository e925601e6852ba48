/*
 * Builds LogMegaphoneParams from the megaphone's tracking data and the given action, puts them in
 * a bundle and starts the 'log_megaphone' operation.
 */
package com.facebook.megaphone.logger;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.graphql.model.GraphQLMegaphone;
import com.facebook.inject.InjectorLike;
import com.facebook.megaphone.api.LogMegaphoneParams;
import com.facebook.megaphone.api.MegaphoneServiceHandler;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Reports to the server what the user did with a megaphone, through the 'log_megaphone'
 * operation. Nothing waits for the answer.
 */
public class MegaphoneLogger {
  private final Provider<BlueServiceOperationFactory> operationFactoryProvider;

  public static MegaphoneLogger getInstance(InjectorLike injector) {
    return new MegaphoneLogger(injector.getProvider(BlueServiceOperationFactory.class));
  }

  @Inject
  public MegaphoneLogger(Provider<BlueServiceOperationFactory> operationFactoryProvider) {
    this.operationFactoryProvider = operationFactoryProvider;
  }

  public void logMegaphoneAction(GraphQLMegaphone megaphone, String action) {
    Bundle bundle = new Bundle();
    // The key must match the one MegaphoneServiceHandler reads. A null tracking value drops that
    // parameter from the request.
    bundle.putParcelable("logMegaphoneParams",
        new LogMegaphoneParams(megaphone.getTracking(), action));
    // Marked fire-and-forget, and the operation's future is not kept, so a failed log is not seen
    // by the caller.
    operationFactoryProvider.get()
        .newInstance(MegaphoneServiceHandler.LOG_MEGAPHONE_ACTION, bundle)
        .setFireAndForget(true)
        .start();
  }
}
