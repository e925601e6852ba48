/*
 * Immutable model holding a report action and its URI as plain strings. It is parceled as two
 * strings in field order and rebuilt by the CREATOR through the concrete subclass's parcel
 * constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLReportInfo implements Parcelable {
  @JsonProperty("action")
  public final String action;

  /**
   * The URI stays a raw string; nothing here parses or checks it.
   */
  @JsonProperty("action_uri")
  public final String actionUriString;

  public GeneratedGraphQLReportInfo() {
    action = null;
    actionUriString = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(action);
    parcel.writeString(actionUriString);
  }

  protected GeneratedGraphQLReportInfo(Parcel parcel) {
    // Both values are strings, so reading them in swapped order would not fail but would silently
    // exchange the action and the URI.
    action = parcel.readString();
    actionUriString = parcel.readString();
  }

  public static final Parcelable.Creator<GraphQLReportInfo> CREATOR = new Parcelable.Creator<GraphQLReportInfo>() {

    @Override
    public GraphQLReportInfo createFromParcel(Parcel source) {
      return new GraphQLReportInfo(source);
    }

    @Override
    public GraphQLReportInfo[] newArray(int size) {
      return new GraphQLReportInfo[size];
    }
  };
}
