/*
 * Holds the list of photos for a timeline year overview and carries it through the JSON, Parcel
 * and visitor paths. Jackson fills the photos field by its JSON key. The Parcel constructor and
 * writeToParcel round-trip that same list. accept lets a visitor walk the single list field. The
 * default constructor starts with an empty list rather than null.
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

public abstract class GeneratedGraphQLTimelineYearOverviewPhotosConnection implements Parcelable, GraphQLVisitableModel, Cloneable {

  /**
   * Parcel finds this public static field to recreate instances, and the creator it holds builds
   * the concrete subclass, not this abstract type.
   */
  public static final Parcelable.Creator<GraphQLTimelineYearOverviewPhotosConnection>
      CREATOR = new GeneratedGraphQLTimelineYearOverviewPhotosConnection$1();

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTimelineYearOverviewPhotosConnectionDeserializer.jsonFieldMap;
  }

  @JsonProperty("photos")
  @Nullable
  public final ImmutableList<GraphQLPhoto> photos;

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineYearOverviewPhotosConnection;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The list is visited only when visitModel returns true, but afterVisitModel runs either way,
    // so every visit gets a matching after-visit call.
    if (visitor.visitModel(this)) {
      visitor.visitListField("photos", "photos", photos, this);

    }
    visitor.afterVisitModel(this);
  }


  public GeneratedGraphQLTimelineYearOverviewPhotosConnection() {
    photos = ImmutableList.of();

  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  protected GeneratedGraphQLTimelineYearOverviewPhotosConnection(Parcel source) {
    photos = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLPhoto.class.getClassLoader()));

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(photos);
  }

}
