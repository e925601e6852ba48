/*
 * Immutable media-set media connection: a count, two media lists and page info. It is filled by
 * JSON deserialization, by the default constructor (count 0, empty lists, null page info), from a
 * Parcel, or from a builder that swaps null lists for empty ones. writeToParcel and the Parcel
 * constructor share one field order: count, nodes, page info, timeline media. accept walks the
 * same fields for a GraphQLModelVisitor.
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

public abstract class GeneratedGraphQLMediaSetMediaConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLMediaSetMediaConnection> CREATOR = new GeneratedGraphQLMediaSetMediaConnection$1();

@JsonProperty("count")
public final int count;
@JsonProperty("nodes")
@Nullable
public final ImmutableList<GraphQLMedia> nodes;
@JsonProperty("page_info")
@Nullable
public final GraphQLPageInfo pageInfo;
@JsonProperty("timeline_media")
@Nullable
public final ImmutableList<GraphQLMedia> timelineMedia;

@Nonnull
@Override
public Map<String, FbJsonField> getJsonFields() {
  return GraphQLMediaSetMediaConnectionDeserializer.JSON_FIELDS;
}

@Override
public GraphQLObjectType.ObjectType getModelObjectType() {
  return GraphQLObjectType.ObjectType.MediaSetMediaConnection;
}

@Override
public void accept(GraphQLModelVisitor modelVisitor) {
  if (modelVisitor.visitModel(this)) {
    // Each field goes to the visitor method for its kind: int, list, model, then list.
    modelVisitor.visitIntField("count", "count", count, this);
    modelVisitor.visitListField("nodes", "nodes", nodes, this);
    modelVisitor.visitModelField("page_info", "pageInfo", pageInfo, this);
    modelVisitor.visitListField("timeline_media", "timelineMedia", timelineMedia, this);
  }
  modelVisitor.afterVisitModel(this);
}

public GeneratedGraphQLMediaSetMediaConnection() {
  count = 0;
  nodes = ImmutableList.<GraphQLMedia>of();
  pageInfo = null;
  timelineMedia = ImmutableList.<GraphQLMedia>of();
}
@Override
public Object clone() throws CloneNotSupportedException {
  return super.clone();
}

protected GeneratedGraphQLMediaSetMediaConnection(Parcel p) {
  // Must read count, nodes, pageInfo and timelineMedia in the order writeToParcel writes them.
  // Swapping the two list reads would silently exchange nodes and timeline media, since both hold
  // GraphQLMedia.
  count = p.readInt();
  nodes = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLMedia.class.getClassLoader()));
  pageInfo = (GraphQLPageInfo) p.readParcelable(GraphQLPageInfo.class.getClassLoader());
  timelineMedia = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLMedia.class.getClassLoader()));
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
  // The int comes first so that readInt in the Parcel constructor lines up with it.
  parcel.writeInt(count);
  parcel.writeList(nodes);
  parcel.writeParcelable(pageInfo, flags);
  parcel.writeList(timelineMedia);
}

@Override
public int describeContents() { return 0; }

/**
 * Copies the builder's values. For example, a builder whose nodes and timelineMedia were never set
 * still yields two empty lists, while a null pageInfo is kept as null.
 */
protected GeneratedGraphQLMediaSetMediaConnection(GeneratedGraphQLMediaSetMediaConnection$Builder builder) {
  this.count = builder.count;
  if (builder.nodes == null) {
    nodes = ImmutableList.<GraphQLMedia>of();
  } else {
    nodes = builder.nodes;
  }
  pageInfo = builder.pageInfo;
  if (builder.timelineMedia == null) {
    timelineMedia = ImmutableList.<GraphQLMedia>of();
  } else {
    timelineMedia = builder.timelineMedia;
  }
}
}
