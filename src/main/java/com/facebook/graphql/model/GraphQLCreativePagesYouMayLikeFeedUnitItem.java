package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLCreativePagesYouMayLikeFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLCreativePagesYouMayLikeFeedUnitItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLCreativePagesYouMayLikeFeedUnitItem extends GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem {
  public GraphQLCreativePagesYouMayLikeFeedUnitItem() {
    super();
  }

  protected GraphQLCreativePagesYouMayLikeFeedUnitItem(Parcel parcel) {
    super(parcel);
  }

  public GraphQLCreativePagesYouMayLikeFeedUnitItem(GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder builder) {
    super(builder);
  }
}
