/*
 * Holds a count of mutual friends as a model that Jackson maps from the JSON key "count", that
 * crosses an Android Parcel as a single int and that a GraphQLModelVisitor can walk.
 */
package com.facebook.friends.protocol;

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

@JsonSerialize(using = FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_MutualFriendsModelSerializer.class)
@JsonDeserialize(using = FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_MutualFriendsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances through this creator; newArray returns an array whose slots are all
   * null.
   */
  public static final Parcelable.Creator<FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel> CREATOR = new Parcelable.Creator<FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel>() {
    @Override
    public FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel createFromParcel(Parcel parcel) {
      return new FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel(parcel);
    }

    @Override
    public FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel[] newArray(int size) {
      return new FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel[size];
    }
  };
  /**
   * A primitive int, so unlike the nested models' fields it is never null and starts at 0.
   */
  @JsonProperty("count")
  int count;

  public FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel() {
  }

  public int getCount() {
    return count;
  }

  /**
   * Reads the one int that writeToParcel wrote; a field added later has to be written and read at
   * the same position in both methods.
   */
  protected FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel(Parcel parcel) {
    this.count = parcel.readInt();
  }

  /**
   * Returns 0 because the model holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
  }

  /**
   * The copy is shallow, but the only field is an int, so the clone shares nothing with this one.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Returns the deserializer's static map, shared by every instance.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_MutualFriendsModelDeserializer.jsonFieldMap;
  }

  /**
   * Reports count through visitIntField only when visitModel returns true; afterVisitModel runs
   * whether or not it did.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }
}
