/*
 * Holds one timeline context item, which has a nested title model, as a model that Jackson reads
 * through the named serializer and deserializer, that can cross an Android Parcel and that a
 * GraphQLModelVisitor can walk. The title travels as a nested Parcelable, so its own writeToParcel
 * and parcel constructor run inside this model's.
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
import javax.annotation.Nullable;

@JsonSerialize(using = FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModel_NodesModelSerializer.class)
@JsonDeserialize(using = FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModel_NodesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds instances through this creator, which uses the protected parcel constructor.
   */
  public static final Parcelable.Creator<FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel> CREATOR = new Parcelable.Creator<FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel>() {
    @Override
    public FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel createFromParcel(Parcel parcel) {
      return new FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel(parcel);
    }

    @Override
    public FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel[] newArray(int size) {
      return new FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel[size];
    }
  };
  /**
   * Nullable nested model filled from the JSON key "title".
   */
  @JsonProperty("title")
  @Nullable
  FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel$TitleModel title;

  /**
   * Leaves title null until it is set.
   */
  public FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel() {
  }

  @Nullable
  public FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel$TitleModel getTitle() {
    return title;
  }

  /**
   * Passes the title class's class loader so the Parcel can load that class by the name
   * writeParcelable stored; a null title reads back as null.
   */
  protected FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel(Parcel parcel) {
    this.title = (FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel$TitleModel) parcel.readParcelable(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel$TitleModel.class.getClassLoader());
  }

  /**
   * Returns 0 because neither this model nor its title holds file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * writeParcelable writes the title's class name and then its contents, or only a null marker
   * when title is null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(title, flags);
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the same title object with this one.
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
    return FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModel_NodesModelDeserializer.jsonFieldMap;
  }

  /**
   * Hands title to visitModelField only when visitModel returns true; afterVisitModel runs whether
   * or not it did.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("title", "title", title, this);
    }
    visitor.afterVisitModel(this);
  }
}
