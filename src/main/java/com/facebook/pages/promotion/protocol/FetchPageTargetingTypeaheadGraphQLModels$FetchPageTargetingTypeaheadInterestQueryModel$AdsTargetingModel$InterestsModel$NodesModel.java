/*
 * Holds one targeting-typeahead interest, an id and a name, and moves it between JSON, Android
 * parcels and GraphQL visitors. Instances come from JSON through the annotated deserializer, from
 * a Builder, or from a Parcel via CREATOR. writeToParcel writes id then name, and the parcel
 * constructor reads them back in that order. getJsonFields exposes the deserializer's FIELDS map,
 * and accept reports the model to a visitor.
 */
package com.facebook.pages.promotion.protocol;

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

/**
 * One interest to target: its id and display name.
 */
@JsonDeserialize(using = FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModel_AdsTargetingModel_InterestsModel_NodesModelDeserializer.class)
@JsonSerialize(using = FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModel_AdsTargetingModel_InterestsModel_NodesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android uses this to rebuild instances from a parcel and to allocate arrays. newArray returns
   * an array of nulls of the requested size.
   */
  public static final Parcelable.Creator<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> CREATOR =
      new Parcelable.Creator<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel>() {
        @Override
        public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel createFromParcel(Parcel parcel) {
          return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel(parcel);
        }

        @Override
        public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel[] newArray(int size) {
          return new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel[size];
        }
      };

  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;

  /**
   * Leaves both id and name null.
   */
  public FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel() {
  }

  FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel(FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel$Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
  }

  /**
   * Must read in the same order that writeToParcel writes, id then name. Changing the order on
   * either side would swap the two values.
   */
  protected FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Override
  public int describeContents() {
    // 0 reports no special contents such as file descriptors; the two strings need none.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Null strings are allowed: writeString records null and readString returns it, so an unset
    // name comes back as null.
    parcel.writeString(id);
    parcel.writeString(name);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a field-by-field copy, so the copy shares the same two String objects,
    // which cannot be changed.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the static FIELDS map of the typeahead node deserializer itself, the same map for
    // every instance.
    return FetchPageTargetingTypeaheadGraphQLModels_FetchPageTargetingTypeaheadInterestQueryModel_AdsTargetingModel_InterestsModel_NodesModelDeserializer.FIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel is called before afterVisitModel, and nothing is visited in between because this
    // model holds only strings.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }
}
