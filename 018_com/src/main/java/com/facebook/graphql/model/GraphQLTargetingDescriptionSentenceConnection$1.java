/*
 * Android Parcelable creator that rebuilds a targeting description sentence connection from a
 * parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLTargetingDescriptionSentenceConnection$1 implements Parcelable.Creator<GraphQLTargetingDescriptionSentenceConnection> {
  GraphQLTargetingDescriptionSentenceConnection$1()
  {
  }

  public GraphQLTargetingDescriptionSentenceConnection createFromParcel(Parcel parcel)
  {
    // Delegates to the package-private parcel constructor, which reads the single nodes list that
    // writeToParcel wrote.
    return new GraphQLTargetingDescriptionSentenceConnection(parcel);
  }

  public GraphQLTargetingDescriptionSentenceConnection[] newArray(int size)
  {
    return new GraphQLTargetingDescriptionSentenceConnection[size];
  }
}
