/*
 * Connection model that exposes its nodes list and hands field-table lookup and visiting to the
 * VisitableModels helper, keyed by this class. It also offers a public clone.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import java.util.Map;

import android.os.Parcel;

import com.google.common.collect.ImmutableList;

public class GraphQLLockedFeedAllSourceAppsConnection extends GeneratedGraphQLLockedFeedAllSourceAppsConnection implements GraphQLVisitableModel, Cloneable {
  public GraphQLLockedFeedAllSourceAppsConnection() {
    super();
  }

  public GraphQLLockedFeedAllSourceAppsConnection(Parcel parcel) {
    super(parcel);
  }

  /**
   * Returns the field itself; since it is an ImmutableList, callers cannot change it through this
   * reference. The result may be null.
   */
  public ImmutableList<GraphQLApplication> getNodes() {
    return nodes;
  }

  /**
   * Looks the table up by this exact class, not by getClass(), so a subclass still gets this
   * class's table.
   */
  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return VisitableModels.jsonFields(GraphQLLockedFeedAllSourceAppsConnection.class);
  }

  /**
   * Visits this model and then its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    VisitableModels.accept(this, visitor);
  }

  /**
   * Makes clone public; the copy itself comes from the base class's clone.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
