/*
 * Supplies a GraphQLNotificationsCrossProcessContract to the injector, building a new one on each
 * get call. The Context comes straight from the injector. It also takes a provider of the
 * logged-in user id rather than a fixed value, so the contract can look the id up later. The
 * signature type, intent action factory and ForNonUiThread Handler come from the injector too.
 */
package com.facebook.ipc.notifications;

import android.content.Context;
import android.os.Handler;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.build.SignatureType;
import com.facebook.common.executors.ForNonUiThread;
import com.facebook.content.FacebookOnlyIntentActionFactory;
import com.facebook.inject.AbstractProvider;

public final class GraphQLNotificationsCrossProcessContractAutoProvider
    extends AbstractProvider<GraphQLNotificationsCrossProcessContract> {
  @Override
  public GraphQLNotificationsCrossProcessContract get() {
    return createCrossProcessContract();
  }

  public GraphQLNotificationsCrossProcessContract createCrossProcessContract() {
    return new GraphQLNotificationsCrossProcessContract(
        getInjector().getInstance(Context.class),
        getProviderWithAnnotation(String.class, LoggedInUserId.class),
        getInstance(SignatureType.class),
        getInstance(FacebookOnlyIntentActionFactory.class),
        getInstanceWithAnnotation(Handler.class, ForNonUiThread.class));
  }
}
