/*
 * Model of a cover photo that wraps a single nullable photo model. That photo in turn holds an
 * image, giving the chain cover photo, photo, image. It is filled from a Builder or from a Parcel,
 * where its only content is the nested photo written as a Parcelable. accept walks down this chain
 * one level at a time.
 */
package com.facebook.groups.feed.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_CoverPhotoModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_CoverPhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel implements FetchGroupInformationGraphQLInterfaces$GroupHeaderInformation$CoverPhoto, Cloneable {
    /**
     * Parcelable factory: createFromParcel uses the Parcel constructor, and newArray returns an
     * all-null array of the given size.
     */
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel> CREATOR = new Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel>() {
        public final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel createFromParcel(Parcel parcel) {
            return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel(parcel);
        }

        public final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel[] newArray(int size) {
            return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel[size];
        }
    };
    public int flags = 0;
    @JsonProperty("photo")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel photo;

    /**
     * Takes its photo from an empty Builder, so the value is that Builder's default.
     */
    private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel() {
        this(new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$Builder());
    }

    /**
     * Reads back the one Parcelable that writeToParcel writes. The photo class's loader is passed
     * so the nested type can be resolved, and null comes back as null.
     */
    private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel(Parcel parcel) {
        this.photo = (FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel) parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags are passed on to the photo, which passes them on again to its image.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.photo, flags);
    }

    /**
     * The copy is shallow, so the copy and the original share one photo object. Any Throwable is
     * thrown again unchanged through rethrow$.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Copies the photo reference from the Builder without copying the photo object itself.
     */
    private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$Builder builder) {
        this.photo = builder.photo;
    }

    /**
     * Returns the deserializer's static field map, which all instances share.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_CoverPhotoModelDeserializer.fieldsByJsonName;
    }

    /**
     * Reports FocusedPhoto, not Photo. The nested photo model reports Photo.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.FocusedPhoto;
    }

    /**
     * The visitor descends into the photo only when visitModel returns true and the photo is
     * non-null. The photo then decides the same way about its image. afterVisitModel runs in
     * either case.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.photo != null) {
            this.photo.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    /**
     * The unchecked cast lets the caught Throwable, even a checked one, be thrown unchanged and
     * undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
