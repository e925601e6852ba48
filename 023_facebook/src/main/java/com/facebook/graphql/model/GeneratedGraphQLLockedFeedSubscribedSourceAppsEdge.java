/*
 * One subscribed source-app edge: two flags plus the application node. It is populated from JSON,
 * by the default constructor (both flags false, node null), or from a Parcel. The visitor reaches
 * the flags through visitBooleanField and the node through visitModelField. Parcel writing and
 * reading use the same order: expired flag, enabled flag, node.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLLockedFeedSubscribedSourceAppsEdge implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLLockedFeedSubscribedSourceAppsEdge> CREATOR = new GeneratedGraphQLLockedFeedSubscribedSourceAppsEdge$1();

@JsonProperty("has_access_token_expired")
public final boolean hasAccessTokenExpired;
@JsonProperty("is_enabled")
public final boolean isEnabled;
@JsonProperty("node")
@Nullable
public final GraphQLApplication node;

@Nonnull
@Override
public Map<String, FbJsonField> getJsonFields() {
  return GraphQLLockedFeedSubscribedSourceAppsEdgeDeserializer.JSON_FIELDS;
}

@Override
public GraphQLObjectType.ObjectType getModelObjectType() {
  return GraphQLObjectType.ObjectType.LockedFeedSubscribedSourceAppsEdge;
}

@Override
public void accept(GraphQLModelVisitor modelVisitor) {
  if (modelVisitor.visitModel(this)) {
    // Booleans go through visitBooleanField, so the visitor sees primitive values rather than
    // models.
    modelVisitor.visitBooleanField("has_access_token_expired", "hasAccessTokenExpired", hasAccessTokenExpired, this);
    modelVisitor.visitBooleanField("is_enabled", "isEnabled", isEnabled, this);
    modelVisitor.visitModelField("node", "node", node, this);
  }
  modelVisitor.afterVisitModel(this);
}

public GeneratedGraphQLLockedFeedSubscribedSourceAppsEdge() {
  hasAccessTokenExpired = false;
  isEnabled = false;
  node = null;
}

@Override
public Object clone() throws CloneNotSupportedException {
  return super.clone();
}

protected GeneratedGraphQLLockedFeedSubscribedSourceAppsEdge(Parcel p) {
  // Each flag is stored as one byte and only 1 reads as true; for example, a byte of 0 or 2 gives
  // false.
  hasAccessTokenExpired = p.readByte() == 1;
  isEnabled = p.readByte() == 1;
  node = (GraphQLApplication) p.readParcelable(GraphQLApplication.class.getClassLoader());
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
  // Writes 1 for true and 0 for false to match the == 1 test in the Parcel constructor; both flags
  // must come before the node.
  parcel.writeByte((byte) (hasAccessTokenExpired ? 1 : 0));
  parcel.writeByte((byte) (isEnabled ? 1 : 0));
  parcel.writeParcelable(node, flags);
}

@Override
public int describeContents() { return 0; }
}
