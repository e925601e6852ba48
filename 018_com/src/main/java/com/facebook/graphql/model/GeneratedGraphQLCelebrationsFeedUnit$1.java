/*
 * Rebuilds celebrations feed units from an Android Parcel by passing the parcel to the
 * GraphQLCelebrationsFeedUnit constructor, and allocates typed arrays of a requested size.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLCelebrationsFeedUnit$1 implements Parcelable.Creator<GraphQLCelebrationsFeedUnit> {
    @Override
    public GraphQLCelebrationsFeedUnit createFromParcel(final Parcel in) {
      return new GraphQLCelebrationsFeedUnit(in);
    }

    @Override
    public GraphQLCelebrationsFeedUnit[] newArray(final int size) {
      return new GraphQLCelebrationsFeedUnit[size];
    }
  }
