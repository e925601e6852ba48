/*
 * Media connection model over the generated base, adding a getter for its count.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLMediaSetMediaConnection extends GeneratedGraphQLMediaSetMediaConnection {
  public GraphQLMediaSetMediaConnection() {
    super();
  }

  public GraphQLMediaSetMediaConnection(Parcel p) {
    super(p);
  }

  public GraphQLMediaSetMediaConnection(GeneratedGraphQLMediaSetMediaConnection$Builder builder) {
    super(builder);
  }

  /**
   * Returns the inherited count field, filled from the "count" JSON key.
   */
  public int getCount() {
    return count;
  }
}
