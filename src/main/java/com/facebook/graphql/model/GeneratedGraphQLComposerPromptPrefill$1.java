/*
 * Parcel creator for GraphQLComposerPromptPrefill, held in the model's static CREATOR field so the
 * platform can rebuild instances from a parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLComposerPromptPrefill through its Parcel constructor.
 */
final class GeneratedGraphQLComposerPromptPrefill$1 implements Parcelable.Creator<GraphQLComposerPromptPrefill> {
  @Override
  public GraphQLComposerPromptPrefill createFromParcel(Parcel source) {
    // Hands the parcel to the model's Parcel constructor.
    return new GraphQLComposerPromptPrefill(source);
  }

  @Override
  public GraphQLComposerPromptPrefill[] newArray(int size) {
    return new GraphQLComposerPromptPrefill[size];
  }
}
