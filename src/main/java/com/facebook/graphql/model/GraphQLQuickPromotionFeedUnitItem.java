/*
 * Model of one quick promotion item carrying an id; every constructor forwards to
 * GeneratedGraphQLQuickPromotionFeedUnitItem.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Jackson reads and writes this type through the listed classes, which handle the single "id" key.
 */
@JsonDeserialize(using = GraphQLQuickPromotionFeedUnitItemDeserializer.class)
@JsonSerialize(using = GraphQLQuickPromotionFeedUnitItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLQuickPromotionFeedUnitItem extends GeneratedGraphQLQuickPromotionFeedUnitItem {
  public GraphQLQuickPromotionFeedUnitItem() {
    super();
  }

  protected GraphQLQuickPromotionFeedUnitItem(Parcel parcel) {
    super(parcel);
  }

  public GraphQLQuickPromotionFeedUnitItem(GraphQLQuickPromotionFeedUnitItem$Builder builder) {
    super(builder);
  }
}
