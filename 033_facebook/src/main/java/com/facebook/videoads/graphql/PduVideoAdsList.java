/*
 * Holds the list of predownload ad units and a flag saying whether that list should be refreshed.
 * The values are read from JSON through its deserializer and carried through a Parcel. In the
 * Parcel, the list comes first and the boolean follows, and both write and read use that order.
 */
package com.facebook.videoads.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.parcels.ParcelUtil;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Lists;

import java.util.List;

@AutoGenJsonDeserializer
public class PduVideoAdsList implements Parcelable {
  @JsonProperty("nodes")
  public final List<GraphQLPduVideoAdUnit> videoAds;

  @JsonProperty("should_update_list")
  public final boolean shouldUpdateList;
  
  /**
   * The protected no-arg constructor gives an empty list and false, so no field starts null.
   */
  protected PduVideoAdsList() {
	this.videoAds = Lists.newArrayList();
	this.shouldUpdateList = false;
  }

  public List<GraphQLPduVideoAdUnit> getVideoAds() {
    return this.videoAds;
  }

  public boolean getShouldUpdateList() {
    return this.shouldUpdateList;
  }

  public PduVideoAdsList(Parcel p)
  {
    // readArrayList rebuilds the units with the ad-unit class loader, which is used to find each
    // element's CREATOR.
    this.videoAds = p.readArrayList(GraphQLPduVideoAdUnit.class.getClassLoader());
    this.shouldUpdateList = ParcelUtil.readBool(p);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
 	out.writeList(this.videoAds);
	// The boolean goes through ParcelUtil's write and read pair, so both sides must keep using
	// that same pair.
	ParcelUtil.writeBool(out, this.shouldUpdateList);
  }
  
  public static final Parcelable.Creator<PduVideoAdsList> CREATOR = new Parcelable.Creator<PduVideoAdsList>()
  {
    public PduVideoAdsList createFromParcel(Parcel in) {
      return new PduVideoAdsList(in);
    }

    public PduVideoAdsList[] newArray(int size) {
      return new PduVideoAdsList[size];
    }
  };
}
