/*
 * Holds one profile tile view: its id, a connection of tile items, and the media set the view
 * refers to. Views sit in the node list of a views connection, and each view in turn nests the
 * item connection and media set models. Parceling passes through to those nested objects' own
 * parcel code. The parcel constructor and writeToParcel share the order id, items, media set.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileViewFieldsModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileViewFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileViewFieldsModel implements FetchProtilesGraphQLInterfaces$ProtileViewFields, Cloneable {
  /**
   * Android uses this CREATOR to rebuild views, including each element of a views connection's
   * list, through the protected parcel constructor.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileViewFieldsModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileViewFieldsModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileViewFieldsModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileViewFieldsModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileViewFieldsModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileViewFieldsModel[size];
    }
  };
  /**
   * Null when the response carried no id.
   */
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("profile_tile_items")
  @Nullable
  FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel profileTileItems;
  @JsonProperty("view_mediaset")
  @Nullable
  FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel viewMediaset;

  public FetchProtilesGraphQLModels$ProtileViewFieldsModel() {
  }

  @Override
  @Nullable
  public String getId() {
    return id;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel getProfileTileItems() {
    return profileTileItems;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel getViewMediaset() {
    return viewMediaset;
  }

  /**
   * Reads the id, the item connection and the media set in that order, matching writeToParcel.
   * Each nested model is loaded with its own class's loader.
   */
  protected FetchProtilesGraphQLModels$ProtileViewFieldsModel(Parcel parcel) {
    this.id = parcel.readString();
    this.profileTileItems = (FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileItemsConnectionFieldsModel.class.getClassLoader());
    this.viewMediaset = (FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileViewFieldsModel$ViewMediasetModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order of these three writes fixes the parcel layout that the constructor reads back.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(profileTileItems, flags);
    parcel.writeParcelable(viewMediaset, flags);
  }

  /**
   * Makes a shallow copy, so the clone shares the item connection and media set objects.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileViewFieldsModelDeserializer.getFieldMap();
  }

  /**
   * Visits the id as a string field and both nested models as model fields, but only if visitModel
   * agrees; afterVisitModel follows in every case.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("profile_tile_items", "profileTileItems", profileTileItems, this);
      visitor.visitModelField("view_mediaset", "viewMediaset", viewMediaset, this);
    }
    visitor.afterVisitModel(this);
  }
}
