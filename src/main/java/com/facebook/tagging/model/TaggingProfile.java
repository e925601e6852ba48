/*
 * Holds one taggable profile in immutable fields that are filled by the constructors, by the
 * Builder, or by reading a Parcel in exactly the field order writeToParcel uses. removeDuplicates
 * keeps the first profile for each type-plus-identity key. equals and hashCode compare only id,
 * type, name and imageUrl, so two profiles that differ only in lowercase or normalized name, page
 * type name or data source count as equal. The type travels as its ordinal and is read back by
 * indexing values(), so inserting or reordering constants changes what a parceled profile decodes
 * to.
 */
package com.facebook.tagging.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.user.model.Name;
import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Someone or something that can be tagged or mentioned: its name (with the lowercase and
 * normalized forms that typeahead matching uses), id, picture and kind.
 */
public class TaggingProfile implements Parcelable {

  /** The kind of profile. Stored by ordinal, so the order of the constants is kept. */
  public enum Type {
    USER,
    SELF,
    TEXT,
    FAMILY_NONUSER_MEMBER,
    /** A profile whose kind the server did not say. */
    UNKNOWN,
    PAGE,
    GROUP
  }

  private final Name name;
  private final long id;
  @Nullable private final String imageUrl;
  private final Type type;
  @Nullable private final String pageTypeDisplayName;
  /**
   * Neither lowercase nor normalized name is derived from name here; callers pass them in, and the
   * Builder defaults both to "".
   */
  private final String lowerCaseName;
  private final String normalizedName;
  @Nullable private final String dataSourceName;

  public TaggingProfile(
      Name name,
      long id,
      @Nullable String imageUrl,
      Type type,
      @Nullable String pageTypeDisplayName,
      String lowerCaseName,
      String normalizedName) {
    // Leaves dataSourceName null; the Builder goes through this constructor, so built profiles
    // never carry a data source.
    this(name, id, imageUrl, type, pageTypeDisplayName, lowerCaseName, normalizedName, null);
  }

  /** dataSourceName names the typeahead source the profile came from ("uberbar", ...). */
  public TaggingProfile(
      Name name,
      long id,
      @Nullable String imageUrl,
      Type type,
      @Nullable String pageTypeDisplayName,
      String lowerCaseName,
      String normalizedName,
      @Nullable String dataSourceName) {
    this.name = name;
    this.id = id;
    this.imageUrl = imageUrl;
    this.type = type;
    this.pageTypeDisplayName = pageTypeDisplayName;
    this.lowerCaseName = lowerCaseName;
    this.normalizedName = normalizedName;
    this.dataSourceName = dataSourceName;
  }

  /**
   * Must read exactly the fields writeToParcel writes, in the same order; adding a field to one
   * side only shifts every later read.
   */
  protected TaggingProfile(Parcel in) {
    this.name = in.readParcelable(Name.class.getClassLoader());
    this.id = in.readLong();
    this.imageUrl = in.readString();
    // The int is an index into values(): 0 gives USER and 6 gives GROUP, and a value outside 0..6
    // throws ArrayIndexOutOfBoundsException.
    this.type = Type.values()[in.readInt()];
    this.pageTypeDisplayName = in.readString();
    this.lowerCaseName = in.readString();
    this.normalizedName = in.readString();
    this.dataSourceName = in.readString();
  }

  public Name getName() {
    return name;
  }

  public long getId() {
    return id;
  }

  @Nullable
  public String getImageUrl() {
    return imageUrl;
  }

  public Type getType() {
    return type;
  }

  @Nullable
  public String getPageTypeDisplayName() {
    return pageTypeDisplayName;
  }

  public String getLowerCaseName() {
    return lowerCaseName;
  }

  public String getNormalizedName() {
    return normalizedName;
  }

  @Nullable
  public String getDataSourceName() {
    return dataSourceName;
  }

  /**
   * The profiles in their order, each id and type kept once (the first one seen). Text profiles,
   * which have no id of their own, are told apart by their name.
   */
  public static List<TaggingProfile> removeDuplicates(List<TaggingProfile> profiles) {
    // Presized to the input because at most every profile is kept.
    List<TaggingProfile> results = new ArrayList<>(profiles.size());
    Set<String> seen = new HashSet<>();
    for (TaggingProfile profile : profiles) {
      // The enum's name prefixes the key, so a USER with id 42 gives "USER:42" and a PAGE with id
      // 42 gives "PAGE:42"; both are kept. A TEXT profile named "Bob" gives "TEXT:Bob".
      String key = profile.type + ":"
          + (profile.type == Type.TEXT ? profile.name.getDisplayName() : String.valueOf(profile.id));
      // Set.add returns false for a key already present, so later duplicates are dropped and the
      // input order of the survivors is unchanged.
      if (seen.add(key)) {
        results.add(profile);
      }
    }
    return results;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TaggingProfile)) {
      return false;
    }
    TaggingProfile other = (TaggingProfile) o;
    // pageTypeDisplayName, lowerCaseName, normalizedName and dataSourceName take no part in
    // equality.
    return id == other.id
        && type == other.type
        && Objects.equal(name, other.name)
        && Objects.equal(imageUrl, other.imageUrl);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields equals compares, so equal profiles always hash alike.
    return Objects.hashCode(id, type, name, imageUrl);
  }

  @Override
  public String toString() {
    // ArrayAdapter rows built from these profiles show this string; a missing name falls back to
    // the id.
    return name == null ? String.valueOf(id) : name.getDisplayName();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order here is the contract the Parcel constructor reads back.
    dest.writeParcelable(name, flags);
    dest.writeLong(id);
    dest.writeString(imageUrl);
    dest.writeInt(type.ordinal());
    dest.writeString(pageTypeDisplayName);
    dest.writeString(lowerCaseName);
    dest.writeString(normalizedName);
    dest.writeString(dataSourceName);
  }

  public static final Creator<TaggingProfile> CREATOR =
      new Creator<TaggingProfile>() {
        @Override
        public TaggingProfile createFromParcel(Parcel in) {
          return new TaggingProfile(in);
        }

        @Override
        public TaggingProfile[] newArray(int size) {
          return new TaggingProfile[size];
        }
      };

  /** Builds a profile field by field; unset names are empty and the type is USER. */
  public static class Builder {
    /**
     * Unset fields stay at Java defaults: name, imageUrl and pageTypeDisplayName null, id 0.
     */
    private Name name;
    private long id;
    private String imageUrl;
    private Type type = Type.USER;
    private String pageTypeDisplayName;
    private String lowerCaseName = "";
    private String normalizedName = "";

    public Builder setName(Name name) {
      this.name = name;
      return this;
    }

    public Builder setId(long id) {
      this.id = id;
      return this;
    }

    public Builder setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    public Builder setType(Type type) {
      this.type = type;
      return this;
    }

    public Builder setPageTypeDisplayName(String pageTypeDisplayName) {
      this.pageTypeDisplayName = pageTypeDisplayName;
      return this;
    }

    public Builder setLowerCaseName(String lowerCaseName) {
      this.lowerCaseName = lowerCaseName;
      return this;
    }

    public Builder setNormalizedName(String normalizedName) {
      this.normalizedName = normalizedName;
      return this;
    }

    public TaggingProfile build() {
      return new TaggingProfile(
          name, id, imageUrl, type, pageTypeDisplayName, lowerCaseName, normalizedName);
    }
  }
}
