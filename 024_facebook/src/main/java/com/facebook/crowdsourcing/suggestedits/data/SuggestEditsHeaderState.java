/*
 * Holds the page header's versions during editing and carries them across Android parcels.
 * initialHeader is fixed, currentHeader and pendingHeader are replaced through setters, and edited
 * is set at creation, so a holder that needs an edited state builds a new instance. A parcel
 * carries edited, initialHeader and currentHeader in that order, and the Parcel constructor reads
 * them back in the same order.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.suggestedits.helper.ExtractValuesHelper;
import com.google.common.base.Strings;

/**
 * Represents all state of the header during the editing process.
 */
public class SuggestEditsHeaderState implements Parcelable {

  /**
   * Rebuilds instances from a parcel through the Parcel constructor, as Android requires of
   * Parcelable classes.
   */
  public static final Parcelable.Creator<SuggestEditsHeaderState>
      CREATOR = new Parcelable.Creator<SuggestEditsHeaderState>() {
        @Override
        public SuggestEditsHeaderState createFromParcel(Parcel in) {
          return new SuggestEditsHeaderState(in);
        }

        @Override
        public SuggestEditsHeaderState[] newArray(int size) {
          return new SuggestEditsHeaderState[size];
        }
      };

  // Original and current versions of the header. The pending header holds the header that was
  // current before the last applied change and is null until then.
  private final SuggestEditsInterfaces$SuggestEditsHeader initialHeader;
  private SuggestEditsInterfaces$SuggestEditsHeader currentHeader;
  private SuggestEditsInterfaces$SuggestEditsHeader pendingHeader;


  /**
   * Fixed per instance; SuggestEditsHeaderHolder switches to a new instance built with true on the
   * first change.
   */
  private final boolean edited;

  /**
   * The given header becomes both the initial and the current header, and pendingHeader stays
   * null.
   */
  public SuggestEditsHeaderState(
      SuggestEditsInterfaces$SuggestEditsHeader currentHeader,
      boolean edited) {
    this.initialHeader = currentHeader;
    this.currentHeader = currentHeader;
    this.edited = edited;
  }

  public final SuggestEditsInterfaces$SuggestEditsHeader getCurrentHeader() {
    return currentHeader;
  }

  public final void setCurrentHeader(SuggestEditsInterfaces$SuggestEditsHeader header) {
    this.currentHeader = header;
  }

  public final SuggestEditsInterfaces$SuggestEditsHeader getPendingHeader() {
    return pendingHeader;
  }

  public final void setPendingHeader(SuggestEditsInterfaces$SuggestEditsHeader pendingHeader) {
    this.pendingHeader = pendingHeader;
  }

  public final SuggestEditsInterfaces$SuggestEditsHeader getInitialHeader() {
    return initialHeader;
  }

  public final boolean isEdited() {
    return edited;
  }

  public final boolean hasText() {
    // Looks at the current header's photo URI rather than a text node, so null or "" gives false.
    return !Strings.isNullOrEmpty(ExtractValuesHelper.getPhotoUri(currentHeader));
  }

  public SuggestEditsHeaderState(Parcel in) {
    this.edited = in.readByte() != 0;
    // pendingHeader is not in the parcel, so a state read back has it null and hasRemoteChange
    // reports false.
    this.initialHeader = in.readParcelable(SuggestEditsHeaderState.class.getClassLoader());
    this.currentHeader = in.readParcelable(SuggestEditsHeaderState.class.getClassLoader());
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // The write order here must match the reads in the Parcel constructor: edited as one byte, 1
    // or 0 (any non-zero byte reads back as true), then the initial header, then the current
    // header.
    dest.writeByte(edited ? (byte) 1 : (byte) 0);
    dest.writeParcelable(initialHeader, flags);
    dest.writeParcelable(currentHeader, flags);
  }
}
