/*
 * Holds the edges of one suggestions connection. They are read from JSON through the edges
 * property with unknown keys ignored, and carried across a Parcel as a list. writeToParcel writes
 * the list from getEdges, and the Parcel constructor reads it back into a new ArrayList. getEdges
 * never returns null, because a null field becomes an empty list.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The activity's suggestions as the query narrows them: the edges of the one object asked for.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel implements Parcelable {
  /**
   * Android looks up this static CREATOR to rebuild the model from a Parcel; newArray makes typed
   * arrays of the given size.
   */
  public static final Parcelable.Creator<FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel> CREATOR =
      new Parcelable.Creator<FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel>() {
        public FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel createFromParcel(Parcel in) {
          return new FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel(in);
        }

        public FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel[] newArray(int size) {
          return new FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel[size];
        }
      };

  @JsonProperty("edges")
  @Nullable
  List<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel> edges;

  public FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel() {
  }

  /**
   * After a Parcel round trip, edges is never null. For example, a null field goes out as an empty
   * list through getEdges and comes back as an empty ArrayList.
   */
  protected FetchTaggableObjectGraphQLModels$FetchSingleTaggableSuggestionQueryModel$TaggableActivitySuggestionsModel(Parcel in) {
    List<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel> read = new ArrayList<>();
    // The edge model's class loader is passed so that readList can find the class of each element
    // it rebuilds.
    in.readList(read, FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel.class.getClassLoader());
    this.edges = read;
  }

  /**
   * The edges, empty when the answer has none.
   */
  public ImmutableList<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel> getEdges() {
    // A null field gives an empty list; a null element inside edges makes copyOf throw.
    return edges == null ? ImmutableList.<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel>of() : ImmutableList.copyOf(edges);
  }

  @Override
  public int describeContents() {
    // 0 says the contents hold no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes through getEdges, so a null field is sent as an empty list.
    parcel.writeList(getEdges());
  }
}
