/*
 * Parcelable request that lists threads to pin and threads to unpin, both as string ids and as
 * ThreadKey values, in four public immutable lists. Only the parcel constructor sets them, so
 * instances here come from a Parcel, and the four lists are written and read back in the same
 * fixed order.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.collect.ImmutableList;

public class UpdatePinnedThreadsParams implements Parcelable {
  public final ImmutableList<String> pinnedThreadIds;
  public final ImmutableList<String> unpinnedThreadIds;
  public final ImmutableList<ThreadKey> pinnedThreadKeys;
  public final ImmutableList<ThreadKey> unpinnedThreadKeys;

  UpdatePinnedThreadsParams(Parcel in) {
    // Each readArrayList consumes the next list in the parcel, so these four reads must keep the
    // order of the writes in writeToParcel; the two ThreadKey lists use that type's class loader
    // to rebuild their elements.
    this.pinnedThreadIds =
        ImmutableList.copyOf(in.readArrayList(String.class.getClassLoader()));
    this.unpinnedThreadIds =
        ImmutableList.copyOf(in.readArrayList(String.class.getClassLoader()));
    this.pinnedThreadKeys =
        ImmutableList.copyOf(in.readArrayList(ThreadKey.class.getClassLoader()));
    this.unpinnedThreadKeys =
        ImmutableList.copyOf(in.readArrayList(ThreadKey.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeList(pinnedThreadIds);
    out.writeList(unpinnedThreadIds);
    out.writeList(pinnedThreadKeys);
    out.writeList(unpinnedThreadKeys);
  }

  public static final Creator<UpdatePinnedThreadsParams> CREATOR =
      new Creator<UpdatePinnedThreadsParams>() {
        @Override
        public UpdatePinnedThreadsParams createFromParcel(Parcel in) {
          return new UpdatePinnedThreadsParams(in);
        }

        @Override
        public UpdatePinnedThreadsParams[] newArray(int size) {
          return new UpdatePinnedThreadsParams[size];
        }
      };
}
