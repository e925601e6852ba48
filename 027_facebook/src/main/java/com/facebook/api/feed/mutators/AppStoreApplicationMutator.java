/*
 * Returns a rebuilt app store application with a new install state and client handling value, with
 * its other fields carried over by the builder.
 */
package com.facebook.api.feed.mutators;

import com.facebook.graphql.enums.GraphQLAppStoreApplicationInstallState;
import com.facebook.graphql.model.GraphQLAppStoreApplication$Builder;
import com.facebook.graphql.model.GraphQLAppStoreApplication;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class AppStoreApplicationMutator {

  public static GraphQLAppStoreApplication setInstallState(
      GraphQLAppStoreApplication originalApp,
      GraphQLAppStoreApplicationInstallState newInstallState,
      @Nullable String clientHandling) {
    // A null app or install state throws NullPointerException here, while clientHandling may be
    // null and is set as given.
    Preconditions.checkNotNull(originalApp);
    Preconditions.checkNotNull(newInstallState);

    final GraphQLAppStoreApplication$Builder builder =
        GraphQLAppStoreApplication$Builder.from(originalApp)
            .setInstallState(newInstallState)
            .setClientHandling(clientHandling);
    return builder.build();
  }
}
