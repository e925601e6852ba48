/*
 * Feed unit model for an anniversary campaign that names its object type as
 * GoodwillAnniversaryCampaignFeedUnit and returns the inherited getGraphQLFieldNameToJsonFieldMap
 * as its JSON fields; constructors defer to the generated superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.Map;

public class GraphQLGoodwillAnniversaryCampaignFeedUnit extends GeneratedGraphQLGoodwillAnniversaryCampaignFeedUnit {
  public GraphQLGoodwillAnniversaryCampaignFeedUnit() {
    super();
  }

  public GraphQLGoodwillAnniversaryCampaignFeedUnit(Parcel parcel) {
    super(parcel);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return getGraphQLFieldNameToJsonFieldMap();
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Fixed constant, the same for every instance.
    return GraphQLObjectType.ObjectType.GoodwillAnniversaryCampaignFeedUnit;
  }
}
