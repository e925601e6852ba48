/*
 * Creator held by the card's CREATOR field. newArray returns a GraphQLGreetingCard array of the
 * given size, so Android can fill typed arrays from a Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLGreetingCard through its Parcel constructor.
 */
final class GeneratedGraphQLGreetingCard$1 implements Parcelable.Creator<GraphQLGreetingCard> {
  @Override
  public GraphQLGreetingCard createFromParcel(Parcel source) {
    return new GraphQLGreetingCard(source);
  }

  @Override
  public GraphQLGreetingCard[] newArray(int size) {
    return new GraphQLGreetingCard[size];
  }
}
