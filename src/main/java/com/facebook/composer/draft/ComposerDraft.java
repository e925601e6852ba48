/*
 * Carries a saved composer draft across a Parcel: its creation time, its load count and a
 * SerializedComposition. writeToParcel writes the two counters first and then each composition
 * field in a fixed order. The Parcel constructor reads them back in exactly that order into a
 * SerializedComposition$Builder, so the two must always change together. Booleans travel as ints,
 * nested objects go through writeValue and readValue, and lists go as string lists or typed lists.
 * The inner Builder copies an existing draft so that only its load count can be changed before a
 * new draft is built.
 */
package com.facebook.composer.draft;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.sell.ProductItemAttachment;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.FacebookProfile;
import com.facebook.location.GeoRegion;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * A saved composition, with the time it was made and how often it has been loaded since.
 */
public class ComposerDraft implements Parcelable {

  public final SerializedComposition composition;
  public final long creationTimeMs;
  /**
   * A counter that only the Builder replaces; for example, a draft at 2 rebuilt with
   * setLoadAttempts(3) carries 3, with everything else unchanged.
   */
  public final int loadAttempts;

  ComposerDraft(Builder builder) {
    this.composition = builder.composition;
    this.creationTimeMs = builder.creationTimeMs;
    this.loadAttempts = builder.loadAttempts;
  }

  /**
   * A Parcel has no field names, so each read must match the write at the same position; one step
   * out of place shifts every value after it.
   */
  protected ComposerDraft(Parcel in) {
    // readValue needs a class loader to rebuild the nested Parcelable and serializable types; this
    // class's loader is used for all of them.
    ClassLoader loader = ComposerDraft.class.getClassLoader();
    this.creationTimeMs = in.readLong();
    this.loadAttempts = in.readInt();
    SerializedComposition$Builder builder = new SerializedComposition$Builder()
        .setSessionId(in.readString())
        .setEncodedStatusText(in.readString())
        .setTextWithEntities((GraphQLTextWithEntities) in.readValue(loader))
        .setAttachments(readStrings(in))
        .setMinutiaeObject((MinutiaeObject) in.readValue(loader))
        .setProductItemAttachment((ProductItemAttachment) in.readValue(loader))
        .setTargetAlbum((GraphQLAlbum) in.readValue(loader))
        .setTaggedPlace((FacebookPlace) in.readValue(loader))
        .setTextOnlyPlace(in.readString())
        .setRating(in.readInt())
        .setXedLocation(in.readInt() != 0)
        .setImplicitLocationOn(in.readInt() != 0)
        .setImplicitLoc((GeoRegion.ImplicitLocation) in.readValue(loader))
        .setUserSelectedTags(in.readInt() != 0)
        .setUserSelectedPlace(in.readInt() != 0)
        .setOpenGraphActionType(in.readString())
        .setOpenGraphActionJson(in.readString());
    // Tagged profiles come next as a typed list of FacebookProfile, then the removed URLs,
    // matching the last two writes.
    List<FacebookProfile> profiles = new ArrayList<FacebookProfile>();
    in.readTypedList(profiles, FacebookProfile.CREATOR);
    builder.setTaggedProfiles(ImmutableList.copyOf(profiles));
    builder.setRemovedURLs(readStrings(in));
    this.composition = builder.build();
  }

  /**
   * Reads a string list into a fresh list and freezes it. ImmutableList.copyOf rejects null
   * entries, so a list holding a null string fails here.
   */
  private static ImmutableList<String> readStrings(Parcel in) {
    List<String> strings = new ArrayList<String>();
    in.readStringList(strings);
    return ImmutableList.copyOf(strings);
  }

  @Override
  public int describeContents() {
    // 0 means the contents carry no file descriptors.
    return 0;
  }

  /**
   * The order of these writes is the wire format that the Parcel constructor reads, and it is also
   * the format of the file that ComposerDraftServiceHandler saves.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(creationTimeMs);
    dest.writeInt(loadAttempts);
    dest.writeString(composition.sessionId);
    dest.writeString(composition.encodedStatusText);
    dest.writeValue(composition.textWithEntities);
    dest.writeStringList(composition.attachments);
    dest.writeValue(composition.minutiaeObject);
    dest.writeValue(composition.productItemAttachment);
    dest.writeValue(composition.targetAlbum);
    dest.writeValue(composition.taggedPlace);
    dest.writeString(composition.textOnlyPlace);
    dest.writeInt(composition.rating);
    // Each flag is written as 1 or 0, and the reader treats any non-zero int as true.
    dest.writeInt(composition.xedLocation ? 1 : 0);
    dest.writeInt(composition.implicitLocationOn ? 1 : 0);
    dest.writeValue(composition.implicitLoc);
    dest.writeInt(composition.userSelectedTags ? 1 : 0);
    dest.writeInt(composition.userSelectedPlace ? 1 : 0);
    dest.writeString(composition.openGraphActionType);
    dest.writeString(composition.openGraphActionJson);
    dest.writeTypedList(composition.taggedProfiles);
    dest.writeStringList(composition.removedURLs);
  }

  /**
   * Parcel uses CREATOR to rebuild drafts, and so does ComposerDraftServiceHandler.loadDraft after
   * it unmarshals the saved file.
   */
  public static final Parcelable.Creator<ComposerDraft> CREATOR =
      new Parcelable.Creator<ComposerDraft>() {
        @Override
        public ComposerDraft createFromParcel(Parcel in) {
          return new ComposerDraft(in);
        }

        @Override
        public ComposerDraft[] newArray(int size) {
          return new ComposerDraft[size];
        }
      };

  /** Builds a {@link ComposerDraft}, starting from a copy of another one. */
  public static class Builder {
    private SerializedComposition composition;
    private long creationTimeMs;
    private int loadAttempts;

    /**
     * Copies every value of the given draft, including the same composition reference, so build()
     * with no setter call gives a draft with identical fields.
     */
    public Builder(ComposerDraft draft) {
      this.composition = draft.composition;
      this.creationTimeMs = draft.creationTimeMs;
      this.loadAttempts = draft.loadAttempts;
    }

    public Builder setLoadAttempts(int loadAttempts) {
      this.loadAttempts = loadAttempts;
      return this;
    }

    public ComposerDraft build() {
      return new ComposerDraft(this);
    }
  }
}
