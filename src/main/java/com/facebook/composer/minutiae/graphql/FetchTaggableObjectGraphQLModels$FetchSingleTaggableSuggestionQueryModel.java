/*
 * Holds one taggable activity's id, legacy id, present participle and suggestions, filled by
 * Jackson from JSON and copied across Android parcels. Jackson sets the package-visible fields
 * directly through their @JsonProperty keys and skips any other key. The getters only return what
 * was stored, so every value may be null. The parcel constructor and writeToParcel must handle the
 * four fields in the same order.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The answer of FetchSingleTaggableSuggestionQuery: one taggable activity, read with the same
 * keys as the activity fields model, and its suggestions narrowed to the one object asked for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel implements Parcelable {
  /**
   * Lets Android rebuild instances from a parcel through the protected parcel constructor;
   * newArray only allocates an empty typed array of the requested size.
   */
  public static final Parcelable.Creator<FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel> CREATOR =
      new Parcelable.Creator<FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel>() {
        public FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel createFromParcel(Parcel in) {
          return new FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel(in);
        }

        public FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel[] newArray(int size) {
          return new FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel[size];
        }
      };

  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("legacy_api_id")
  @Nullable
  String legacyApiId;
  @JsonProperty("present_participle")
  @Nullable
  String presentParticiple;
  @JsonProperty("taggable_activity_suggestions")
  @Nullable
  FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel taggableActivitySuggestions;

  public FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel() {
  }

  /**
   * Reads in exactly the order writeToParcel writes: id, legacy id, present participle, then the
   * suggestions parcelable. Swapping any two would put a string into the wrong field or misread
   * the nested parcelable. A null written for a field comes back as null.
   */
  protected FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel(Parcel in) {
    this.id = in.readString();
    this.legacyApiId = in.readString();
    this.presentParticiple = in.readString();
    this.taggableActivitySuggestions = in.readParcelable(
        FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel.class.getClassLoader());
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getLegacyApiId() {
    return legacyApiId;
  }

  @Nullable
  public String getPresentParticiple() {
    return presentParticiple;
  }

  @Nullable
  public FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel getTaggableActivitySuggestions() {
    return taggableActivitySuggestions;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Null strings and a null suggestions model are written as nulls, so a model with missing fields
   * still round-trips.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(legacyApiId);
    parcel.writeString(presentParticiple);
    parcel.writeParcelable(taggableActivitySuggestions, flags);
  }
}
