/*
 * Holds a timeline cover photo paired with a focus point and moves that pair between three forms:
 * Jackson JSON (through the generated serializer and deserializer named in the annotations), an
 * Android Parcel, and a flatbuffer. Instances come from a builder, a Parcel or a buffer. The
 * Parcel write and read sides, and the flatbuffer pack and load sides, must use the same field
 * order: photo first, then focus. The interface getters hand back the same two fields under
 * cover-photo names.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleVect2Fields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFocusedCoverPhotoFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFocusedCoverPhotoFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFocusedCoverPhotoFields, Cloneable {
    /**
     * Android uses this creator to rebuild instances from a Parcel, so it must stay in step with
     * writeToParcel.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel> CREATOR = new FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$1();
    /**
     * Each constructor shown here resets this to 0.
     */
    public int cachedHash;
    @JsonProperty("focus")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
    @JsonProperty("photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel photo;

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.FocusedPhoto;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same photo and focus objects with
     * the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw statement only satisfies the compiler's return
            // check.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delegates to the builder constructor with a fresh builder, so the fields take whatever
     * defaults that builder holds.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$Builder());
    }

    @Nullable
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel getPhoto() {
        return this.photo;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel getFocus() {
        return this.focus;
    }

    /**
     * Reads photo and then focus, the order writeToParcel writes them; swapping either side would
     * cast each value to the wrong model type.
     */
    FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel(Parcel p) {
        this.cachedHash = 0;
        this.photo = (FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel) p.readParcelable(FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class.getClassLoader());
        this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) p.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.photo, flags);
        out.writeParcelable(this.focus, flags);
    }

    private FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderFocusedCoverPhotoFieldsModel$Builder builder) {
        this.cachedHash = 0;
        this.photo = builder.photo;
        this.focus = builder.focus;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderFocusedCoverPhotoFieldsModelDeserializer.fieldMap;
    }

    /**
     * Children are visited only when visitModel returns true, and null children are skipped;
     * afterVisitModel runs in every case.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.photo != null) {
                this.photo.accept(visitor);
            }
            if (this.focus != null) {
                this.focus.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleVect2Fields getCoverPhotoOffset() {
        return getFocus();
    }

    @Override
    public FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderCoverPhotoFields getCoverPhoto() {
        return getPhoto();
    }

    /**
     * Both children are serialized before startObject, because a flatbuffer table cannot be opened
     * while a nested object is being built. The table gets two slots: photo goes in slot 0 and
     * focus in slot 1.
     */
    public int pack(FlatBufferBuilder builder) {
        int iphoto = builder.createFlattenable(this.photo);
        int ifocus = builder.createFlattenable(this.focus);
        builder.startObject(2);
        builder.addReference(0, iphoto);
        builder.addReference(1, ifocus);
        return builder.endObject();
    }

    /**
     * Reads slot 0 as photo and slot 1 as focus from the table at offset, matching the slots that
     * pack writes.
     */
    public void loadFromBuffer(ByteBuffer byteBuffer, int offset) {
        this.photo = FlatBuffer.getModel(byteBuffer, offset, 0, FetchTimelineHeaderGraphQLModels$TimelineHeaderCoverPhotoFieldsModel.class);
        this.focus = FlatBuffer.getModel(byteBuffer, offset, 1, ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class);
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, this unchecked cast does nothing at run time, so any Throwable is
        // rethrown unchanged without being declared.
        throw (T) thrown;
    }
}
