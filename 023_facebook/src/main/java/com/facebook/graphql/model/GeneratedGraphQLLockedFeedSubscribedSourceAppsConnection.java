/*
 * Immutable list of subscribed source-app edges. It is built by JSON deserialization, by the
 * default constructor as an empty list, or from a Parcel, and it can be walked by a
 * GraphQLModelVisitor. The Parcel constructor and writeToParcel both carry the single list field,
 * so they must stay in step.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLLockedFeedSubscribedSourceAppsConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLLockedFeedSubscribedSourceAppsConnection> CREATOR = new GeneratedGraphQLLockedFeedSubscribedSourceAppsConnection$1();

@JsonProperty("edges")
@Nullable
public final ImmutableList<GraphQLLockedFeedSubscribedSourceAppsEdge> edges;

@Nonnull
@Override
public Map<String, FbJsonField> getJsonFields() {
  return GraphQLLockedFeedSubscribedSourceAppsConnectionDeserializer.FIELD_MAP;
}

@Override
public GraphQLObjectType.ObjectType getModelObjectType() {
  return GraphQLObjectType.ObjectType.LockedFeedSubscribedSourceAppsConnection;
}

@Override
public void accept(GraphQLModelVisitor modelVisitor) {
  if (modelVisitor.visitModel(this)) {
    // The whole edges list goes to visitListField, which decides whether to descend into each
    // edge; this call runs only when visitModel returned true.
    modelVisitor.visitListField("edges", "edges", edges, this);
  }
  modelVisitor.afterVisitModel(this);
}

public GeneratedGraphQLLockedFeedSubscribedSourceAppsConnection() {
  // Defaults to an empty ImmutableList rather than null, so a freshly made instance reports zero
  // edges.
  edges = ImmutableList.<GraphQLLockedFeedSubscribedSourceAppsEdge>of();
}
@Override
public Object clone() throws CloneNotSupportedException {
  return super.clone();
}

protected GeneratedGraphQLLockedFeedSubscribedSourceAppsConnection(Parcel p) {
  // readArrayList uses the edge class's loader to rebuild each element, and ImmutableListHelper
  // turns the resulting ArrayList into the immutable field type.
  edges = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLLockedFeedSubscribedSourceAppsEdge.class.getClassLoader()));
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
  // writeList writes each edge as a generic Parcel value, which readArrayList in the Parcel
  // constructor reads back.
  parcel.writeList(edges);
}

@Override
public int describeContents() { return 0; }
}
