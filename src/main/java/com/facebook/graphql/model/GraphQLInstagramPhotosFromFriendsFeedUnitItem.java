/*
 * Feed unit item model that only adds the ItemListFeedUnitItem type to its generated base; both
 * constructors pass straight through.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLInstagramPhotosFromFriendsFeedUnitItem extends GeneratedGraphQLInstagramPhotosFromFriendsFeedUnitItem
    implements ItemListFeedUnitItem {
  public GraphQLInstagramPhotosFromFriendsFeedUnitItem() {
    super();
  }

  /**
   * Reading the Parcel is left entirely to the generated base.
   */
  public GraphQLInstagramPhotosFromFriendsFeedUnitItem(Parcel parcel) {
    super(parcel);
  }
}
