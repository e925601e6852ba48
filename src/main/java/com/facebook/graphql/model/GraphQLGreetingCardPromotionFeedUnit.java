/*
 * Greeting card promotion feed unit whose constructors delegate to the generated parent and which
 * reports a fixed model object type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.Map;

public class GraphQLGreetingCardPromotionFeedUnit extends GeneratedGraphQLGreetingCardPromotionFeedUnit {
  public GraphQLGreetingCardPromotionFeedUnit() {
    super();
  }

  public GraphQLGreetingCardPromotionFeedUnit(Parcel in) {
    super(in);
  }

  /**
   * Returns whatever getGraphQLFieldNameToJsonFieldMap yields rather than building a map here.
   */
  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return getGraphQLFieldNameToJsonFieldMap();
  }

  /**
   * Always returns GreetingCardPromotionFeedUnit, whatever the field values are.
   */
  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.GreetingCardPromotionFeedUnit;
  }
}
