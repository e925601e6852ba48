/*
 * Holds the edge list of one photo menu's photos and is the only shown class that implements the
 * photo-menu interface. Jackson fills edges through the annotated deserializer. The parcel path
 * writes the list with writeList and reads it back with readArrayList, wrapping it through
 * ImmutableListHelper. getEdges narrows the interface's nullable Object return to a non-null
 * ImmutableList.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The photos of one photo menu, in the menu's order.
 */
@JsonDeserialize(using = FetchPhotoMenusGraphQLModels_PagePhotoMenuPhotosModelDeserializer.class)
public final class FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel implements FetchPhotoMenusGraphQLInterfaces$PhotoMenusData$PagePhotoMenus$Nodes$PagePhotoMenuPhotos, Cloneable {
  /**
   * The nodes list of PagePhotoMenusModel is unparceled through NodesModel, which reaches this
   * CREATOR by readValue.
   */
  public static final Parcelable.Creator<FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel> CREATOR =
      new Parcelable.Creator<FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel>() {
        @Override
        public FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel createFromParcel(Parcel parcel) {
          return new FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel(parcel);
        }

        @Override
        public FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel[] newArray(int size) {
          return new FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel[size];
        }
      };

  @JsonProperty("edges")
  @Nullable
  ImmutableList<FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel> edges;

  public FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel() {
  }

  FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel(Parcel parcel) {
    // The EdgesModel class loader lets readArrayList find each element's CREATOR; elements come
    // back in written order.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel.class.getClassLoader()));
  }

  /** Empty, never null. */
  @Nonnull
  public ImmutableList<FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel> getEdges() {
    // Java allows this return type to narrow the interface's Object, so callers holding the
    // concrete type get a typed list without casting. Example: a menu with no edges key returns a
    // zero-length list.
    return edges == null ? ImmutableList.<FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel>of() : edges;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null list is written as size -1 by writeList, and readArrayList returns null for it.
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPhotoMenusGraphQLModels_PagePhotoMenuPhotosModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The visitor sees the raw edges field, which can be null, rather than the empty list from
      // getEdges.
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
