/*
 * Carries a thread id, a list of members to remove and a silent flag between Android components as
 * a Parcelable. Callers use the two static factories, which differ only in the silent flag and
 * always wrap exactly one member in the list. The parcel constructor restores the same three
 * fields in the order writeToParcel writes them.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.user.model.RecipientInfo;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class RemoveMemberParams implements Parcelable {
  private final boolean silent;
  private final String threadId;
  private final ImmutableList<RecipientInfo> members;

  public static RemoveMemberParams createSilent(String threadId, RecipientInfo memberToRemove) {
    return new RemoveMemberParams(
        threadId,
        true,
        ImmutableList.of(memberToRemove));
  }

  public static RemoveMemberParams createNonSilent(String threadId, RecipientInfo memberToRemove) {
    return new RemoveMemberParams(
        threadId,
        false,
        ImmutableList.of(memberToRemove));
  }

  /**
   * ImmutableList.copyOf puts the list in immutable form, so the members cannot change after
   * construction; a null element makes Guava throw NullPointerException here or in
   * ImmutableList.of.
   */
  private RemoveMemberParams(String threadId, boolean silent, List<RecipientInfo> list) {
    this.threadId = threadId;
    this.silent = silent;
    members = ImmutableList.copyOf(list);
  }

  public String getThreadId() {
    return threadId;
  }

  public ImmutableList<RecipientInfo> getMembers() {
    return members;
  }

  public boolean isSilent() {
    return silent;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The parcel constructor reads in this same order (thread id, silent flag, members list), so
    // the two must change together.
    out.writeString(threadId);
    ParcelUtil.writeBool(out, silent);
    out.writeList(members);
  }

  public static final Parcelable.Creator<RemoveMemberParams> CREATOR =
      new Parcelable.Creator<RemoveMemberParams>() {
        @Override
        public RemoveMemberParams createFromParcel(Parcel in) {
          return new RemoveMemberParams(in);
        }

        @Override
        public RemoveMemberParams[] newArray(int size) {
          return new RemoveMemberParams[size];
        }
      };

  RemoveMemberParams(Parcel in) {
    threadId = in.readString();
    silent = ParcelUtil.readBool(in);
    // readArrayList needs the RecipientInfo class loader to rebuild the list's elements; copyOf
    // then turns the returned ArrayList into the immutable form.
    members = ImmutableList.copyOf(in.readArrayList(RecipientInfo.class.getClassLoader()));
  }
}
