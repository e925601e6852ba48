/*
 * Holds the page_photo_menus object of a page, the root of the model tree that reaches from
 * PagePhotoMenusModel through NodesModel and PagePhotoMenuPhotosModel down to each GraphQLPhoto.
 * Jackson fills pagePhotoMenus through the annotated deserializer. writeToParcel and the parcel
 * constructor move that one value. accept lets a visitor walk down the tree.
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
 * A page with its photo menus.
 */
@JsonDeserialize(using = FetchPhotoMenusGraphQLModels_PhotoMenusDataModelDeserializer.class)
public final class FetchPhotoMenusGraphQLModels$PhotoMenusDataModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds the root through this CREATOR, which in turn unparcels the whole tree below
   * it.
   */
  public static final Parcelable.Creator<FetchPhotoMenusGraphQLModels$PhotoMenusDataModel> CREATOR =
      new Parcelable.Creator<FetchPhotoMenusGraphQLModels$PhotoMenusDataModel>() {
        @Override
        public FetchPhotoMenusGraphQLModels$PhotoMenusDataModel createFromParcel(Parcel parcel) {
          return new FetchPhotoMenusGraphQLModels$PhotoMenusDataModel(parcel);
        }

        @Override
        public FetchPhotoMenusGraphQLModels$PhotoMenusDataModel[] newArray(int size) {
          return new FetchPhotoMenusGraphQLModels$PhotoMenusDataModel[size];
        }
      };

  @JsonProperty("page_photo_menus")
  @Nullable
  FetchPhotoMenusGraphQLModels$PagePhotoMenusModel pagePhotoMenus;

  public FetchPhotoMenusGraphQLModels$PhotoMenusDataModel() {
  }

  FetchPhotoMenusGraphQLModels$PhotoMenusDataModel(Parcel parcel) {
    // The PagePhotoMenusModel class loader lets readValue find its CREATOR; when nothing was
    // written, pagePhotoMenus stays null.
    this.pagePhotoMenus = (FetchPhotoMenusGraphQLModels$PagePhotoMenusModel) parcel.readValue(FetchPhotoMenusGraphQLModels$PagePhotoMenusModel.class.getClassLoader());
  }

  @Nullable
  public FetchPhotoMenusGraphQLModels$PagePhotoMenusModel getPagePhotoMenus() {
    return pagePhotoMenus;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeValue writes the child's class and then calls its writeToParcel, so the whole tree
    // below is written in one call.
    parcel.writeValue(pagePhotoMenus);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Only the root object is copied; the clone shares the same PagePhotoMenusModel and everything
    // below it.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPhotoMenusGraphQLModels_PhotoMenusDataModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the visit descends into page_photo_menus; afterVisitModel runs in
    // both cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("page_photo_menus", "page_photo_menus", pagePhotoMenus, this);
    }
    visitor.afterVisitModel(this);
  }
}
