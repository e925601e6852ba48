/*
 * Holds the suggested-activities part of the suggestions query: a has_commercial flag and a
 * nullable list of suggestion models. The same two fields move through JSON via the serializer and
 * deserializer named in the annotations, through a Parcel, and through a GraphQL visitor. The
 * Parcel constructor reads exactly what writeToParcel writes and in the same order, flag byte
 * first, then the list.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelSerializer.class)
@JsonDeserialize(using = MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this public static CREATOR by reflection when unparceling; it delegates to the
   * protected Parcel constructor.
   */
  public static final Parcelable.Creator<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel> CREATOR = new Parcelable.Creator<MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel>() {
    @Override
    public MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel createFromParcel(Parcel parcel) {
      return new MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel(parcel);
    }

    @Override
    public MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel[] newArray(int size) {
      return new MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel[size];
    }
  };
  @JsonProperty("has_commercial")
  boolean hasCommercial;
  @JsonProperty("edges")
  @Nullable
  ImmutableList<MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel> edges;

  /**
   * Starts with hasCommercial false and edges null.
   */
  public MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel() {
  }

  public boolean getHasCommercial() {
    return hasCommercial;
  }

  @Nullable
  public ImmutableList<MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel> getEdges() {
    return edges;
  }

  protected MinutiaeSuggestionDefaultsGraphQLModels$RidgeSuggestionsQueryModel$SuggestedTaggableActivitiesModel(Parcel parcel) {
    // A byte of 1 reads as true; any other value, including 0, reads as false.
    this.hasCommercial = parcel.readByte() == 1;
    // The suggestion model's class loader lets the list elements be rebuilt as that class, and the
    // result is converted to an immutable list.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(MinutiaeSuggestionDefaultsGraphQLModels$MinutiaeTaggableSuggestionsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The flag goes out as one byte, 1 or 0, and must stay before the list for the reader to line
    // up.
    parcel.writeByte((byte) (hasCommercial ? 1 : 0));
    parcel.writeList(edges);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone gives a shallow copy, so the clone shares this instance's edges list.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return MinutiaeSuggestionDefaultsGraphQLModels_RidgeSuggestionsQueryModel_SuggestedTaggableActivitiesModelDeserializer.__JSONFIELDS;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true; afterVisitModel runs in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitBooleanField("has_commercial", "hasCommercial", hasCommercial, this);
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }
}
