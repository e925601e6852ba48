/*
 * Holds a photo's low-res and high-res image models and exposes them under several getter names,
 * so one object serves the combined resolutions interface and each single-resolution interface. An
 * instance is filled from a Builder, from an Android Parcel, from JSON through the annotated
 * serializer pair, or from a FlatBuffer table. Every path keeps the same order: low-res first and
 * high-res second, both in the Parcel and in FlatBuffer slots 0 and 1. The visitor walk descends
 * only into image models that are non-null.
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
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = CoverPhotoGraphQLModels_ConvertibleCoverPhotoResolutionsModelDeserializer.class)
@JsonSerialize(using = CoverPhotoGraphQLModels_ConvertibleCoverPhotoResolutionsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel implements Flattenable,
        CoverPhotoGraphQLInterfaces$ConvertibleCoverPhotoResolutions,
        CoverPhotoGraphQLInterfaces$ConvertibleHightResCoverPhotoPhotoResolution,
        CoverPhotoGraphQLInterfaces$ConvertibleLowResCoverPhotoPhotoResolution, Cloneable {
    /**
     * Android's Parcel machinery calls this creator to rebuild instances, and it pairs with
     * writeToParcel and the Parcel constructor below.
     */
    public static final Parcelable.Creator<CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel> CREATOR = new CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel$1();
    /**
     * Every constructor sets this to 0, and nothing in this class reads it.
     */
    public int flags;
    /**
     * Uses JSON key image_lowres and may be null; getLowResImage, getImage and getImageLowres all
     * return this same field.
     */
    @JsonProperty("image_lowres")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLowres;
    /**
     * Uses JSON key image_high_res and may be null; getHighResImage, getImage3 and getImageHighRes
     * all return it.
     */
    @JsonProperty("image_high_res")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHighRes;

    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getLowResImage() {
        return getImageLowres();
    }

    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getHighResImage() {
        return getImageHighRes();
    }

    /**
     * The high-res image as the high-res fragment names it.
     */
    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage3() {
        return getImageHighRes();
    }

    /**
     * The low-res image as the low-res fragment names it.
     */
    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getImage() {
        return getImageLowres();
    }

    /**
     * Takes its field values from a freshly created Builder, so the Builder's defaults decide the
     * starting state.
     */
    public CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel() {
        this(new CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel$Builder());
    }

    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageLowres() {
        return this.imageLowres;
    }

    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleImageFieldsModel getImageHighRes() {
        return this.imageHighRes;
    }

    /**
     * Reads low-res and then high-res, the exact order writeToParcel writes them. Swapping either
     * side would put each image into the other's field, and a null that was written comes back as
     * null.
     */
    CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel(Parcel parcel) {
        this.flags = 0;
        this.imageLowres = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.imageHighRes = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.imageLowres, i);
        parcel.writeParcelable(this.imageHighRes, i);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same image model instances as the
     * original. Any throwable is rethrown unchecked through sneakyThrow.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel(CoverPhotoGraphQLModels$ConvertibleCoverPhotoResolutionsModel$Builder builder) {
        this.flags = 0;
        this.imageLowres = builder.imageLowres;
        this.imageHighRes = builder.imageHighRes;
    }

    /**
     * Returns the deserializer's static map, so every instance hands out the same Map object.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return CoverPhotoGraphQLModels_ConvertibleCoverPhotoResolutionsModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Photo;
    }

    /**
     * Nested images are visited only when visitModel returns true and the child is non-null.
     * afterVisitModel runs in every case, which keeps enter and exit calls paired.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.imageLowres != null) {
                this.imageLowres.accept(visitor);
            }
            if (this.imageHighRes != null) {
                this.imageHighRes.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Creates both child offsets before starting this two-field object, then stores them at slots
     * 0 and 1. initFromFlatBuffer reads those same indexes, so any change to the slot numbers must
     * be made in both methods.
     */
    public int flatten(FlatBufferBuilder builder) {
        int imageLowresOffset = builder.createFlattenable(this.imageLowres);
        int imageHighResOffset = builder.createFlattenable(this.imageHighRes);
        builder.startObject(2);
        builder.addReference(0, imageLowresOffset);
        builder.addReference(1, imageHighResOffset);
        return builder.endObject();
    }

    /**
     * The value i is the position of this object's table in buffer. Slot 0 becomes the low-res
     * model and slot 1 the high-res model, matching flatten.
     */
    public void initFromFlatBuffer(ByteBuffer buffer, int i) {
        this.imageLowres = FlatBuffer.getModel(buffer, i, 0, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
        this.imageHighRes = FlatBuffer.getModel(buffer, i, 1, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
