/*
 * Forwards its no-arg and Parcel constructors to the generated nav-app-sections connection.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLTimelineNavAppSectionsConnection extends GeneratedGraphQLTimelineNavAppSectionsConnection {
  public GraphQLTimelineNavAppSectionsConnection() {
    super();
  }

  public GraphQLTimelineNavAppSectionsConnection(Parcel source) {
    super(source);
  }
}
