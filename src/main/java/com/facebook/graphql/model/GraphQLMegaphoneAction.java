/*
 * Both constructors pass straight to GeneratedGraphQLMegaphoneAction: one is empty and one reads
 * from a Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLMegaphoneAction extends GeneratedGraphQLMegaphoneAction {
  public GraphQLMegaphoneAction() {
    super();
  }

  public GraphQLMegaphoneAction(Parcel parcel) {
    super(parcel);
  }
}
