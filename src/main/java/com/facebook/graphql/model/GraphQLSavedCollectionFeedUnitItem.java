/*
 * Concrete saved collection item; its constructors forward an empty start, a parcel or a builder
 * to the generated base.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLSavedCollectionFeedUnitItem extends GeneratedGraphQLSavedCollectionFeedUnitItem {
  public GraphQLSavedCollectionFeedUnitItem() {
    super();
  }

  public GraphQLSavedCollectionFeedUnitItem(Parcel parcel) {
    super(parcel);
  }

  public GraphQLSavedCollectionFeedUnitItem(GeneratedGraphQLSavedCollectionFeedUnitItem$Builder builder) {
    super(builder);
  }
}
