/*
 * Holds one budget recommendation edge: a default flag plus an optional
 * BudgetRecommendationDataModel node. Jackson builds it from the "is_default" and "node" JSON
 * keys. Android parcels carry it between components: writeToParcel writes the flag as an int and
 * then the node, and CREATOR reads them back in that same order. BudgetRecommendationModel reads a
 * list of these through CREATOR.
 */
package com.facebook.adinterfaces.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * A recommended budget in the list, and whether it is the one picked by default.
 */
public class AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel implements Parcelable {
  public static final Creator<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel> CREATOR =
      new Creator<AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel>() {
        @Override
        public AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel createFromParcel(Parcel in) {
          // The flag must be read first because writeToParcel writes it first. Only 1 reads back
          // as true; any other int reads back as false.
          boolean isDefault = in.readInt() == 1;
          return new AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel(
              isDefault,
              (AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel) in.readParcelable(
                  AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel.class.getClassLoader()));
        }

        @Override
        public AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel[] newArray(int size) {
          return new AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel[size];
        }
      };

  private final boolean isDefault;
  /**
   * This may be null, both from JSON and from a parcel. Parcel writes a null Parcelable as a null
   * marker, and readParcelable returns null for it.
   */
  @Nullable private final AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel node;

  @JsonCreator
  public AdInterfacesQueryFragmentsModels$BudgetRecommendationModel$EdgesModel(
      @JsonProperty("is_default") boolean isDefault,
      @JsonProperty("node") @Nullable AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel node) {
    this.isDefault = isDefault;
    this.node = node;
  }

  public boolean getIsDefault() {
    return isDefault;
  }

  @Nullable
  public AdInterfacesQueryFragmentsModels$BudgetRecommendationDataModel getNode() {
    return node;
  }

  @Override
  public int describeContents() {
    // Returns 0 because neither field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The boolean goes out as 1 or 0, which is the pair that createFromParcel compares against.
    dest.writeInt(isDefault ? 1 : 0);
    dest.writeParcelable(node, flags);
  }
}
