/*
 * A value object for one text overlay, compared on all four fields and written to and read from a
 * Parcel field by field; the uri is the only field marked nullable.
 */
package com.facebook.photos.creativeediting.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.photos.creativeediting.interfaces.PhotoOverlayItem;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * A text written on a photo: the text, its colour and the png the text was rendered to. Kept in
 * saved state as a parcel.
 */
public class TextParams implements PhotoOverlayItem, Parcelable {
  public static final Parcelable.Creator<TextParams> CREATOR =
      new Parcelable.Creator<TextParams>() {
        @Override
        public TextParams createFromParcel(Parcel in) {
          return new TextParams(in);
        }

        @Override
        public TextParams[] newArray(int size) {
          return new TextParams[size];
        }
      };

  private final String id;
  private final String text;
  private final int textColor;
  @Nullable private final Uri uri;

  public TextParams(String id, String text, int textColor, @Nullable Uri uri) {
    this.id = id;
    this.text = text;
    this.textColor = textColor;
    this.uri = uri;
  }

  /**
   * Reads in the exact order writeToParcel writes: id, text, colour, then uri; reordering either
   * side alone shifts every later field.
   */
  TextParams(Parcel in) {
    this.id = in.readString();
    this.text = in.readString();
    this.textColor = in.readInt();
    // Uri's class loader lets the parcel rebuild the Uri, and a null written by writeParcelable
    // comes back as null.
    this.uri = in.readParcelable(Uri.class.getClassLoader());
  }

  @Override
  public String getId() {
    return id;
  }

  public String getText() {
    return text;
  }

  public int getTextColor() {
    return textColor;
  }

  @Nullable
  public Uri getUri() {
    return uri;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TextParams)) {
      return false;
    }
    TextParams other = (TextParams) o;
    // Two texts with the same id but a different colour, wording or rendered png are not equal.
    return Objects.equal(id, other.id) && Objects.equal(text, other.text)
        && textColor == other.textColor && Objects.equal(uri, other.uri);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(id, text, textColor, uri);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(text);
    dest.writeInt(textColor);
    // The flags are passed on to the Uri's own writeToParcel.
    dest.writeParcelable(uri, flags);
  }
}
