package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.MutableFlatBuffer;

/**
 * The base of a model's extra: state the client keeps beside a model's server fields. The base
 * itself keeps only whether the extra was modified since it was made or read, which is neither
 * parcelled nor flattened: it writes nothing, so a subclass's fields follow directly.
 */
public abstract class BaseExtra implements Parcelable {
  private boolean modified;

  public BaseExtra() {
  }

  /** For a subclass read from a parcel; the base reads nothing, so the byte carries no field. */
  protected BaseExtra(byte unused) {
  }

  /** Whether a setter changed the extra since it was made or read. */
  public boolean isModified() {
    return modified;
  }

  protected final void markModified() {
    modified = true;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
  }

  /** Writes the base's table; 0 as it has no fields, and the subclass then leaves its slot empty. */
  public int flatten(FlatBufferBuilder builder) {
    return 0;
  }

  public void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
  }
}
