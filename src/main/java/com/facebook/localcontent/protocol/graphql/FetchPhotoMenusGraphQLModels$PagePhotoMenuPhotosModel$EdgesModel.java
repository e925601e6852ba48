/*
 * Holds one photo edge of a photo menu, whose node is a GraphQLPhoto with the id, time, caption
 * and image the query asks for. Jackson fills node through the annotated deserializer, whose field
 * map getJsonFields returns. writeToParcel and the parcel constructor move node with writeValue
 * and readValue. accept hands node to a GraphQL visitor.
 */
package com.facebook.localcontent.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One photo of a photo menu.
 */
@JsonDeserialize(using = FetchPhotoMenusGraphQLModels_PagePhotoMenuPhotosModel_EdgesModelDeserializer.class)
public final class FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Used when PagePhotoMenuPhotosModel reads its edge list back with readArrayList, and whenever
   * an edge is unparceled on its own.
   */
  public static final Parcelable.Creator<FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel> CREATOR =
      new Parcelable.Creator<FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel>() {
        @Override
        public FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel createFromParcel(Parcel parcel) {
          return new FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel(parcel);
        }

        @Override
        public FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel[] newArray(int size) {
          return new FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel[size];
        }
      };

  @JsonProperty("node")
  @Nullable
  GraphQLPhoto node;

  public FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel() {
  }

  FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel(Parcel parcel) {
    // readValue uses the GraphQLPhoto class loader to resolve the written class; node may read
    // back as null if it was null when written.
    this.node = (GraphQLPhoto) parcel.readValue(GraphQLPhoto.class.getClassLoader());
  }

  @Nullable
  public GraphQLPhoto getNode() {
    return node;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Must stay the mirror of the parcel constructor: one value, written with writeValue.
    parcel.writeValue(node);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies the reference only, so both copies share one GraphQLPhoto.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPhotoMenusGraphQLModels_PagePhotoMenuPhotosModel_EdgesModelDeserializer.getFields();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The node is visited only if visitModel agrees, while afterVisitModel runs in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("node", "node", node, this);
    }
    visitor.afterVisitModel(this);
  }
}
