/*
 * Parcelable.Creator that rebuilds GraphQLEducationExperience objects by passing the Parcel to the
 * model's Parcel constructor, and allocates typed arrays of the requested size for bulk
 * unparceling.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/* package */ final class GeneratedGraphQLEducationExperience$1 implements Parcelable.Creator<GraphQLEducationExperience> {
    GeneratedGraphQLEducationExperience$1() {
    }

    @Override
    public GraphQLEducationExperience createFromParcel(Parcel parcel) {
      return new GraphQLEducationExperience(parcel);
    }

    @Override
    public GraphQLEducationExperience[] newArray(int size) {
      // Array slots start null; the caller fills them.
      return new GraphQLEducationExperience[size];
    }
  }
