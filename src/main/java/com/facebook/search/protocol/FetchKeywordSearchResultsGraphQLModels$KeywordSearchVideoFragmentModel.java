/*
 * Carries one nullable story object for a video result and moves it through JSON via the annotated
 * generated serializer and deserializer, through an Android Parcel, and through clone. The Parcel
 * constructor and writeToParcel each handle only that one value. accept reports it to a visitor
 * under both its JSON and Java names.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A video in keyword search results: the story that posted it.
 */
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchVideoFragmentModelSerializer.class)
@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchVideoFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Rebuilds instances from a Parcel through the protected Parcel constructor.
   */
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel> CREATOR = new Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel>() {
    @Override
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel createFromParcel(Parcel parcel) {
      return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel(parcel);
    }

    @Override
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel[] newArray(int size) {
      return new FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel[size];
    }
  };
  /**
   * Stays null when the key is absent from JSON or when a null story was parceled.
   */
  @JsonProperty("creation_story")
  @Nullable
  GraphQLStory creationStory;

  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel() {
  }

  @Nullable
  public GraphQLStory getCreationStory() {
    return creationStory;
  }

  protected FetchKeywordSearchResultsGraphQLModels$KeywordSearchVideoFragmentModel(Parcel parcel) {
    // Uses GraphQLStory's class loader so the Parcel can instantiate the story class; a null
    // written by writeParcelable is read back here as null.
    this.creationStory = (GraphQLStory) parcel.readParcelable(GraphQLStory.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Hands the story to the Parcel's own Parcelable writing, passing the flags through unchanged.
    parcel.writeParcelable(creationStory, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares the same GraphQLStory instance as the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Delegates to the deserializer's field map instead of holding one here.
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchVideoFragmentModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether to descend. If it returns false the story field is skipped, but
    // afterVisitModel still runs, so every visitModel call is followed by its end call.
    if (visitor.visitModel(this)) {
      // Passes the JSON key and the Java field name so the visitor can address the field either
      // way, plus this model as the owner.
      visitor.visitModelField("creation_story", "creationStory", creationStory, this);
    }
    visitor.afterVisitModel(this);
  }
}
