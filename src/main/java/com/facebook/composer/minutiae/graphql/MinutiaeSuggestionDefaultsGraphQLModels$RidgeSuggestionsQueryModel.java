/*
 * Holds the root of the suggestions query, a single nullable suggested-activities model, and
 * carries it through JSON using the annotated serializer and deserializer, through a Parcel, and
 * through a GraphQL visitor. Parcel writing and reading each handle just that one nested model, so
 * a change to either side must be made to both.
 */
package com.facebook.composer.minutiae.graphql;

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

@JsonSerialize(using = MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelSerializer.class)
@JsonDeserialize(using = MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel implements MinutiaeSuggestionDefaultsGraphQLInterfaces$RidgeSuggestionsQuery, Cloneable {
  /**
   * Android looks up this static CREATOR to rebuild the query model; it calls the protected Parcel
   * constructor.
   */
  public static final Parcelable.Creator<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel> CREATOR = new Parcelable.Creator<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel>() {
    @Override
    public MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel createFromParcel(Parcel parcel) {
      return new MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel(parcel);
    }

    @Override
    public MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel[] newArray(int size) {
      return new MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel[size];
    }
  };
  @JsonProperty("suggested_taggable_activities")
  @Nullable
  MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel suggestedTaggableActivities;

  /**
   * The no-argument constructor leaves suggestedTaggableActivities null, which the getter then
   * returns as is.
   */
  public MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel() {
  }

  @Nullable
  public MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel getSuggestedTaggableActivities() {
    return suggestedTaggableActivities;
  }

  protected MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel(Parcel parcel) {
    // The nested model's class loader is needed to find its class by name; a null written earlier
    // reads back as null.
    this.suggestedTaggableActivities = (MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel) parcel.readParcelable(MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeParcelable records the nested model's class name before its contents and passes the
    // flags on; a null field is written as a null marker.
    parcel.writeParcelable(suggestedTaggableActivities, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy: the clone refers to the same nested model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModelDeserializer.__JSONFIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only when visitModel returns true does the visitor descend into the nested model;
    // afterVisitModel always follows.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("suggested_taggable_activities", "suggestedTaggableActivities", suggestedTaggableActivities, this);
    }
    visitor.afterVisitModel(this);
  }
}
