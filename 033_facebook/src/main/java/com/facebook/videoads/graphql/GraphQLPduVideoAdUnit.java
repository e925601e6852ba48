/*
 * Describes one predownload ad entry: its video, the connection types it may be fetched over, and
 * its time range. JSON fills it through the matching deserializer. It round-trips through a Parcel
 * as a nested video parcelable, then a list of strings, then a nested time range, in that exact
 * order on both sides.
 */
package com.facebook.videoads.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.model.GraphQLTimeRange;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.Lists;

import java.util.List;

@AutoGenJsonDeserializer
public class GraphQLPduVideoAdUnit implements Parcelable {
  @JsonProperty("video")
  public final GraphQLPduVideo video;

  @JsonProperty("valid_connection_types")
  public final List<String> valid_connection_types;
  
  @JsonProperty("time_range")
  public final GraphQLTimeRange time_range;
 
  @Override
  public int describeContents() {
    return 0;
  }
  
  GraphQLPduVideoAdUnit(Parcel source) {
	this.video= source.readParcelable(GraphQLPduVideo.class.getClassLoader());
	// readArrayList builds a new ArrayList from what writeList wrote, using the String class
	// loader for the elements.
	this.valid_connection_types = source.readArrayList(String.class.getClassLoader());
	this.time_range = source.readParcelable(GraphQLTimeRange.class.getClassLoader());
  }
  
  @Override
  public void writeToParcel(Parcel dest, int arg1) {
	  // The incoming flags are forwarded to both nested parcelable writes.
	  dest.writeParcelable(this.video, arg1);
	  dest.writeList(this.valid_connection_types);
	  dest.writeParcelable(this.time_range, arg1);
  }
  
  public static final Parcelable.Creator<GraphQLPduVideoAdUnit> CREATOR = new Parcelable.Creator<GraphQLPduVideoAdUnit>() {
      public GraphQLPduVideoAdUnit createFromParcel(Parcel source) {
        return new GraphQLPduVideoAdUnit(source);
      }

      public GraphQLPduVideoAdUnit[] newArray(int size) {
        return new GraphQLPduVideoAdUnit[size];
      }
  };
  
    
  /**
   * Starts with an empty video, an empty time range and an empty list, so an instance made here
   * has no null fields.
   */
  public GraphQLPduVideoAdUnit() {
    this.video = new GraphQLPduVideo();
    this.time_range = new GraphQLTimeRange();
    this.valid_connection_types = Lists.newArrayList();
  }
}
