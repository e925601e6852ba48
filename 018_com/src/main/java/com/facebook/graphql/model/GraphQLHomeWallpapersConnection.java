/*
 * Holds a connection whose nodes are a list of GraphQLPhoto, used as the results of both
 * GraphQLHomeWallpaper and GraphQLHomeWallpaperSet. It converts to and from FlatBuffer tables
 * through slot 0 and to and from Android Parcels as a single list, and its JSON key table is owned
 * by GraphQLHomeWallpapersConnectionDeserializer. accept visits the connection itself and then
 * each photo in list order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLHomeWallpapersConnectionDeserializer.class)
@JsonSerialize(using = GraphQLHomeWallpapersConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLHomeWallpapersConnection implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLHomeWallpapersConnection> CREATOR = new Parcelable.Creator<GraphQLHomeWallpapersConnection>() {
      @Override
      public GraphQLHomeWallpapersConnection createFromParcel(Parcel source) {
        return new GraphQLHomeWallpapersConnection(source);
      }
      @Override
      public GraphQLHomeWallpapersConnection[] newArray(int size) {
        return new GraphQLHomeWallpapersConnection[size];
      }
    };

  public int flatbufferVersion = 0;

  @JsonProperty("nodes")
  @Nullable
  private ImmutableList<GraphQLPhoto> nodes;

  @Nullable
  @JsonGetter("nodes")
  public ImmutableList<GraphQLPhoto> getNodes() {
    return this.nodes;
  }
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field initializes the deserializer class, which registers it and builds
    // the key table.
    return GraphQLHomeWallpapersConnectionDeserializer.jsonFieldMap;
  }
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.HomeWallpapersConnection;
  }
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel declines, the photos are skipped, but afterVisitModel still runs for this
    // connection.
    if (visitor.visitModel(this)) {
      if (this.getNodes() != null) {
        // Each photo is cast to GraphQLVisitableModel before its accept is called, so every
        // element must implement that interface.
        for (GraphQLPhoto listItem : this.getNodes()) {
          ((GraphQLVisitableModel) listItem).accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLHomeWallpapersConnection() {
    // A fresh connection holds an empty list, so getNodes is non-null until a FlatBuffer or Parcel
    // read replaces the field.
    this.nodes = ImmutableList.of();
  }
  @Override
  public Object clone() {
    try {
      // Object.clone gives a shallow copy that shares the same photo list with the original.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  public void readFromFlatBuffer(ByteBuffer bb, int offset) {
    // Slot 0 must match the slot appendToFlatBuffer writes the photo offsets into.
    this.nodes = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, offset, 0, GraphQLPhoto.class));
  }

  public int appendToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The photo offsets are built before startObject(1) opens this one-slot table, since the table
    // only refers to objects already written.
    int[] nodesOffset = flatBufferBuilder.createModelOffsets(this.nodes);
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReferences(0, nodesOffset);
    return flatBufferBuilder.endObject();
  }

  GraphQLHomeWallpapersConnection(Parcel source) {
    // Reads back the single list that writeToParcel wrote, loading the elements with
    // GraphQLPhoto's class loader.
    this.nodes = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLPhoto.class.getClassLoader()));
  }
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(this.nodes);
  }
  @Override
  public int describeContents() { return 0; }

  /** Rethrows the given throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
