/*
 * Gives Android the creator it uses to read GraphQLPrivacyOptionsComposerConnection objects out of
 * a Parcel, one at a time or as a typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds GraphQLPrivacyOptionsComposerConnection through its Parcel constructor.
 */
final class GeneratedGraphQLPrivacyOptionsComposerConnection$1 implements Parcelable.Creator<GraphQLPrivacyOptionsComposerConnection> {
  @Override
  public GraphQLPrivacyOptionsComposerConnection createFromParcel(Parcel source) {
    return new GraphQLPrivacyOptionsComposerConnection(source);
  }

  @Override
  public GraphQLPrivacyOptionsComposerConnection[] newArray(int size) {
    // Only allocates the array with every slot null; the elements are filled in afterwards by
    // separate createFromParcel calls.
    return new GraphQLPrivacyOptionsComposerConnection[size];
  }
}
