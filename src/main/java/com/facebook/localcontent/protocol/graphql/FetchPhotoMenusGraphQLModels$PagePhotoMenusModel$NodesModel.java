/*
 * Holds one photo menu, its only field being the menu's photo set, and moves it across Android
 * parcels and through GraphQL visitors. Jackson fills pagePhotoMenuPhotos from the
 * page_photo_menu_photos key through the annotated deserializer. writeToParcel and the parcel
 * constructor move that one value, and accept passes it to a visitor, which can descend into
 * PagePhotoMenuPhotosModel.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One photo menu of a page: its photos.
 */
@JsonDeserialize(using = FetchPhotoMenusGraphQLModels_PagePhotoMenusModel_NodesModelDeserializer.class)
public final class FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * PagePhotoMenusModel reads its nodes list with readArrayList, which rebuilds each node through
   * this CREATOR.
   */
  public static final Parcelable.Creator<FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel> CREATOR =
      new Parcelable.Creator<FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel>() {
        @Override
        public FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel createFromParcel(Parcel parcel) {
          return new FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel(parcel);
        }

        @Override
        public FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel[] newArray(int size) {
          return new FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel[size];
        }
      };

  @JsonProperty("page_photo_menu_photos")
  @Nullable
  FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel pagePhotoMenuPhotos;

  public FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel() {
  }

  FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel(Parcel parcel) {
    // The PagePhotoMenuPhotosModel class loader lets readValue find its CREATOR; a missing photo
    // set reads back as null.
    this.pagePhotoMenuPhotos = (FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel) parcel.readValue(FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel.class.getClassLoader());
  }

  @Nullable
  public FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel getPagePhotoMenuPhotos() {
    // Unlike the list getters, this returns null when the response had no page_photo_menu_photos,
    // so callers must check before calling getEdges.
    return pagePhotoMenuPhotos;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(pagePhotoMenuPhotos);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same photo set object.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPhotoMenusGraphQLModels_PagePhotoMenusModel_NodesModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Child first only if visitModel returns true; afterVisitModel closes the visit in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("page_photo_menu_photos", "page_photo_menu_photos", pagePhotoMenuPhotos, this);
    }
    visitor.afterVisitModel(this);
  }
}
