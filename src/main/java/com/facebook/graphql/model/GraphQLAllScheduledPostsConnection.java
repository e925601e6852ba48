/*
 * Visitable model over the generated scheduled-posts connection. Field lookup and traversal go
 * through VisitableModels, keyed by this class, and getModelObjectType reports
 * AllScheduledPostsConnection, so visitors and JSON code can treat it like the other models.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import java.util.Map;
import com.facebook.graphql.enums.GraphQLObjectType;

import android.os.Parcel;

public class GraphQLAllScheduledPostsConnection extends GeneratedGraphQLAllScheduledPostsConnection implements GraphQLVisitableModel, Cloneable {
  public GraphQLAllScheduledPostsConnection() {
    super();
  }

  public GraphQLAllScheduledPostsConnection(Parcel in) {
    super(in);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return VisitableModels.jsonFields(GraphQLAllScheduledPostsConnection.class);
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.AllScheduledPostsConnection;
  }

  /**
   * Visits this model and then its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    VisitableModels.accept(this, visitor);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
