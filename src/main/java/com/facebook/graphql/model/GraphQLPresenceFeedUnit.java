/*
 * Presence feed unit model whose JSON field table is the deserializer's fieldMap. Reading that
 * static field loads and initializes the deserializer class, which registers it. Its model object
 * type is always the constant PresenceFeedUnit, whatever the instance carries.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.Map;

public class GraphQLPresenceFeedUnit extends GeneratedGraphQLPresenceFeedUnit {
  public GraphQLPresenceFeedUnit() {
    super();
  }

  public GraphQLPresenceFeedUnit(Parcel in) {
    super(in);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLPresenceFeedUnitDeserializer.fieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PresenceFeedUnit;
  }
}
