/*
 * Models one property entry with a nullable key, title and property type plus a nested value
 * model. It carries the entry through JSON, a four-slot flatbuffer table, an Android Parcel and
 * shallow cloning. Each conversion hands the nested value to the value model's own pack, unpack,
 * writeToParcel or Parcel constructor. Two orders are paired contracts: slots 0 to 3 must match
 * between pack and unpack, and the field order must match between writeToParcel and the Parcel
 * constructor. Visiting descends into the value only when the visitor accepts this model.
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
@JsonDeserialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelDeserializer.class)
@JsonSerialize(using = ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel implements Flattenable, ThreadQueriesInterfaces$AttachmentStoryFields$Properties, Cloneable {
  private ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel(Parcel _source_parcel) {
    key = _source_parcel.readString();
    title = _source_parcel.readString();
    attachmentPropertyType = _source_parcel.readString();
    // The value is read last, matching writeToParcel, and the value model's class loader lets
    // readParcelable find that model's CREATOR.
    value = (ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel) _source_parcel.readParcelable(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel.class.getClassLoader());
  }
  public int state = 0;
  @JsonProperty("key")
  @Nullable
  String key;
  @JsonProperty("title")
  @Nullable
  String title;
  @JsonProperty("attachment_property_type")
  @Nullable
  String attachmentPropertyType;
  @JsonProperty("value")
  @Nullable
  ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel value;

  /**
   * Passes a fresh builder to the private constructor, so both paths fill fields alike.
   */
  public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel() {
    this(new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$Builder());
  }

  /**
   * Copies all four fields straight from the builder, with no defaulting. Any field the builder
   * left null stays null here.
   */
  private ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel(ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$Builder _builder) {
    this.key = _builder.key;
    this.title = _builder.title;
    this.attachmentPropertyType = _builder.attachmentPropertyType;
    this.value = _builder.value;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns a static map owned by the deserializer, shared by all instances.
    return ThreadQueriesModels_AttachmentStoryFieldsModel_PropertiesModelDeserializer.fieldMap;
  }

  public int getGraphQLType() {
    return 64;
  }

  @Override
  public void accept(GraphQLModelVisitor _visitor) {
    // The child is visited only if visitModel returns true for this model, which lets the visitor
    // skip the subtree; a null value is skipped.
    if (_visitor.visitModel(this) && value != null) {
      value.accept(_visitor);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // All three strings and the nested value are written before startObject, then referenced by
    // slot: key 0, title 1, property type 2, value 3.
    int offset_key = flatBufferBuilder.createString(key);
    int offset_title = flatBufferBuilder.createString(title);
    int offset_attachmentPropertyType = flatBufferBuilder.createString(attachmentPropertyType);
    int offset_value = flatBufferBuilder.createFlattenable(value);
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addReference(0, offset_key);
    flatBufferBuilder.addReference(1, offset_title);
    flatBufferBuilder.addReference(2, offset_attachmentPropertyType);
    flatBufferBuilder.addReference(3, offset_value);
    return flatBufferBuilder.endObject();
  }

  public void unpack(MutableFlatBuffer mutableFlatBuffer, int i) {
    key = mutableFlatBuffer.getString(i, 0);
    title = mutableFlatBuffer.getString(i, 1);
    attachmentPropertyType = mutableFlatBuffer.getString(i, 2);
    // Slot 3 is read back as a value model; the three string slots overwrite whatever this
    // instance held before.
    value = mutableFlatBuffer.getFlattenable(i, 3, ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel$ValueModel.class);
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(key);
    parcel.writeString(title);
    parcel.writeString(attachmentPropertyType);
    // writeParcelable records the value's class, so the Parcel constructor can read it back with
    // readParcelable.
    parcel.writeParcelable(value, flags);
  }

  @Override
  public Object clone() {
    try {
      // The clone is shallow, so the copy shares the same value model instance as this one.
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
   * Android finds this static creator when the attachment model reads its properties list back
   * from a Parcel.
   */
  public static final Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel> CREATOR = new Parcelable.Creator<ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel>() {
    @Override
    public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel createFromParcel(Parcel source) {
      return new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel(source);
    }

    @Override
    public ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel[] newArray(int size) {
      return new ThreadQueriesModels$AttachmentStoryFieldsModel$PropertiesModel[size];
    }
  };
}
