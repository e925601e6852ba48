/*
 * Holds one search bar search and carries it across processes as a Parcelable. It travels in an
 * operation's bundle under PARAMS_KEY, where the service handler reads it back. Result kinds are
 * kept as an immutable copy and parceled by enum name.
 */
package com.facebook.uberbar.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ipc.data.uberbar.UberbarResult;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * A search of the search bar: the text, how many results at most, which kinds of results, and
 * the size in pixels of the pictures to send with them.
 */
public class FetchUberbarResultParams implements Parcelable {
  /**
   * Bundle key under which UberbarServiceHandler looks up these params.
   */
  public static final String PARAMS_KEY = "fetchUberbarResultParams";

  public static final Parcelable.Creator<FetchUberbarResultParams> CREATOR =
      new Parcelable.Creator<FetchUberbarResultParams>() {
        @Override
        public FetchUberbarResultParams createFromParcel(Parcel source) {
          // Reads in writeToParcel's order: query, limit, type names, photo size.
          String query = source.readString();
          int limit = source.readInt();
          List<String> typeNames = new ArrayList<>();
          source.readStringList(typeNames);
          ImmutableList.Builder<UberbarResult.Type> types = ImmutableList.builder();
          for (String typeName : typeNames) {
            // valueOf throws IllegalArgumentException for a name that is not a constant of the
            // enum, so the writing and reading sides need the same enum.
            types.add(UberbarResult.Type.valueOf(typeName));
          }
          int photoSize = source.readInt();
          return new FetchUberbarResultParams(query, limit, types.build(), photoSize);
        }

        @Override
        public FetchUberbarResultParams[] newArray(int size) {
          return new FetchUberbarResultParams[size];
        }
      };

  private final String query;
  private final int limit;
  private final ImmutableList<UberbarResult.Type> types;
  private final int photoSize;

  FetchUberbarResultParams(
      String query, int limit, List<UberbarResult.Type> types, int photoSize) {
    this.query = query;
    this.limit = limit;
    // Copies the list, so later changes to the caller's list do not show here; a null list or null
    // element throws NullPointerException.
    this.types = ImmutableList.copyOf(types);
    this.photoSize = photoSize;
  }

  public String getQuery() {
    return query;
  }

  public int getLimit() {
    return limit;
  }

  public ImmutableList<UberbarResult.Type> getTypes() {
    return types;
  }

  public int getPhotoSize() {
    return photoSize;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(query);
    dest.writeInt(limit);
    List<String> typeNames = new ArrayList<>();
    for (UberbarResult.Type type : types) {
      // Writes name() rather than the server name, matching valueOf on the reading side.
      typeNames.add(type.name());
    }
    dest.writeStringList(typeNames);
    dest.writeInt(photoSize);
  }
}
