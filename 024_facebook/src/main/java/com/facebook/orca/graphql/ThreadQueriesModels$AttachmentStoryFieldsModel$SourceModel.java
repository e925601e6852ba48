/*
 * Wraps one nullable text string exposed through getText, and converts it between JSON, a one-slot
 * flatbuffer table, an Android Parcel and a shallow clone. The attachment model packs, unpacks,
 * parcels and visits it as its source child. With no child models of its own, visiting reports
 * only this object.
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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel implements Flattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Source, Cloneable {
  /**
   * Reads text from the same position where writeToParcel writes it; CREATOR calls this
   * constructor.
   */
  private ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel(Parcel _source_parcel) {
    text = _source_parcel.readString();
  }
  public int state = 0;
  @JsonProperty("text")
  @Nullable
  String text;

  /**
   * Routes through the builder constructor with a new builder, keeping both construction paths
   * alike.
   */
  public ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel() {
    this(new ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel$Builder());
  }

  private ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel(ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel$Builder _builder) {
    this.text = _builder.text;
  }

  @Nullable
  public String getText() {
    // Returns the field as stored, which may be null, as its annotation states.
    return text;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns a static map held by the deserializer, shared by all instances.
    return ThreadQueriesModels_AttachmentStoryFieldsModel_SourceModelDeserializer.fieldMap;
  }

  public int getGraphQLType() {
    return 1069;
  }

  @Override
  public void accept(GraphQLModelVisitor _visitor) {
    // The visitor's boolean result is ignored because there is nothing below this model.
    _visitor.visitModel(this);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // The string is created before the object is opened, then stored in slot 0, the slot that
    // unpack reads.
    int offset_text = flatBufferBuilder.createString(text);
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, offset_text);
    return flatBufferBuilder.endObject();
  }

  public void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
    // Overwrites text in place from slot 0 of the object at position i.
    text = mutableFlatBuffer.getString(i, 0);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(text);
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies the fields. The catch lets clone avoid declaring
      // CloneNotSupportedException, which Object.clone does not throw for a class that implements
      // Cloneable.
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
   * Android finds this static creator when the attachment model calls readParcelable for its
   * source.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel>() {
    @Override
    public ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel createFromParcel(Parcel source) {
      return new ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel(source);
    }

    @Override
    public ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel[] newArray(int size) {
      return new ThreadQueriesModels$AttachmentStoryFieldsModel$SourceModel[size];
    }
  };
}
