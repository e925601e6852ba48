/*
 * Routes Jackson's JSON reading and writing of this type, through its annotations, to
 * GraphQLContactsSetItemDeserializer and GraphQLContactsSetItemSerializer. Its empty, protected
 * Parcel, and builder constructors do nothing but forward to GeneratedGraphQLContactsSetItem.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLContactsSetItemDeserializer.class)
@JsonSerialize(using = GraphQLContactsSetItemSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLContactsSetItem extends GeneratedGraphQLContactsSetItem {
  public GraphQLContactsSetItem() {
    super();
  }

  protected GraphQLContactsSetItem(Parcel parcel) {
    super(parcel);
  }

  public GraphQLContactsSetItem(GraphQLContactsSetItem$Builder builder) {
    super(builder);
  }
}
