/*
 * OG rating privacy options edge that exposes its inherited node as a GraphQLPrivacyOption.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLPrivacyOptionsOGRatingEdge extends GeneratedGraphQLPrivacyOptionsOGRatingEdge {
  public GraphQLPrivacyOptionsOGRatingEdge() {
    super();
  }

  public GraphQLPrivacyOptionsOGRatingEdge(Parcel parcel) {
    super(parcel);
  }

  /**
   * Returns the inherited field directly, with no copy; it may be null.
   */
  public GraphQLPrivacyOption getNode() {
    return node;
  }
}
