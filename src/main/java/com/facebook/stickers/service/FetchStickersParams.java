/*
 * Wraps the list of sticker ids for one fetch and passes it through a Parcel as a plain string
 * list. On the other side the list is rebuilt as an ImmutableList.
 */
package com.facebook.stickers.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers to fetch, by id: the parameters of the "fetch_stickers" operation, under
 * {@link #PARCEL_KEY} in its bundle.
 */
public class FetchStickersParams implements Parcelable {
  public static final String PARCEL_KEY = "fetchStickersParams";

  public static final Parcelable.Creator<FetchStickersParams> CREATOR =
      new Parcelable.Creator<FetchStickersParams>() {
        @Override
        public FetchStickersParams createFromParcel(Parcel in) {
          // readStringList fills a list it is given, so a new ArrayList is filled first and then
          // copied. Guava's copyOf rejects a null element.
          List<String> ids = new ArrayList<String>();
          in.readStringList(ids);
          return new FetchStickersParams(ImmutableList.copyOf(ids));
        }

        @Override
        public FetchStickersParams[] newArray(int size) {
          return new FetchStickersParams[size];
        }
      };

  private final ImmutableList<String> stickerIds;

  /**
   * The list is kept as given, and its order is the order in which the handler looks up and
   * reports the ids.
   */
  public FetchStickersParams(ImmutableList<String> stickerIds) {
    this.stickerIds = stickerIds;
  }

  public ImmutableList<String> getStickerIds() {
    return stickerIds;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(stickerIds);
  }
}
