/*
 * Delegates both constructors, empty and Parcel-restoring, to the generated mailing-addresses
 * connection base class.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLMailingAddressesConnection extends GeneratedGraphQLMailingAddressesConnection {
  public GraphQLMailingAddressesConnection() {
    super();
  }

  public GraphQLMailingAddressesConnection(Parcel p) {
    super(p);
  }
}
