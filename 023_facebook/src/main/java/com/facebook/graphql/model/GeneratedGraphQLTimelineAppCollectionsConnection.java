/*
 * Models a connection that lists timeline app collections as an int count plus an immutable list
 * of collections. It can be built empty, from a Parcel, or from a Builder. The Parcel path writes
 * count and then nodes, and reads them back in that same order. Visiting and cloning work as in
 * the other generated models.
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

public abstract class GeneratedGraphQLTimelineAppCollectionsConnection implements Parcelable,
    GraphQLVisitableModel,
    Cloneable {

  @JsonProperty("count")
  public final int count;
  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLTimelineAppCollection> nodes;

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTimelineAppCollectionsConnectionDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineAppCollectionsConnection;
  }

  /**
   * visitIntField reports count and visitListField reports the whole nodes list; afterVisitModel
   * runs whether or not visitModel returned true.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", this.count, this);
      visitor.visitListField("nodes", "nodes", this.nodes, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Starts with count 0 and an empty list, so nodes is not null after default construction.
   */
  public GeneratedGraphQLTimelineAppCollectionsConnection() {
    this.count = 0;
    this.nodes = ImmutableList.of();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  protected GeneratedGraphQLTimelineAppCollectionsConnection(Parcel in) {
    this.count = in.readInt();
    // readArrayList uses the collection class's loader so that each parcelled
    // GraphQLTimelineAppCollection can be rebuilt before the list is turned into an ImmutableList.
    this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.count);
    dest.writeList(this.nodes);
  }

  /**
   * Copies builder.count as is and replaces a null builder.collections with an empty
   * ImmutableList, so nodes is never null on this path. A non-null list is kept by reference, not
   * copied.
   */
  protected GeneratedGraphQLTimelineAppCollectionsConnection(GeneratedGraphQLTimelineAppCollectionsConnection$Builder builder) {
      this.count = builder.count;
      if (builder.collections == null) {
          this.nodes = ImmutableList.of();
      } else {
          this.nodes = builder.collections;
      }
  }

  /**
   * Android finds this CREATOR when unparcelling; both overrides forward to helpers that either
   * call the Parcel constructor or allocate a typed array of the requested size.
   */
  public static final Creator<GraphQLTimelineAppCollectionsConnection> CREATOR = new Creator<GraphQLTimelineAppCollectionsConnection>() {
    public GraphQLTimelineAppCollectionsConnection parseAppCollectionsConnection(Parcel in) {
      return new GraphQLTimelineAppCollectionsConnection(in);
    }

    public GraphQLTimelineAppCollectionsConnection[] newAppCollectionsConnectionArray(int size) {
      return new GraphQLTimelineAppCollectionsConnection[size];
    }

        @Override
        public GraphQLTimelineAppCollectionsConnection createFromParcel(Parcel in) {
            return parseAppCollectionsConnection(in);
        }

        @Override
        public GraphQLTimelineAppCollectionsConnection[] newArray(int size) {
            return newAppCollectionsConnectionArray(size);
        }
  };
}
