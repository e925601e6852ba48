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
    return new GraphQLNotificationsContentProviderHelper(
        (Context) getInstance(Context.class),
        (GraphQLNotificationsContract) getInstance(GraphQLNotificationsContract.class),
        (FbObjectMapper) getInstance(FbObjectMapper.class),
        (FbErrorReporter) getInstance(FbErrorReporter.class),
        getProviderWithAnnotation(String.class, LoggedInUserId.class));
  }
}
