/*
 * Holds the list of a page's photo menus and moves it across Android parcels and through GraphQL
 * visitors. Jackson fills nodes from the nodes key through the annotated deserializer. The parcel
 * path writes the list with writeList and reads it back with readArrayList, passing it through
 * ImmutableListHelper. getNodes lets callers loop without a null check, and each NodesModel leads
 * down to the menu's photo edges.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The photo menus of a page, in the page's order.
 */
@JsonDeserialize(using = FetchPhotoMenusGraphQLModels_PagePhotoMenusModelDeserializer.class)
public final class FetchPhotoMenusGraphQLModels$PagePhotoMenusModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * PhotoMenusDataModel unparcels this model through readValue, which reaches this CREATOR.
   */
  public static final Parcelable.Creator<FetchPhotoMenusGraphQLModels$PagePhotoMenusModel> CREATOR =
      new Parcelable.Creator<FetchPhotoMenusGraphQLModels$PagePhotoMenusModel>() {
        @Override
        public FetchPhotoMenusGraphQLModels$PagePhotoMenusModel createFromParcel(Parcel parcel) {
          return new FetchPhotoMenusGraphQLModels$PagePhotoMenusModel(parcel);
        }

        @Override
        public FetchPhotoMenusGraphQLModels$PagePhotoMenusModel[] newArray(int size) {
          return new FetchPhotoMenusGraphQLModels$PagePhotoMenusModel[size];
        }
      };

  @JsonProperty("nodes")
  @Nullable
  ImmutableList<FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel> nodes;

  public FetchPhotoMenusGraphQLModels$PagePhotoMenusModel() {
  }

  FetchPhotoMenusGraphQLModels$PagePhotoMenusModel(Parcel parcel) {
    // readArrayList needs the NodesModel class loader to rebuild each menu, and keeps the order in
    // which writeToParcel wrote them.
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel.class.getClassLoader()));
  }

  /** Empty, never null. */
  @Nonnull
  public ImmutableList<FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel> getNodes() {
    // Example: a page whose response has no nodes key gives a zero-length list here, so a for-each
    // loop simply does nothing.
    return nodes == null ? ImmutableList.<FetchPhotoMenusGraphQLModels$PagePhotoMenusModel$NodesModel>of() : nodes;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Must mirror the parcel constructor: writeList writes the size, then each NodesModel with
    // writeValue, or -1 when nodes is null.
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone shares the nodes list with the original rather than copying it.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPhotoMenusGraphQLModels_PagePhotoMenusModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Passes the raw nodes field, possibly null, to visitListField; getNodes's empty default is
      // not used here.
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
