/*
 * Pairs a megaphone with its optional layout and parcels both, so the pair can travel as an
 * operation result between processes. The parcel constructor must read the two nested parcelables
 * in the order writeToParcel writes them: megaphone first, then layout.
 */
package com.facebook.megaphone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLMegaphone;

import javax.annotation.Nullable;

/**
 * A megaphone together with the layout it is drawn with; the layout is null for a megaphone that
 * needs none.
 */
public class MegaphoneWithLayout implements Parcelable {
  public static final Parcelable.Creator<MegaphoneWithLayout> CREATOR =
      new Parcelable.Creator<MegaphoneWithLayout>() {
        @Override
        public MegaphoneWithLayout createFromParcel(Parcel parcel) {
          return new MegaphoneWithLayout(parcel);
        }

        @Override
        public MegaphoneWithLayout[] newArray(int size) {
          return new MegaphoneWithLayout[size];
        }
      };

  private final GraphQLMegaphone megaphone;
  @Nullable private final MegaphoneLayout layout;

  public MegaphoneWithLayout(GraphQLMegaphone megaphone, @Nullable MegaphoneLayout layout) {
    this.megaphone = megaphone;
    this.layout = layout;
  }

  MegaphoneWithLayout(Parcel parcel) {
    // Each read passes its type's class loader so the nested CREATOR can be found. readParcelable
    // returns null where writeParcelable wrote null, so a missing layout stays null.
    this.megaphone = parcel.readParcelable(GraphQLMegaphone.class.getClassLoader());
    this.layout = parcel.readParcelable(MegaphoneLayout.class.getClassLoader());
  }

  public GraphQLMegaphone getMegaphone() {
    return megaphone;
  }

  @Nullable
  public MegaphoneLayout getLayout() {
    return layout;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(megaphone, flags);
    // Written after the megaphone, matching the read order in the parcel constructor.
    parcel.writeParcelable(layout, flags);
  }
}
