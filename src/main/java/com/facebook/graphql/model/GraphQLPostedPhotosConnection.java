/*
 * Photo connection model that takes its constructors from the generated class. For its JSON field
 * table it returns the table VisitableModels gives for this class, and for its object type the
 * generated getObjectType().
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;

import java.util.Map;

public class GraphQLPostedPhotosConnection extends GeneratedGraphQLPostedPhotosConnection {
  public GraphQLPostedPhotosConnection() {
    super();
  }

  public GraphQLPostedPhotosConnection(Parcel parcel) {
    super(parcel);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return VisitableModels.jsonFields(GraphQLPostedPhotosConnection.class);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return getObjectType();
  }
}
