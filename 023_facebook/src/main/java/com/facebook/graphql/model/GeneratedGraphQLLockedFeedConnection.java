/*
 * Immutable holder for a locked feed connection's page info and its two source-application
 * connections. It is filled by JSON deserialization through the @JsonProperty names, by the
 * no-argument constructor with every field null, or from a Parcel. writeToParcel and the Parcel
 * constructor must handle the three fields in the same order, and accept lets a
 * GraphQLModelVisitor walk the nested models.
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

public abstract class GeneratedGraphQLLockedFeedConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android looks up this static CREATOR to rebuild GraphQLLockedFeedConnection objects from a
   * Parcel, through the creator class defined later in this package.
   */
  public static final Parcelable.Creator<GraphQLLockedFeedConnection> CREATOR = new GeneratedGraphQLLockedFeedConnection$1();

@JsonProperty("page_info")
@Nullable
public final GraphQLPageInfo pageInfo;
@JsonProperty("source_applications")
@Nullable
public final GraphQLLockedFeedAllSourceAppsConnection sourceApplications;
@JsonProperty("subscribed_source_applications")
@Nullable
public final GraphQLLockedFeedSubscribedSourceAppsConnection subscribedSourceApplications;

@Nonnull
@Override
public Map<String, FbJsonField> getJsonFields() {
  return GraphQLLockedFeedConnectionDeserializer.FIELD_MAP;
}

@Override
public GraphQLObjectType.ObjectType getModelObjectType() {
  return GraphQLObjectType.ObjectType.LockedFeedConnection;
}

@Override
public void accept(GraphQLModelVisitor modelVisitor) {
  // Nested fields are visited only when visitModel returns true; each call passes the JSON name,
  // then the Java field name, then the value.
  if (modelVisitor.visitModel(this)) {
    modelVisitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    modelVisitor.visitModelField("source_applications", "sourceApplications", sourceApplications, this);
    modelVisitor.visitModelField("subscribed_source_applications", "subscribedSourceApplications", subscribedSourceApplications, this);
  }
  // Runs whether or not the fields were visited, so every visitModel call is paired with an
  // afterVisitModel call.
  modelVisitor.afterVisitModel(this);
}

public GeneratedGraphQLLockedFeedConnection() {
  pageInfo = null;
  sourceApplications = null;
  subscribedSourceApplications = null;
}
@Override
public Object clone() throws CloneNotSupportedException {
  // Object.clone makes a shallow copy, so the clone refers to the same nested page-info and
  // connection objects.
  return super.clone();
}

/**
 * Reads the three nested models in exactly the order writeToParcel wrote them; reordering either
 * side would give each field another field's data. Each read uses that type's class loader so the
 * Parcel can create the right Parcelable class.
 */
protected GeneratedGraphQLLockedFeedConnection(Parcel p) {
  pageInfo = (GraphQLPageInfo) p.readParcelable(GraphQLPageInfo.class.getClassLoader());
  sourceApplications = (GraphQLLockedFeedAllSourceAppsConnection) p.readParcelable(GraphQLLockedFeedAllSourceAppsConnection.class.getClassLoader());
  subscribedSourceApplications = (GraphQLLockedFeedSubscribedSourceAppsConnection) p.readParcelable(GraphQLLockedFeedSubscribedSourceAppsConnection.class.getClassLoader());
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
  parcel.writeParcelable(pageInfo, flags);
  parcel.writeParcelable(sourceApplications, flags);
  parcel.writeParcelable(subscribedSourceApplications, flags);
}

@Override
public int describeContents() { return 0; }
}
