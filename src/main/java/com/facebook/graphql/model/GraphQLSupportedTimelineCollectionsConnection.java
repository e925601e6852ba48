/*
 * Adds two hooks to the generated connection model: getJsonFields returns the table
 * VisitableModels keeps for this class, and getModelObjectType answers with getObjectType(). Both
 * constructors only delegate.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.Map;

public class GraphQLSupportedTimelineCollectionsConnection extends GeneratedGraphQLSupportedTimelineCollectionsConnection {
  public GraphQLSupportedTimelineCollectionsConnection() {
    super();
  }

  public GraphQLSupportedTimelineCollectionsConnection(Parcel in) {
    super(in);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return VisitableModels.jsonFields(GraphQLSupportedTimelineCollectionsConnection.class);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return getObjectType();
  }
}
