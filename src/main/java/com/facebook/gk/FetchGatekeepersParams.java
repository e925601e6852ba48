/*
 * Carries the gatekeeper names and the session mode of a fetch, and can cross process boundaries
 * as a Parcel. writeToParcel writes the names and then the session's constant name, and the Parcel
 * constructor reads them back in that same order; changing one side without the other breaks
 * reading.
 */
package com.facebook.gk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The gatekeeper names to fetch, and whether the fetch runs with or without a session.
 */
public class FetchGatekeepersParams implements Parcelable {

  public enum Session {
    IS_SESSIONLESS,
    IS_SESSION
  }

  private final ImmutableSet<String> gatekeepers;
  private final Session session;

  public FetchGatekeepersParams(Collection<String> gatekeepers, Session session) {
    // Copying into an ImmutableSet drops duplicate names and keeps the order in which each name
    // was first seen.
    this.gatekeepers = ImmutableSet.copyOf(gatekeepers);
    this.session = session;
  }

  protected FetchGatekeepersParams(Parcel in) {
    ArrayList<String> names = new ArrayList<String>();
    in.readStringList(names);
    this.gatekeepers = ImmutableSet.copyOf(names);
    // valueOf throws IllegalArgumentException for a name that is not a constant, so renaming a
    // constant breaks reading parcels written with the old name.
    this.session = Session.valueOf(in.readString());
  }

  public ImmutableSet<String> getGatekeepers() {
    return gatekeepers;
  }

  public Session getSession() {
    return session;
  }

  public boolean isSessionless() {
    // IS_SESSION, the only other constant, gives false.
    return session == Session.IS_SESSIONLESS;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(new ArrayList<String>(gatekeepers));
    dest.writeString(session.name());
  }

  public static final Parcelable.Creator<FetchGatekeepersParams> CREATOR =
      new Parcelable.Creator<FetchGatekeepersParams>() {
        @Override
        public FetchGatekeepersParams createFromParcel(Parcel in) {
          return new FetchGatekeepersParams(in);
        }

        @Override
        public FetchGatekeepersParams[] newArray(int size) {
          return new FetchGatekeepersParams[size];
        }
      };
}
