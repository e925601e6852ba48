/*
 * Holds one wallpaper set: a GraphQLTextWithEntities description, a connection of results, a list
 * of profiles to focus and a wallpaper type string. It moves between JSON, FlatBuffer tables,
 * Android Parcels and a visitor walk; the JSON field table belongs to
 * GraphQLHomeWallpaperSetDeserializer, and GraphQLHomeWallpaperSetSerializer writes the same four
 * keys. readFromFlatBuffer and appendToFlatBuffer share slots 0 to 3, and the Parcel constructor
 * must read in writeToParcel's order. Its results field uses the same connection type as
 * GraphQLHomeWallpaper's results.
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

@JsonDeserialize(using = GraphQLHomeWallpaperSetDeserializer.class)
@JsonSerialize(using = GraphQLHomeWallpaperSetSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLHomeWallpaperSet implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLHomeWallpaperSet> CREATOR = new Parcelable.Creator<GraphQLHomeWallpaperSet>() {
      @Override
      public GraphQLHomeWallpaperSet createFromParcel(Parcel source) {
        return new GraphQLHomeWallpaperSet(source);
      }
      @Override
      public GraphQLHomeWallpaperSet[] newArray(int size) {
        return new GraphQLHomeWallpaperSet[size];
      }
    };

  public int flatbufferVersion = 0;

  @JsonProperty("description")
  @Nullable
  private GraphQLTextWithEntities description;

  @JsonProperty("results")
  @Nullable
  private GraphQLHomeWallpapersConnection results;

  @JsonProperty("users_to_focus")
  @Nullable
  private ImmutableList<GraphQLProfile> usersToFocus;

  /**
   * Stored, flattened and parceled as a plain string; nothing in this class checks its value.
   */
  @JsonProperty("wallpaper_type")
  @Nullable
  private String wallpaperType;

  @Nullable
  @JsonGetter("description")
  public GraphQLTextWithEntities getDescription() {
    return this.description;
  }
  @Nullable
  @JsonGetter("results")
  public GraphQLHomeWallpapersConnection getResults() {
    return this.results;
  }
  @Nullable
  @JsonGetter("users_to_focus")
  public ImmutableList<GraphQLProfile> getUsersToFocus() {
    return this.usersToFocus;
  }
  @Nullable
  @JsonGetter("wallpaper_type")
  public String getWallpaperType() {
    return this.wallpaperType;
  }
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this static field initializes the deserializer class, which registers it and builds
    // the map.
    return GraphQLHomeWallpaperSetDeserializer.jsonFieldMap;
  }
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.HomeWallpaperSet;
  }
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited in field order description, results, then users; the wallpaper type is
    // a string and has no model to visit, and afterVisitModel runs whether or not visitModel
    // returned true.
    if (visitor.visitModel(this)) {
      if (this.getDescription() != null) {
        this.getDescription().accept(visitor);
      }
      if (this.getResults() != null) {
        this.getResults().accept(visitor);
      }
      if (this.getUsersToFocus() != null) {
        // Each profile is cast to GraphQLVisitableModel, so an element that does not implement it
        // makes accept throw ClassCastException.
        for (GraphQLProfile listItem : this.getUsersToFocus()) {
          ((GraphQLVisitableModel) listItem).accept(visitor);
        }
      }
    }
    visitor.afterVisitModel(this);
  }

  public GraphQLHomeWallpaperSet() {
    this.description = null;
    this.results = null;
    // Only the user list starts as an empty list; the other three fields start null, which accept
    // guards against with its null checks.
    this.usersToFocus = ImmutableList.of();
    this.wallpaperType = null;
  }
  @Override
  public Object clone() {
    try {
      // Object.clone gives a shallow copy that shares the description, results and list with the
      // original.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  public void readFromFlatBuffer(ByteBuffer bb, int offset) {
    // Slots are 0 description, 1 results, 2 users, 3 wallpaper type; appendToFlatBuffer writes the
    // same numbers, so a change on one side needs the same change on the other.
    this.description = FlatBuffer.getModel(bb, offset, 0, GraphQLTextWithEntities.class);
    this.results = FlatBuffer.getModel(bb, offset, 1, GraphQLHomeWallpapersConnection.class);
    this.usersToFocus = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(bb, offset, 2, GraphQLProfile.class));
    this.wallpaperType = FlatBuffer.getString(bb, offset, 3);
  }

  public int appendToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
    // The two child tables and the user list are built before startObject(4) opens this table with
    // four slots; the string needs no prior step and goes straight to addString.
    int descriptionOffset = flatBufferBuilder.createFlattenable(this.description);
    int resultsOffset = flatBufferBuilder.createFlattenable(this.results);
    int[] usersToFocusOffset = flatBufferBuilder.createModelOffsets(this.usersToFocus);
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addReference(0, descriptionOffset);
    flatBufferBuilder.addReference(1, resultsOffset);
    flatBufferBuilder.addReferences(2, usersToFocusOffset);
    flatBufferBuilder.addString(3, this.wallpaperType);
    return flatBufferBuilder.endObject();
  }

  GraphQLHomeWallpaperSet(Parcel source) {
    // Parcel reads are sequential: description, results, users, then type, exactly as
    // writeToParcel writes them; reordering either side misassigns every later field.
    this.description = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.results = (GraphQLHomeWallpapersConnection) source.readParcelable(GraphQLHomeWallpapersConnection.class.getClassLoader());
    this.usersToFocus = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLProfile.class.getClassLoader()));
    this.wallpaperType = source.readString();
  }
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.description, flags);
    parcel.writeParcelable(this.results, flags);
    parcel.writeList(this.usersToFocus);
    parcel.writeString(this.wallpaperType);
  }
  @Override
  public int describeContents() { return 0; }

  /** Rethrows the given throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
