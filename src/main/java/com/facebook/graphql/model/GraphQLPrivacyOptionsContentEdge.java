/*
 * Content privacy options edge; all three constructors forward to the generated parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPrivacyOptionsContentEdge extends GeneratedGraphQLPrivacyOptionsContentEdge {
  public GraphQLPrivacyOptionsContentEdge() {
    super();
  }

  public GraphQLPrivacyOptionsContentEdge(Parcel parcel) {
    super(parcel);
  }

  /**
   * Takes the generated builder type, so any builder extending it is accepted.
   */
  public GraphQLPrivacyOptionsContentEdge(GeneratedGraphQLPrivacyOptionsContentEdge$Builder builder) {
    super(builder);
  }
}
