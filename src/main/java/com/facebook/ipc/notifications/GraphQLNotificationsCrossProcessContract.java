package com.facebook.ipc.notifications;

import android.content.Context;
import android.os.Handler;

import com.facebook.common.build.SignatureType;
import com.facebook.content.FacebookOnlyIntentActionFactory;

import javax.inject.Provider;

/**
 * The notifications' counterpart of the messages cross-process contract: what the processes
 * showing notification stories tell each other. It keeps what it is made with; the logged-in user
 * is read through the provider when a call needs it, and work runs on the non-UI handler.
 */
public class GraphQLNotificationsCrossProcessContract {
  private final Context context;
  private final Provider<String> loggedInUserIdProvider;
  private final SignatureType signatureType;
  private final FacebookOnlyIntentActionFactory actionFactory;
  private final Handler nonUiHandler;

  public GraphQLNotificationsCrossProcessContract(
      Context context,
      Provider<String> loggedInUserIdProvider,
      SignatureType signatureType,
      FacebookOnlyIntentActionFactory actionFactory,
      Handler nonUiHandler) {
    this.context = context;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.signatureType = signatureType;
    this.actionFactory = actionFactory;
    this.nonUiHandler = nonUiHandler;
  }
}
