/*
 * Page admin display preference model: its JSON field table comes from VisitableModels keyed by
 * this class, and its model type is the object type the instance holds.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.Map;

public class GraphQLPageAdminDisplayPreference extends GeneratedGraphQLPageAdminDisplayPreference {
  public GraphQLPageAdminDisplayPreference() {
    super();
  }

  public GraphQLPageAdminDisplayPreference(Parcel parcel) {
    super(parcel);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return VisitableModels.jsonFields(GraphQLPageAdminDisplayPreference.class);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return getObjectType();
  }
}
