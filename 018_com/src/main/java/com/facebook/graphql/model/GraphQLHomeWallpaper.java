/*
 * Holds a home wallpaper result made of a list of wallpaper sets plus a connection of results, and
 * moves it between JSON, FlatBuffer tables, Android Parcels and a visitor walk. The JSON field
 * table belongs to GraphQLHomeWallpaperDeserializer and getJsonFields returns it, so the property
 * names here and the keys there must agree. readFromFlatBuffer and appendToFlatBuffer share slot
 * numbers 0 and 1, and the Parcel constructor reads in the order writeToParcel writes. accept
 * visits this model first, then each set, then the results, descending through each child's own
 * accept.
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

@JsonDeserialize(using = GraphQLHomeWallpaperDeserializer.class)
@JsonSerialize(using = GraphQLHomeWallpaperSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLHomeWallpaper implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLHomeWallpaper> CREATOR = new Parcelable.Creator<GraphQLHomeWallpaper>() {
      @Override
      public GraphQLHomeWallpaper createFromParcel(Parcel source) {
        return new GraphQLHomeWallpaper(source);
      }
      @Override
      public GraphQLHomeWallpaper[] newArray(int size) {
        return new GraphQLHomeWallpaper[size];
      }
    };

  public int flatbufferVersion = 0;

  @JsonProperty("available_sets")
  @Nullable
  private ImmutableList<GraphQLHomeWallpaperSet> availableSets;

  @JsonProperty("results")
  @Nullable
  private GraphQLHomeWallpapersConnection results;

  @Nullable
  @JsonGetter("available_sets")
  public ImmutableList<GraphQLHomeWallpaperSet> getAvailableSets() {
    return this.availableSets;
  }
  @Nullable
  @JsonGetter("results")
  public GraphQLHomeWallpapersConnection getResults() {
    return this.results;
  }
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field initializes GraphQLHomeWallpaperDeserializer, which runs its
    // registration block and builds the map.
    return GraphQLHomeWallpaperDeserializer.jsonFieldMap;
  }
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.HomeWallpaper;
  }
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false the children are skipped, but afterVisitModel below still
    // runs, so each visitModel call is paired with one afterVisitModel.
    if (visitor.visitModel(this)) {
      if (this.getAvailableSets() != null) {
        for (GraphQLHomeWallpaperSet listItem : this.getAvailableSets()) {
          ((GraphQLVisitableModel) listItem).accept(visitor);
        }
      }
      if (this.getResults() != null) {
        this.getResults().accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLHomeWallpaper() {
    // A new instance reports an empty list rather than null for the sets, while results starts
    // null; accept null-checks both.
    this.availableSets = ImmutableList.of();
    this.results = null;
  }
  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same list and results objects
      // with the original.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  public void readFromFlatBuffer(ByteBuffer bb, int offset) {
    // Slot 0 holds the set list and slot 1 the results; these numbers must match
    // appendToFlatBuffer, or fields come back swapped or empty.
    this.availableSets = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, offset, 0, GraphQLHomeWallpaperSet.class));
    this.results = FlatBuffer.getModel(bb, offset, 1, GraphQLHomeWallpapersConnection.class);
  }

  public int appendToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // Child offsets are built before startObject, because the table only stores references to
    // objects the builder has already written; startObject(2) opens the table with two slots.
    int[] availableSetsOffset = flatBufferBuilder.createModelOffsets(this.availableSets);
    int resultsOffset = flatBufferBuilder.createFlattenable(this.results);
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addReferences(0, availableSetsOffset);
    flatBufferBuilder.addReference(1, resultsOffset);
    return flatBufferBuilder.endObject();
  }

  GraphQLHomeWallpaper(Parcel source) {
    // A Parcel is consumed sequentially, so this reads the list first and the results second, the
    // same order writeToParcel writes them.
    this.availableSets = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLHomeWallpaperSet.class.getClassLoader()));
    this.results = (GraphQLHomeWallpapersConnection) source.readParcelable(GraphQLHomeWallpapersConnection.class.getClassLoader());
  }
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(this.availableSets);
    parcel.writeParcelable(this.results, flags);
  }
  @Override
  public int describeContents() { return 0; }

  /** Rethrows the given throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
