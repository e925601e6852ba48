/*
 * Holds one attachment property of four nullable fields: key, title, type and a rich-text value.
 * The same data can travel four ways: Android parcels, FlatBuffer tables, JSON through the paired
 * annotated serializer and deserializer, and visitor traversal. Each read path must consume fields
 * in the same order and slots its matching write path produces. readFromBuffer mirrors pack using
 * slots 0 to 3, and the Parcel constructor mirrors writeToParcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLAttachmentPropertyDeserializer.class)
@JsonSerialize(using = GraphQLAttachmentPropertySerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLAttachmentProperty
        implements Parcelable,
                   Flattenable,
                   GraphQLVisitableModel,
                   Cloneable {


    /**
     * The Android framework uses this factory to rebuild instances from a Parcel, delegating to
     * the private Parcel constructor.
     */
    public static final Parcelable.Creator<GraphQLAttachmentProperty> CREATOR = new Parcelable.Creator<GraphQLAttachmentProperty>() {

        public GraphQLAttachmentProperty createFromParcel(Parcel source) {
            return new GraphQLAttachmentProperty(source);
        }

        public GraphQLAttachmentProperty[] newArray(int size) {
            return new GraphQLAttachmentProperty[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
    public int flags;

    @JsonProperty("key")
    @Nullable
    private String key;
    @JsonProperty("title")
    @Nullable
    private String title;
    @JsonProperty("type")
    @Deprecated
    @Nullable
    private String type;
    @JsonProperty("value")
    @Nullable
    private GraphQLTextWithEntities value;

    @Nullable
    @JsonGetter("key")
    public String getKey() {
        return this.key;
    }

    @Nullable
    @JsonGetter("title")
    public String getTitle() {
        return this.title;
    }

    @Nullable
    @JsonGetter("type")
    public String getType() {
        return this.type;
    }

    @Nullable
    @JsonGetter("value")
    public GraphQLTextWithEntities getValue() {
        return this.value;
    }

    /**
     * Returns the deserializer's shared, unmodifiable key-to-field table rather than building a
     * copy.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return GraphQLAttachmentPropertyDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.AttachmentProperty;
    }

    /**
     * The nested value is visited only when visitModel returns true. afterVisitModel runs in every
     * case, so a visitor that skips children still gets its closing callback.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (getValue() != null) {
                getValue().accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    public GraphQLAttachmentProperty() {
        this.key = null;
        this.title = null;
        this.type = null;
        this.value = null;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // Because the class implements Cloneable, super.clone is not expected to throw here.
            // Anything it does throw is passed on unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Slot indices must match pack. A slot that is absent in the buffer yields whatever FlatBuffer
     * returns for a missing entry.
     */
    public void readFromBuffer(ByteBuffer _b, int _offset) {
        this.key = FlatBuffer.getString(_b, _offset, 0);
        this.title = FlatBuffer.getString(_b, _offset, 1);
        this.type = FlatBuffer.getString(_b, _offset, 2);
        this.value = FlatBuffer.getModel(_b, _offset, 3, GraphQLTextWithEntities.class);
    }

    public int pack(FlatBufferBuilder _builder) {
        // The nested value is serialized before startObject, because a FlatBuffer builder cannot
        // build a child object while a parent table is open. Its offset is then stored in slot 3.
        int _vtable_value = _builder.createFlattenable(this.value);
        _builder.startObject(4);
        _builder.addString(0, this.key);
        _builder.addString(1, this.title);
        _builder.addString(2, this.type);
        _builder.addReference(3, _vtable_value);
        return _builder.endObject();
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, then the parcelable value.
     * Reordering either method corrupts every field after the change.
     */
    private GraphQLAttachmentProperty(Parcel source) {
        this.key = source.readString();
        this.title = source.readString();
        this.type = source.readString();
        this.value = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeParcelable(this.value, flags);
    }

    GraphQLAttachmentProperty(GraphQLAttachmentProperty$Builder builder) {
        this.key = builder.key;
        this.title = builder.title;
        this.type = builder.type;
        this.value = builder.value;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, and the cast is erased at runtime.
        // The original throwable, checked or not, therefore propagates as is, and the declared
        // RuntimeException return value is never produced.
        throw (T) thrown;
    }
}
