/*
 * Thin subclass of the generated title fragment whose constructors pass straight through to it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLGraphSearchQueryTitleFragment extends GeneratedGraphQLGraphSearchQueryTitleFragment {
  public GraphQLGraphSearchQueryTitleFragment() {
    super();
  }

  public GraphQLGraphSearchQueryTitleFragment(Parcel in) {
    super(in);
  }
}
