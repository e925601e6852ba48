/*
 * Immutable holder for a NUX fetch result: a list of steps and a string map of extra data. Its
 * JSON deserializer creates it through the no-arg constructor and fills the fields, and it can
 * also travel through a Parcel. writeToParcel writes the list and then the map, and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.facebook.interstitial.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.ipc.model.NuxStep;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.concurrent.Immutable;

@AutoGenJsonDeserializer
@Immutable
@JsonDeserialize(using = InterstitialNUXFetchResultDeserializer.class)
public class InterstitialNUXFetchResult implements Parcelable {
  @JsonProperty("steps")
  public final List<NuxStep> steps;

  @JsonProperty("extra_data")
  public final Map<String, String> extraData;

  public InterstitialNUXFetchResult(Parcel in) {
    // Steps are read with NuxStep's class loader and copied into an immutable list.
    steps = ImmutableList.copyOf(in.readArrayList(NuxStep.class.getClassLoader()));
    extraData = Maps.newHashMap();
    in.readMap(extraData, Map.class.getClassLoader());
  }

  /**
   * Both fields start null here; the deserializer looks them up by reflection and fills them after
   * construction.
   */
  public InterstitialNUXFetchResult() {
    steps = null;
    extraData = null;
  }

  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    out.writeList(steps);
    out.writeMap(extraData);
  }

  public static final Parcelable.Creator<InterstitialNUXFetchResult> CREATOR =
      new Parcelable.Creator<InterstitialNUXFetchResult>() {

        public InterstitialNUXFetchResult createFromParcel(Parcel parcel) {
          return new InterstitialNUXFetchResult(parcel);
        }

        public InterstitialNUXFetchResult[] newArray(int size) {
          return new InterstitialNUXFetchResult[size];
        }
      };
}
