/*
 * Presence feed item model. The annotation sends Jackson to
 * GraphQLPresenceFeedUnitItemDeserializer, the field table is the generated superclass's
 * unchanged, and the object type is the one the instance carries.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.Map;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLPresenceFeedUnitItemDeserializer.class)
public class GraphQLPresenceFeedUnitItem extends GeneratedGraphQLPresenceFeedUnitItem {
  public GraphQLPresenceFeedUnitItem() {
    super();
  }

  public GraphQLPresenceFeedUnitItem(Parcel parcel) {
    super(parcel);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return super.getJsonFields();
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return getObjectType();
  }
}
