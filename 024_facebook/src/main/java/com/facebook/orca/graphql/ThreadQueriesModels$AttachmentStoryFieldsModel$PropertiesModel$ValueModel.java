/*
 * Holds one nullable text string and moves it between JSON (through the annotated deserializer and
 * serializer), a one-slot flatbuffer table, an Android Parcel and a shallow clone. Fields are
 * filled by the builder constructor, by the Parcel constructor, or by unpack, which overwrites
 * text in an existing instance. Visiting reports only this object because it has no child models.
 */
package com.facebook.orca.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FragmentModelWithoutBridge
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel implements Flattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Properties$Value, Cloneable {
  /**
   * Rebuilds the model from a Parcel by reading text at the same position where writeToParcel
   * wrote it; CREATOR is the caller.
   */
  private ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel(Parcel _source_parcel) {
    text = _source_parcel.readString();
  }
  public int state = 0;
  @JsonProperty("text")
  @Nullable
  String text;

  /**
   * Passes a fresh builder to the builder constructor, so both construction paths copy fields the
   * same way.
   */
  public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel() {
    this(new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel$Builder());
  }

  private ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel$Builder _builder) {
    this.text = _builder.text;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static field map, so every instance shares one map.
    return ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModel_ValueModelDeserializer.fieldMap;
  }

  public int getGraphQLType() {
    return 1069;
  }

  @Override
  public void accept(GraphQLModelVisitor _visitor) {
    // The visitor's return value is ignored because there are no children to descend into.
    _visitor.visitModel(this);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The string offset is created before startObject so that the object can refer to it; slot 0
    // here must be the slot that unpack reads.
    int offset_text = flatBufferBuilder.createString(text);
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, offset_text);
    return flatBufferBuilder.endObject();
  }

  public void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
    // Overwrites text in place from slot 0 of the object at buffer position i.
    text = mutableFlatBuffer.getString(i, 0);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone gives a field-by-field copy. Because the class implements Cloneable, the
      // catch is not expected to run; it exists only so that clone need not declare a checked
      // exception.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Android looks up this static CREATOR when unparceling, including when the properties model
   * calls readParcelable for its value.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel>() {
    @Override
    public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel createFromParcel(Parcel source) {
      return new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel(source);
    }

    @Override
    public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel[] newArray(int size) {
      return new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel[size];
    }
  };
}
