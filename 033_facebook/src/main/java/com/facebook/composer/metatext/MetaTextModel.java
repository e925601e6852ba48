/*
 * An immutable snapshot of the parts of composer meta text: free text, a minutiae object, tagged
 * profiles and a place, filled in through Builder. isEmpty reports whether every part is absent.
 * equalsModel compares two snapshots part by part under looser rules than identity. The static
 * name function turns profiles into display names so that tag lists can be compared as sets of
 * names.
 */
package com.facebook.composer.metatext;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.FacebookProfile;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;

import javax.annotation.Nullable;

public class MetaTextModel {

  /**
   * Maps a profile to its display name for sameProfiles. It dereferences its input, so tagged
   * lists must not contain null profiles.
   */
  private static final Function<FacebookProfile, String> profileNameFunction =
      new Function<FacebookProfile, String>() {
    @Override
    @Nullable
    public String apply(@Nullable FacebookProfile input) {
      return input.mDisplayName;
    }

    // equals always reports false, so this function is never considered equal to any other object.
    @Override
    public boolean equals(@Nullable Object object) {
      return false;
    }
  };

  public final CharSequence text;
  public final MinutiaeObject minutiae;
  public final ImmutableList<FacebookProfile> taggedProfiles;
  public final FacebookPlace place;

  MetaTextModel(Builder builder) {
    this.text = builder.text;
    this.minutiae = builder.minutiae;
    this.taggedProfiles = builder.profiles;
    this.place = builder.place;
  }

  public boolean isEmpty() {
    // A null list counts the same as an empty one, and null text counts the same as zero-length
    // text.
    return place == null
          && minutiae == null
          && (taggedProfiles == null || taggedProfiles.isEmpty())
          && (text == null || text.length() == 0);
  }

  /**
   * Field-by-field comparison; tagged profiles are compared by display name only
   * and places by name only.
   */
  public boolean equalsModel(MetaTextModel other) {
    return this == other || (other != null
        && getClass() == other.getClass()
        && sameText(other)
        && sameMinutiae(other)
        && sameProfiles(other)
        && samePlace(other));
  }

  private boolean sameText(MetaTextModel other) {
    return text == other.text || (text != null && other.text != null && text.equals(other.text));
  }

  private boolean sameMinutiae(MetaTextModel other) {
    return minutiae == other.minutiae
        || (minutiae != null && other.minutiae != null && minutiae.isEquivalentTo(other.minutiae));
  }

  private boolean sameProfiles(MetaTextModel other) {
    if (taggedProfiles == other.taggedProfiles) {
      return true;
    } else if (taggedProfiles == null || other.taggedProfiles == null) {
      return false;
    }

    List<String> thisProfileNames = Lists.transform(taggedProfiles, profileNameFunction);
    List<String> otherProfileNames = Lists.transform(other.taggedProfiles, profileNameFunction);
    // Names are compared as sets, so order and duplicates are ignored. Tags named A, B, A and tags
    // named B, A are therefore equal.
    return Sets.newHashSet(thisProfileNames).equals(Sets.newHashSet(otherProfileNames));
  }

  private boolean samePlace(MetaTextModel other) {
    // Places match by name alone, so two distinct places with the same name count as equal. This
    // place's mName must be non-null.
    return place == other.place
        || (place != null && other.place != null && place.mName.equals(other.place.mName));
  }

  /**
   * All fields start null. Because there is no place setter, a built model keeps a null place
   * unless code in this package assigns the field.
   */
  public static class Builder {
    CharSequence text;
    MinutiaeObject minutiae;
    ImmutableList<FacebookProfile> profiles;
    FacebookPlace place;

    public MetaTextModel build() {
      return new MetaTextModel(this);
    }

    public Builder setText(CharSequence text) {
      this.text = text;
      return this;
    }

    public Builder setMinutiae(MinutiaeObject minutiae) {
      this.minutiae = minutiae;
      return this;
    }

    public Builder setProfiles(ImmutableList<FacebookProfile> profiles) {
      this.profiles = profiles;
      return this;
    }
  }
}
