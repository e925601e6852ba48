/*
 * Adds a completeness check to the generated pages-you-may-like feed item, and forwards both
 * constructors to it, including the Parcel one that parcel handling needs.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPagesYouMayLikeFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLPagesYouMayLikeFeedUnitItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPagesYouMayLikeFeedUnitItem extends GeneratedGraphQLPagesYouMayLikeFeedUnitItem implements Parcelable, ItemListFeedUnitItem {

  public GraphQLPagesYouMayLikeFeedUnitItem() {
    super();
  }

  protected GraphQLPagesYouMayLikeFeedUnitItem(Parcel in) {
    super(in);
  }
  @JsonIgnore
  public boolean hasCompleteData(){
    return this.profile != null && this.profile.getName() != null && this.profile.getProfilePicture() != null;
  }
}
