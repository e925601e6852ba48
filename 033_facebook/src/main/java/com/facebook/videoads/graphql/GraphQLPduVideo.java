/*
 * Holds one predownload video's id and playable URL. The registered deserializer fills it from
 * JSON, and it can be copied through a Parcel. writeToParcel and the Parcel constructor both
 * handle id first and then the URL, and that order must stay matched.
 */
package com.facebook.videoads.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;

@AutoGenJsonDeserializer
public class GraphQLPduVideo implements Parcelable {
  
  @JsonProperty("id")
  public final String id;
  
  @JsonProperty("playable_url")
  public final String playable_url;

  @Override
  public int describeContents() {
    return 0;
  }
  
  GraphQLPduVideo(Parcel source) {
    this.id= source.readString();
	this.playable_url = source.readString();
  }
  
  @Override
  public void writeToParcel(Parcel dest, int arg1) {
      dest.writeString(this.id);
      dest.writeString(this.playable_url);
  }
  
  public static final Parcelable.Creator<GraphQLPduVideo> CREATOR = new Parcelable.Creator<GraphQLPduVideo>() {
      public GraphQLPduVideo createFromParcel(Parcel source) {
        return new GraphQLPduVideo(source);
      }

      public GraphQLPduVideo[] newArray(int size) {
        return new GraphQLPduVideo[size];
      }
  };
  
    
  /**
   * Defaults both fields to empty strings, so an instance made by this constructor starts with no
   * null strings.
   */
  public GraphQLPduVideo() {
    this.id = "";
    this.playable_url = "";
  }
}
