/*
 * Holds a reach estimate as two int bounds. Jackson reads them from "lower_bound" and
 * "upper_bound", and Android parcels carry them as two ints, lower then upper.
 */
package com.facebook.adinterfaces.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * How many people a budget is estimated to reach: a lower and an upper bound.
 */
public class AdInterfacesQueryFragmentsModels$ReachIntervalModel implements Parcelable {
  public static final Creator<AdInterfacesQueryFragmentsModels$ReachIntervalModel> CREATOR =
      new Creator<AdInterfacesQueryFragmentsModels$ReachIntervalModel>() {
        @Override
        public AdInterfacesQueryFragmentsModels$ReachIntervalModel createFromParcel(Parcel in) {
          // The first readInt fills lowerBound and the second fills upperBound, because arguments
          // are evaluated left to right, matching the write order.
          return new AdInterfacesQueryFragmentsModels$ReachIntervalModel(in.readInt(), in.readInt());
        }

        @Override
        public AdInterfacesQueryFragmentsModels$ReachIntervalModel[] newArray(int size) {
          return new AdInterfacesQueryFragmentsModels$ReachIntervalModel[size];
        }
      };

  /**
   * The bounds are stored exactly as given. Nothing checks that lowerBound is at most upperBound.
   */
  private final int lowerBound;
  private final int upperBound;

  @JsonCreator
  public AdInterfacesQueryFragmentsModels$ReachIntervalModel(
      @JsonProperty("lower_bound") int lowerBound,
      @JsonProperty("upper_bound") int upperBound) {
    this.lowerBound = lowerBound;
    this.upperBound = upperBound;
  }

  public int getLowerBound() {
    return lowerBound;
  }

  public int getUpperBound() {
    return upperBound;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The lower bound must be written first; createFromParcel assumes that order.
    dest.writeInt(lowerBound);
    dest.writeInt(upperBound);
  }
}
