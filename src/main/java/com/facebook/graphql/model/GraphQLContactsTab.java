/*
 * Forwards an empty constructor and a public Parcel constructor to GeneratedGraphQLContactsTab.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLContactsTab extends GeneratedGraphQLContactsTab {
  public GraphQLContactsTab() {
    super();
  }

  public GraphQLContactsTab(Parcel src) {
    super(src);
  }
}
