/*
 * Wraps the meme list from a fetch as a Parcelable so it can be passed between components.
 * writeToParcel stores the list with writeTypedList, and the private constructor reads it back
 * with Meme.CREATOR and copies it into an ImmutableList.
 */
package com.facebook.memes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.concurrent.Immutable;

@Immutable
public class FetchMemesResult implements Parcelable {
  public static final Creator<FetchMemesResult> CREATOR =
      new Creator<FetchMemesResult>() {
    @Override
    public FetchMemesResult createFromParcel(Parcel parcel) {
      return new FetchMemesResult(parcel);
    }

    @Override
    public FetchMemesResult[] newArray(int size) {
      return new FetchMemesResult[size];
    }
  };

  public final ImmutableList<Meme> memes;

  public FetchMemesResult(ImmutableList<Meme> memes) {
    this.memes = memes;
  }

  private FetchMemesResult(Parcel parcel) {
    // This must read exactly what writeToParcel wrote: one typed list, in the same order.
    List<Meme> memesList = parcel.createTypedArrayList(Meme.CREATOR);
    memes = ImmutableList.copyOf(memesList);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeTypedList(memes);
  }

}
