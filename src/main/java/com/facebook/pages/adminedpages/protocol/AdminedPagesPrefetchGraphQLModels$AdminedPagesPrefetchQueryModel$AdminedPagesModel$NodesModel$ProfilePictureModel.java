/*
 * Holds the picture uri from the prefetch answer and carries it across JSON, Android parcels and
 * visitor walks. JSON goes through the serializer and deserializer named in the annotations.
 * Parcels go through CREATOR, the parcel constructor and writeToParcel, which must stay in step.
 * accept exposes the uri to a GraphQLModelVisitor under the same name used as its JSON property.
 */
package com.facebook.pages.adminedpages.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_ProfilePictureModelSerializer.class)
@JsonDeserialize(using = AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_ProfilePictureModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * createFromParcel passes the parcel to the protected constructor, which reads the single string
   * that writeToParcel wrote.
   */
  public static final Parcelable.Creator<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel> CREATOR = new Parcelable.Creator<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel>() {
    @Override
    public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel createFromParcel(Parcel parcel) {
      return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel(parcel);
    }

    @Override
    public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel[] newArray(int size) {
      return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;

  /**
   * Leaves uri null.
   */
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel() {
  }

  AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel$Builder builder) {
    this.uri = builder.uri;
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  protected AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel(Parcel parcel) {
    // Android's readString returns null when writeString was given null, so a missing uri survives
    // the round trip.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This is the only value written, so the parcel constructor reads exactly one string.
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // The shallow copy shares the uri string, and because String is immutable, the clone and the
    // original cannot affect each other.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // The field map comes straight from the deserializer class, so it changes only when that class
    // does.
    return AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_ProfilePictureModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The uri is visited only when visitModel agrees, but afterVisitModel always runs, so the
    // visitor's calls stay paired.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
