/*
 * Carries one page of results as a Parcelable. The Parcel constructor reads fields in the order
 * writeToParcel writes them, and both constructors store the images as an ImmutableList copy.
 */
package com.facebook.messaging.imagesearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * One page of an image search: the query, the page shown (zero-based), how many pages there are,
 * and the images of the page.
 */
public class ImageSearchResult implements Parcelable {
  public final String query;
  public final int currentPage;
  public final int pageCount;
  public final ImmutableList<ImageSearchUri> imageUris;

  public ImageSearchResult(String query, int currentPage, int pageCount, List<ImageSearchUri> imageUris) {
    this.query = query;
    this.currentPage = currentPage;
    this.pageCount = pageCount;
    // copyOf takes a snapshot, so later changes to the caller's list do not reach this result. It
    // throws on a null list or on any null element.
    this.imageUris = ImmutableList.copyOf(imageUris);
  }

  private ImageSearchResult(Parcel in) {
    this.query = in.readString();
    this.currentPage = in.readInt();
    this.pageCount = in.readInt();
    // Rebuilds each image through ImageSearchUri.CREATOR, pairing with the writeTypedList call in
    // writeToParcel.
    this.imageUris = ImmutableList.copyOf(in.createTypedArrayList(ImageSearchUri.CREATOR));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(query);
    dest.writeInt(currentPage);
    dest.writeInt(pageCount);
    dest.writeTypedList(imageUris);
  }

  public static final Parcelable.Creator<ImageSearchResult> CREATOR =
      new Parcelable.Creator<ImageSearchResult>() {
        @Override
        public ImageSearchResult createFromParcel(Parcel source) {
          return new ImageSearchResult(source);
        }

        @Override
        public ImageSearchResult[] newArray(int size) {
          return new ImageSearchResult[size];
        }
      };
}
