/*
 * Binds the helper's constructor to the injector, building a new helper on each get().
 */
package com.facebook.notifications.provider;

import android.content.Context;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.inject.AbstractProvider;
import com.facebook.ipc.notifications.GraphQLNotificationsContract;

public final class GraphQLNotificationsContentProviderHelperAutoProvider
    extends AbstractProvider<GraphQLNotificationsContentProviderHelper> {
  @Override
  public GraphQLNotificationsContentProviderHelper get() {
    // The logged-in user id is handed over as a provider, so getCachedEdges reads the current user
    // on every call rather than once at construction.
    return new GraphQLNotificationsContentProviderHelper(
        getInstance(Context.class),
        getInstance(GraphQLNotificationsContract.class),
        getInstance(FbObjectMapper.class),
        getInstance(FbErrorReporter.class),
        getProviderWithAnnotation(String.class, LoggedInUserId.class));
  }
}
