/*
 * Parcelable creator for GraphQLWorkCommunityPeek: it rebuilds an instance through the model's
 * package-private Parcel constructor and allocates typed arrays for Android.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

 final class GraphQLWorkCommunityPeek$1 implements Parcelable.Creator<GraphQLWorkCommunityPeek> {
      public GraphQLWorkCommunityPeek createFromParcel(Parcel source) {
        return new GraphQLWorkCommunityPeek(source);
      }

      public GraphQLWorkCommunityPeek[] newArray(int size) {
        return new GraphQLWorkCommunityPeek[size];
      }
  }
