/*
 * Holds the stickers a fetch found and passes them through a Parcel as a typed list of Sticker
 * parcelables.
 */
package com.facebook.stickers.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.stickers.model.Sticker;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * The stickers the "fetch_stickers" operation found, its result data.
 */
public class FetchStickersResult implements Parcelable {
  public static final Parcelable.Creator<FetchStickersResult> CREATOR =
      new Parcelable.Creator<FetchStickersResult>() {
        @Override
        public FetchStickersResult createFromParcel(Parcel in) {
          // readTypedList needs a list to fill and Sticker.CREATOR to rebuild each element. The
          // filled list is then copied into an ImmutableList.
          List<Sticker> stickers = new ArrayList<Sticker>();
          in.readTypedList(stickers, Sticker.CREATOR);
          return new FetchStickersResult(ImmutableList.copyOf(stickers));
        }

        @Override
        public FetchStickersResult[] newArray(int size) {
          return new FetchStickersResult[size];
        }
      };

  private final ImmutableList<Sticker> stickers;

  public FetchStickersResult(ImmutableList<Sticker> stickers) {
    this.stickers = stickers;
  }

  public ImmutableList<Sticker> getStickers() {
    return stickers;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeTypedList writes the layout that readTypedList with Sticker.CREATOR reads back above,
    // element for element.
    dest.writeTypedList(stickers);
  }
}
