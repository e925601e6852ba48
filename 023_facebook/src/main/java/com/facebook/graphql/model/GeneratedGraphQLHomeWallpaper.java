/*
 * Abstract base for the home wallpaper model, which holds a list of wallpaper sets and a results
 * connection. Jackson fills both final fields through their JSON property names, and getJsonFields
 * hands out the deserializer's field map for that binding. accept walks the two fields for a
 * visitor. The Parcel constructor and writeToParcel form a pair that must keep the same field
 * order: the list first, then the results parcelable.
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

public abstract class GeneratedGraphQLHomeWallpaper implements Parcelable,
    GraphQLVisitableModel,
    Cloneable {
  /**
   * Android finds this static field by name when unparcelling; it builds the concrete
   * GraphQLHomeWallpaper.
   */
  public static final Parcelable.Creator<GraphQLHomeWallpaper> CREATOR = new GeneratedGraphQLHomeWallpaper$1();

  @JsonProperty("available_sets")
  public final @Nullable ImmutableList<GraphQLHomeWallpaperSet> availableSets;

  @JsonProperty("results")
  public final @Nullable GraphQLHomeWallpapersConnection results;

  @Override
  public @Nonnull Map<String, FbJsonField> getJsonFields() {
    return GraphQLHomeWallpaperDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.HomeWallpaper;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Child fields are visited only when visitModel returns true, but afterVisitModel runs either
    // way, so the visitor always sees a closing call.
    if (visitor.visitModel(this)) {
      visitor.visitListField("available_sets", "availableSets", availableSets, this);
      visitor.visitModelField("results", "results", results, this);
    }
    visitor.afterVisitModel(this);
  }

  // The default constructor sets final members to their defaults.
  public GeneratedGraphQLHomeWallpaper() {
    // A default model gets an empty list rather than null, so a model with no sets is not mistaken
    // for a missing list.
    this.availableSets = ImmutableList.of();
    this.results = null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Reads must mirror writeToParcel exactly; reordering either side would feed list bytes to the
   * parcelable reader.
   */
  protected GeneratedGraphQLHomeWallpaper(Parcel parcel) {
    this.availableSets = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLHomeWallpaperSet.class.getClassLoader()));
    this.results = (GraphQLHomeWallpapersConnection)parcel.readParcelable(GraphQLHomeWallpapersConnection.class.getClassLoader());
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(this.availableSets);
    // The flags are passed through so the nested connection writes itself under the same flags as
    // this model.
    parcel.writeParcelable(this.results, flags);
  }
}
