package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLVideoDeserializer.class)
@JsonSerialize(using = GraphQLVideoSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLVideo extends GeneratedGraphQLVideo {
  public GraphQLVideo() {
    super();
  }

  protected GraphQLVideo(Parcel parcel) {
    super(parcel);
  }

  public GraphQLVideo(GraphQLVideo$Builder builder) {
    super(builder);
  }

  /** Path of a downloaded copy of this video; set when a stored copy should play instead. */
  private String localFilePath;

  public void setLocalFilePath(String localFilePath) {
    this.localFilePath = localFilePath;
  }

  /** Where the viewer left off in this video (ms); kept on the client only. */
  private int seekPosition;

  public int getSeekPosition() {
    return seekPosition;
  }

  public void setSeekPosition(int seekPosition) {
    this.seekPosition = seekPosition;
  }
}
