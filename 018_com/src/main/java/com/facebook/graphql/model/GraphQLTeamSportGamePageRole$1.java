/*
 * Android Parcelable creator for the team sport game page role model.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLTeamSportGamePageRole$1 implements Parcelable.Creator<GraphQLTeamSportGamePageRole> {
  GraphQLTeamSportGamePageRole$1()
  {
  }

  public GraphQLTeamSportGamePageRole createFromParcel(Parcel parcel)
  {
    // Uses the parcel constructor, which reads five fields in writeToParcel's order.
    return new GraphQLTeamSportGamePageRole(parcel);
  }

  public GraphQLTeamSportGamePageRole[] newArray(int size)
  {
    return new GraphQLTeamSportGamePageRole[size];
  }
}
