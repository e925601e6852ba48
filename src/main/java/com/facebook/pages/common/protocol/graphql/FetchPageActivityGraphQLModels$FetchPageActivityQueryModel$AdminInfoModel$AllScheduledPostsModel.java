/*
 * Holds the count of an admin's scheduled posts as one int and moves it between four forms: JSON
 * through the reflective field map, Android parcels through CREATOR and writeToParcel, flat
 * buffers through jsonSerialize and initFromFlatBuffer, and visitor walks through accept. Each
 * path reads and writes the same single field, so a value set by one of them reads back unchanged
 * through the others.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The all_scheduled_posts part of the page activity query's admin_info.
 */
public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel implements Flattenable, FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$AllScheduledPosts, Cloneable {
  public static final Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel> CREATOR = new Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel>() {
    @Override
    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel createFromParcel(Parcel parcel) {
      return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel(parcel);
    }

    @Override
    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel[] newArray(int size) {
      return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel[size];
    }
  };

  /**
   * Maps the JSON key to its reflected field; it is built once at class load and wrapped
   * unmodifiable, so every instance shares one map that no caller can change.
   */
  private static final Map<String, FbJsonField> jsonFields;

  static {
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("count", FbJsonField.jsonField(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel.class.getDeclaredField("count")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // getDeclaredField throws a checked exception if the field is renamed; propagate rethrows it
      // unchecked, so the class fails to load at once rather than running with no field map.
      throw Throwables.propagate(e);
    }
  }

  @JsonProperty("count")
  int count;

  public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel() {
  }

  private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel(Parcel in) {
    // Reads one int, matching the one int writeToParcel writes; a field added later must be
    // written and read in the same order in both places.
    this.count = in.readInt();
  }

  public final int getCount() {
    return count;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies fields shallowly; with only an int here, the copy shares nothing with
    // the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The count field is reported only when visitModel returns true; afterVisitModel runs either
    // way.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
    }
    visitor.afterVisitModel(this);
  }

  public final int jsonSerialize(FlatBufferBuilder flatBufferBuilder) {
    // Opens a table with one slot; count goes in slot 0, which is the slot initFromFlatBuffer
    // reads.
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addInt(0, count, 0);
    return flatBufferBuilder.endObject();
  }

  public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
    // Written and read with a default of 0, so a count of 0 comes back as 0 whether or not the
    // builder stored the slot.
    this.count = mutableFlatBuffer.getInt(position, 0, 0);
  }
}
