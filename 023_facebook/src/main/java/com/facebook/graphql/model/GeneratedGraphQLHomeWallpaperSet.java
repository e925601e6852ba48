/*
 * Abstract base for a single home wallpaper set model, with a description, a results connection,
 * profiles to focus on and a wallpaper type string. Jackson binds the four final fields by their
 * JSON names, using the deserializer map returned by getJsonFields. accept reports each field to a
 * visitor with the matching visit method: model, list or string. Parcelling is split between the
 * Parcel constructor and writeToParcel, which must agree on the order description, results,
 * usersToFocus, wallpaperType.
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

public abstract class GeneratedGraphQLHomeWallpaperSet implements Parcelable,
    GraphQLVisitableModel,
    Cloneable {
  /**
   * Static creator that Android looks up by name; it delegates to the concrete
   * GraphQLHomeWallpaperSet.
   */
  public static final Parcelable.Creator<GraphQLHomeWallpaperSet> CREATOR = new GeneratedGraphQLHomeWallpaperSet$1();

  @JsonProperty("description")
  public final @Nullable GraphQLTextWithEntities description;

  @JsonProperty("results")
  public final @Nullable GraphQLHomeWallpapersConnection results;

  @JsonProperty("users_to_focus")
  public final @Nullable ImmutableList<GraphQLProfile> usersToFocus;

  @JsonProperty("wallpaper_type")
  public final @Nullable String wallpaperType;

  @Override
  public @Nonnull Map<String, FbJsonField> getJsonFields() {
    return GraphQLHomeWallpaperSetDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.HomeWallpaperSet;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // When visitModel returns false, all four fields are skipped, but afterVisitModel still runs.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("description", "description", description, this);
      visitor.visitModelField("results", "results", results, this);
      visitor.visitListField("users_to_focus", "usersToFocus", usersToFocus, this);
      // Each visit call passes both the JSON name and the Java field name, so the visitor can
      // report either one.
      visitor.visitStringField("wallpaper_type", "wallpaperType", wallpaperType, this);
    }
    visitor.afterVisitModel(this);
  }

  // The default constructor sets final members to their defaults.
  public GeneratedGraphQLHomeWallpaperSet() {
    this.description = null;
    this.results = null;
    // Only the list gets a non-null default; the other three stay null until set through JSON or a
    // parcel.
    this.usersToFocus = ImmutableList.of();
    this.wallpaperType = null;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Each read must match its write in writeToParcel; a change to one method without the other
   * corrupts every later field.
   */
  protected GeneratedGraphQLHomeWallpaperSet(Parcel parcel) {
    this.description = (GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.results = (GraphQLHomeWallpapersConnection)parcel.readParcelable(GraphQLHomeWallpapersConnection.class.getClassLoader());
    this.usersToFocus = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLProfile.class.getClassLoader()));
    // readString returns null when null was written, so a missing wallpaper type survives the
    // round trip.
    this.wallpaperType = parcel.readString();
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Both nested models receive the caller's flags; the list and string are written without them.
    parcel.writeParcelable(this.description, flags);
    parcel.writeParcelable(this.results, flags);
    parcel.writeList(this.usersToFocus);
    parcel.writeString(this.wallpaperType);
  }
}
