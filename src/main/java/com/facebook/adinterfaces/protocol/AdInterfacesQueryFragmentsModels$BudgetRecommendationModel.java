/*
 * Holds a server-side count and an immutable list of EdgesModel recommendations. Jackson builds it
 * from the "count" and "edges" JSON keys, and the builder builds it in code. Both paths go through
 * the same constructor, which normalizes the list. For parceling, writeToParcel writes the count
 * and then the typed list, and CREATOR reads them back in that order, rebuilding each edge with
 * EdgesModel.CREATOR.
 */
package com.facebook.adinterfaces.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The budgets recommended for a promotion, lowest first, with their count.
 */
public class AdInterfacesQueryFragmentsModels$BudgetRecommendationModel implements Parcelable {
  public static final Creator<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel> CREATOR =
      new Creator<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel>() {
        @Override
        public AdInterfacesQueryFragmentsModels$BudgetRecommendationModel createFromParcel(Parcel in) {
          // The count is read before the list to mirror writeToParcel; swapping either side would
          // misread every later value.
          int count = in.readInt();
          List<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel> edges =
              new ArrayList<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel>();
          // readTypedList reads the element count written by writeTypedList, builds each element
          // through EdgesModel.CREATOR, and adds it to the mutable list. The constructor then
          // copies that list into an immutable one.
          in.readTypedList(edges, AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel.CREATOR);
          return new AdInterfacesQueryFragmentsModels$BudgetRecommendationModel(count, edges);
        }

        @Override
        public AdInterfacesQueryFragmentsModels$BudgetRecommendationModel[] newArray(int size) {
          return new AdInterfacesQueryFragmentsModels$BudgetRecommendationModel[size];
        }
      };

  /**
   * The count is stored as given and is never checked against edges.size(). A count of 5 with
   * three edges stays 5.
   */
  private final int count;
  private final ImmutableList<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel> edges;

  @JsonCreator
  public AdInterfacesQueryFragmentsModels$BudgetRecommendationModel(
      @JsonProperty("count") int count,
      @JsonProperty("edges")
          @Nullable List<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel> edges) {
    this.count = count;
    // A missing or null "edges" becomes an empty list, so getEdges never returns null.
    // ImmutableList.copyOf throws NullPointerException if any element is null.
    this.edges = edges == null
        ? ImmutableList.<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel>of()
        : ImmutableList.copyOf(edges);
  }

  public int getCount() {
    return count;
  }

  public ImmutableList<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel> getEdges() {
    return edges;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(count);
    // writeTypedList writes the list size and then each edge through its own writeToParcel.
    dest.writeTypedList(edges);
  }
}
