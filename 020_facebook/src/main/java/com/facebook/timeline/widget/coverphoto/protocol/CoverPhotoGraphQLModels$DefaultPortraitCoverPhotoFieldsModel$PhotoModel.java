/*
 * Holds a photo's id string and its portrait image model. Instances come from a Builder, an
 * Android Parcel, JSON through the annotated serializer pair, or a FlatBuffer table. Every path
 * keeps one order: id first and portrait image second, both in the Parcel and in FlatBuffer slots
 * 0 and 1. The visitor walks only the image model, because the id is a plain string.
 */
package com.facebook.timeline.widget.coverphoto.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModel_PhotoModelDeserializer.class)
@JsonSerialize(using = CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModel_PhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel implements Flattenable,
        CoverPhotoGraphQLInterfaces$DefaultPortraitCoverPhotoFields$Photo,
        CoverPhotoGraphQLInterfaces$PortraitCoverPhotoResolution, Cloneable {
    /**
     * Android's Parcel calls this creator to rebuild instances through the Parcel constructor
     * below.
     */
    public static final Parcelable.Creator<CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel> CREATOR = new CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel$1();
    /**
     * Both constructors set this to 0, and this class never reads it.
     */
    public int flags;
    /**
     * Uses JSON key id and may be null. It is stored in FlatBuffer slot 0 as a string, not as a
     * reference.
     */
    @JsonProperty("id")
    @Nullable
    String id;
    /**
     * Uses JSON key image_portrait and may be null; it is the only child the visitor descends
     * into.
     */
    @JsonProperty("image_portrait")
    @Nullable
    CommonGraphQLModels$DefaultImageFieldsModel imagePortrait;

    public CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel() {
        this(new CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel$Builder());
    }

    @Nullable
    public final CommonGraphQLModels$DefaultImageFieldsModel getImagePortrait() {
        return this.imagePortrait;
    }

    /**
     * Reads the id with readString and then the image, the same order writeToParcel uses. Either
     * value comes back null if null was written.
     */
    CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel(Parcel parcel) {
        this.flags = 0;
        this.id = parcel.readString();
        this.imagePortrait = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        parcel.writeParcelable(this.imagePortrait, i);
    }

    /**
     * Makes a shallow copy, so the id and the image model instance are shared with the original.
     * Throwables are rethrown unchecked.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the id and image references from the builder as they are.
     */
    private CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel(CoverPhotoGraphQLModels$DefaultPortraitCoverPhotoFieldsModel$PhotoModel$Builder builder) {
        this.flags = 0;
        this.id = builder.id;
        this.imagePortrait = builder.imagePortrait;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * Returns the deserializer's static jsonFields map, which is the same object for every
     * instance.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return CoverPhotoGraphQLModels_DefaultPortraitCoverPhotoFieldsModel_PhotoModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Photo;
    }

    /**
     * The image is visited only when visitModel returns true and the image is non-null.
     * afterVisitModel always follows, so enter and exit stay paired.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.imagePortrait != null) {
            this.imagePortrait.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Only the image needs an offset created before startObject. The id string is added directly
     * at slot 0, and the image reference goes to slot 1.
     */
    public int flatten(FlatBufferBuilder builder) {
        int imagePortraitOffset = builder.createFlattenable(this.imagePortrait);
        builder.startObject(2);
        builder.addString(0, this.id);
        builder.addReference(1, imagePortraitOffset);
        return builder.endObject();
    }

    /**
     * Mirrors flatten: slot 0 of the table at i gives the id, and slot 1 gives the portrait image
     * model.
     */
    public void initFromFlatBuffer(ByteBuffer buffer, int i) {
        this.id = FlatBuffer.getString(buffer, i, 0);
        this.imagePortrait = FlatBuffer.getModel(buffer, i, 1, CommonGraphQLModels$DefaultImageFieldsModel.class);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
