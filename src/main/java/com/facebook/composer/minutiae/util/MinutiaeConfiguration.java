/*
 * Carries the picker's starting state between activities as a Parcelable placed in an intent
 * extra. The Parcel constructor reads the fields in exactly the order writeToParcel writes them
 * (session id, target fragment, suggestions, object, activity, place, flag), so a change to one
 * side must be made on the other too. CREATOR is what Android uses to rebuild the object from the
 * intent.
 */
package com.facebook.composer.minutiae.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.composer.minutiae.MinutiaeConstants$TargetFragment;
import com.facebook.composer.minutiae.MinutiaeTagPickerActivity;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.katana.model.FacebookPlace;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * How the minutiae picker is opened: the composer session, the screen it starts on, what is
 * already chosen (the object, the activity, the place) and the suggestions to offer. Made with
 * {@link #newBuilder()}; travels to the picker in its intent.
 */
public class MinutiaeConfiguration implements Parcelable {
  /** The intent extra that holds the configuration. */
  public static final String EXTRA_CONFIGURATION = "minutiae_configuration";

  /**
   * Android looks this field up by its name when it unparcels the configuration, so it has to stay
   * public and static.
   */
  public static final Parcelable.Creator<MinutiaeConfiguration> CREATOR =
      new MinutiaeConfiguration$1();

  public final String sessionId;
  @Nullable public final MinutiaeConstants$TargetFragment targetFragment;
  @Nullable
  public final List<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions>
      taggableSuggestions;
  @Nullable public final MinutiaeObject minutiaeObject;
  @Nullable public final MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity taggableActivity;
  @Nullable public final FacebookPlace place;
  public final boolean fromComposer;

  MinutiaeConfiguration(
      String sessionId,
      @Nullable MinutiaeConstants$TargetFragment targetFragment,
      @Nullable List<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions>
          taggableSuggestions,
      @Nullable MinutiaeObject minutiaeObject,
      @Nullable MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity taggableActivity,
      @Nullable FacebookPlace place,
      boolean fromComposer) {
    this.sessionId = sessionId;
    this.targetFragment = targetFragment;
    this.taggableSuggestions = taggableSuggestions;
    this.minutiaeObject = minutiaeObject;
    this.taggableActivity = taggableActivity;
    this.place = place;
    this.fromComposer = fromComposer;
  }

  /**
   * Unchecked because readArrayList returns a raw list, which is assigned to the typed suggestions
   * field without checking its elements.
   */
  @SuppressWarnings("unchecked")
  MinutiaeConfiguration(Parcel in) {
    // Used for every read below so that list elements and parcelables of the app's own classes can
    // be found while unparceling.
    ClassLoader classLoader = MinutiaeConfiguration.class.getClassLoader();
    this.sessionId = in.readString();
    // Written with writeSerializable, so a null target fragment comes back as null.
    this.targetFragment = (MinutiaeConstants$TargetFragment) in.readSerializable();
    // A null list written by writeToParcel reads back as null rather than as an empty list.
    this.taggableSuggestions = in.readArrayList(classLoader);
    this.minutiaeObject = in.readParcelable(classLoader);
    this.taggableActivity = in.readParcelable(classLoader);
    this.place = in.readParcelable(classLoader);
    // The boolean travels as an int: writeToParcel writes 1 or 0, and any nonzero value reads back
    // as true.
    this.fromComposer = in.readInt() != 0;
  }

  public static MinutiaeConfiguration$Builder newBuilder() {
    return new MinutiaeConfiguration$Builder();
  }

  /** The intent that opens the minutiae picker with this configuration. */
  public Intent toIntent(Context context) {
    // The whole configuration is the extra, stored under EXTRA_CONFIGURATION.
    return new Intent(context, MinutiaeTagPickerActivity.class).putExtra(EXTRA_CONFIGURATION, this);
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(sessionId);
    dest.writeSerializable(targetFragment);
    // A null list stays null for the reader; otherwise the elements go out from a new ArrayList,
    // and each of them must be a type writeList can write (for example a Parcelable), or the write
    // throws.
    dest.writeList(taggableSuggestions == null ? null : new ArrayList<Object>(taggableSuggestions));
    // The flags are passed on so the nested parcelables are written in the same context as this
    // object.
    dest.writeParcelable(minutiaeObject, flags);
    dest.writeParcelable(taggableActivity, flags);
    dest.writeParcelable(place, flags);
    dest.writeInt(fromComposer ? 1 : 0);
  }
}
