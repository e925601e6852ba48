/*
 * Feed unit with no content of its own. The cache id and debug info are always null, and the type
 * is a per-instance object named "FindPagesFeedUnit". Only the fetch time is writable, and JSON
 * can set it through the "fetchTimeMs" key.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = FindPagesFeedUnitDeserializer.class)
@AutoGenJsonDeserializer
public class FindPagesFeedUnit implements FeedUnit {
  public static final Parcelable.Creator<FindPagesFeedUnit> CREATOR = new FindPagesFeedUnit$1();

  @JsonProperty("__type__")
  public final GraphQLObjectType type = new GraphQLObjectType("FindPagesFeedUnit");

  /**
   * -1 means unset; unlike other units this is exposed to JSON under "fetchTimeMs".
   */
  @JsonProperty("fetchTimeMs")
  private long fetchTimeMs = -1;

  @Override
  public long getFetchTimeMs() {
    return this.fetchTimeMs;
  }

  @Override
  public void setFetchTimeMs(long fetchTimeMs) {
    this.fetchTimeMs = fetchTimeMs;
  }

  @Override
  public String getCacheId() {
    return null;
  }

  @Override
  public String getDebugInfo() {
    return null;
  }

  @Override
  public GraphQLObjectType getType() {
    return this.type;
  }

  public FindPagesFeedUnit() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes no bytes, so the fetch time is not carried through a Parcel.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
  }
}
