/*
 * Holds a fixed page id, curation mechanism and curation surface and carries them across a Parcel.
 * writeToParcel writes the id as a string, then both curation values as serializables. CREATOR
 * rebuilds the object through the Parcel constructor, which reads them back in that order.
 */
package com.facebook.common.pagesprotocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;

/**
 * Which page's review of the viewer to delete, and from where and how the viewer asked to.
 */
public class DeletePageReviewParams implements Parcelable {
  private final String pageId;
  private final CurationMechanism curationMechanism;
  private final CurationSurface curationSurface;

  public DeletePageReviewParams(
      String pageId, CurationMechanism curationMechanism, CurationSurface curationSurface) {
    this.pageId = pageId;
    this.curationMechanism = curationMechanism;
    this.curationSurface = curationSurface;
  }

  /**
   * Reads must follow the write order: id, mechanism, surface. Swapping the two serializable reads
   * would fail their casts.
   */
  protected DeletePageReviewParams(Parcel in) {
    this.pageId = in.readString();
    // readSerializable returns null for a null that was written, so an unset field stays null
    // after the trip.
    this.curationMechanism = (CurationMechanism) in.readSerializable();
    this.curationSurface = (CurationSurface) in.readSerializable();
  }

  public String getPageId() {
    return pageId;
  }

  public CurationMechanism getCurationMechanism() {
    return curationMechanism;
  }

  public CurationSurface getCurationSurface() {
    return curationSurface;
  }

  @Override
  public int describeContents() {
    // Holds no file descriptors, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(pageId);
    dest.writeSerializable(curationMechanism);
    dest.writeSerializable(curationSurface);
  }

  public static final Parcelable.Creator<DeletePageReviewParams> CREATOR =
      new Parcelable.Creator<DeletePageReviewParams>() {
        @Override
        public DeletePageReviewParams createFromParcel(Parcel in) {
          return new DeletePageReviewParams(in);
        }

        @Override
        public DeletePageReviewParams[] newArray(int size) {
          // Returns an empty array of the asked size for the Parcel code to fill.
          return new DeletePageReviewParams[size];
        }
      };
}
