package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/** Abstract class with the fields of a scheduled posts connection. Do not use this class
  * directly, use com.facebook.graphql.model.GraphQLAllScheduledPostsConnection instead.
  * 
  * This class implements Parcelable. When the fields of this
  * class change, make sure to update the parcelling logic as well.
  */
public abstract class GeneratedGraphQLAllScheduledPostsConnection implements Parcelable {
  
  /**
   * Found by name when unparcelling; it creates the concrete GraphQLAllScheduledPostsConnection.
   */
  public static final Parcelable.Creator<GraphQLAllScheduledPostsConnection> CREATOR = new Parcelable.Creator<GraphQLAllScheduledPostsConnection>() {
    public GraphQLAllScheduledPostsConnection createFromParcel(Parcel parcel) {
      return new GraphQLAllScheduledPostsConnection(parcel);
    }

    public GraphQLAllScheduledPostsConnection[] newArray(int size) {
      return new GraphQLAllScheduledPostsConnection[size];
    }
  };
  @JsonProperty("count")
  public final int count;

  public GeneratedGraphQLAllScheduledPostsConnection() {
    // An empty instance reports 0, which cannot be told apart from a real count of zero.
    this.count = 0;
  }

  protected GeneratedGraphQLAllScheduledPostsConnection(Parcel in) {
    this.count = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // This is the only value parcelled. If fields are added, keep this and the Parcel constructor
    // in step.
    parcel.writeInt(count);
  }
}
