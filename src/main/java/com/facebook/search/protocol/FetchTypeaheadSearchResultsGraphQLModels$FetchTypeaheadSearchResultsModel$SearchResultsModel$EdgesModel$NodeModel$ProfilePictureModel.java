/*
 * Holds one nullable string, read from the JSON key "uri", and moves it along three paths. Jackson
 * uses the serializer and deserializer classes named in the annotations. Android Parcel round
 * trips go through CREATOR, the Parcel constructor and writeToParcel. A GraphQLModelVisitor
 * traverses it through accept. The model has no nested models of its own and is reached through
 * the node model's profile_picture field.
 */
package com.facebook.search.protocol;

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

@JsonSerialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_ProfilePictureModelSerializer.class)
@JsonDeserialize(using = FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel implements FetchTypeaheadSearchResultsGraphQLInterfaces$FetchTypeaheadSearchResults$SearchResults$Edges$Node$ProfilePicture, Cloneable {
  /**
   * Android reads this static field to rebuild instances from a Parcel. createFromParcel hands the
   * Parcel to the protected constructor, and newArray returns an array of the requested size whose
   * slots all start null.
   */
  public static final Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel> CREATOR = new Parcelable.Creator<FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel>() {
    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel createFromParcel(Parcel parcel) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel(parcel);
    }

    @Override
    public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel[] newArray(int size) {
      return new FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;

  /**
   * Leaves uri null until a deserializer or other code in this package assigns the package-access
   * field.
   */
  public FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel() {
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  protected FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel$ProfilePictureModel(Parcel parcel) {
    // Reads exactly the one string that writeToParcel writes. A field added later must be written
    // and read at the same position in both methods.
    this.uri = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModel_ProfilePictureModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether uri is reported. afterVisitModel runs either way, so each
    // visitModel call is paired with an afterVisitModel call even when the fields are skipped.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
    }
    visitor.afterVisitModel(this);
  }
}
