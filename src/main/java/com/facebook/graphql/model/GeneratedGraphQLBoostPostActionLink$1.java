/*
 * Parcelable.Creator that Android calls when unparcelling: createFromParcel restores one
 * GraphQLBoostPostActionLink, and newArray allocates an array of the requested size with every
 * element null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLBoostPostActionLink through its Parcel constructor.
 */
final class GeneratedGraphQLBoostPostActionLink$1 implements Parcelable.Creator<GraphQLBoostPostActionLink> {
  @Override
  public GraphQLBoostPostActionLink createFromParcel(Parcel source) {
    return new GraphQLBoostPostActionLink(source);
  }

  @Override
  public GraphQLBoostPostActionLink[] newArray(int size) {
    return new GraphQLBoostPostActionLink[size];
  }
}
