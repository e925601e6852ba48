/*
 * Pairs a recommended budget with its estimated reach interval. Jackson reads it from JSON, or
 * CREATOR rebuilds it from a Parcel. Either part may be null, and a null part passes through the
 * Parcel as null. The parcel order is budget, then reach interval.
 */
package com.facebook.adinterfaces.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * One recommended budget and the reach it is estimated to buy.
 */
public class AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel implements Parcelable {
  public static final Creator<AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel> CREATOR =
      new Creator<AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel>() {
        @Override
        public AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel createFromParcel(Parcel in) {
          // One class loader, this class's own, resolves both nested models, which are in the same
          // package.
          ClassLoader loader = AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel.class.getClassLoader();
          // Java evaluates arguments left to right, so the budget is read before the reach
          // interval, matching writeToParcel. The casts give each readParcelable result its
          // parameter's type.
          return new AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel(
              (AdInterfacesQueryFragmentsModels$CurrencyQuantityModel) in.readParcelable(loader),
              (AdInterfacesQueryFragmentsModels$ReachIntervalModel) in.readParcelable(loader));
        }

        @Override
        public AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel[] newArray(int size) {
          return new AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel[size];
        }
      };

  @Nullable private final AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget;
  @Nullable private final AdInterfacesQueryFragmentsModels$ReachIntervalModel reachInterval;

  @JsonCreator
  public AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel(
      @JsonProperty("budget") @Nullable AdInterfacesQueryFragmentsModels$CurrencyQuantityModel budget,
      @JsonProperty("reach_interval") @Nullable AdInterfacesQueryFragmentsModels$ReachIntervalModel reachInterval) {
    this.budget = budget;
    this.reachInterval = reachInterval;
  }

  @Nullable
  public AdInterfacesQueryFragmentsModels$CurrencyQuantityModel getBudget() {
    return budget;
  }

  @Nullable
  public AdInterfacesQueryFragmentsModels$ReachIntervalModel getReachInterval() {
    return reachInterval;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Uses the same order that createFromParcel reads. Swapping only these two lines would hand
    // the budget to the reach-interval cast on reading, and that cast would fail.
    dest.writeParcelable(budget, flags);
    dest.writeParcelable(reachInterval, flags);
  }
}
