/*
 * Model of a photo with a nullable id and a nested image model, filled from a Builder or from a
 * Parcel. In a Parcel the id string comes first and the image follows as a nested Parcelable, and
 * the read order must match the write order. accept passes the visitor on to the image, so a
 * traversal that starts higher in the tree reaches the image through this node.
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

@JsonDeserialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_CoverPhotoModel_PhotoModelDeserializer.class)
@JsonSerialize(using = FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_CoverPhotoModel_PhotoModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel implements FetchGroupInformationGraphQLInterfaces$GroupHeaderInformation$CoverPhoto$Photo, Cloneable {
    /**
     * Parcelable factory: createFromParcel uses the Parcel constructor, and newArray returns an
     * all-null array of the given size.
     */
    public static final Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel> CREATOR = new Parcelable.Creator<FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel>() {
        public final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel createFromParcel(Parcel parcel) {
            return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel(parcel);
        }

        public final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel[] newArray(int size) {
            return new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel[size];
        }
    };
    public int flags = 0;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("image")
    @Nullable
    final FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel$ImageModel image;

    /**
     * Builds from an empty Builder, so id and image take that Builder's defaults.
     */
    private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel() {
        this(new FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel$Builder());
    }

    /**
     * Reads id first and image second, matching writeToParcel. The image's class loader is passed
     * so the nested class can be resolved, and a null image written earlier reads back as null.
     */
    private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel(Parcel parcel) {
        this.id = parcel.readString();
        this.image = (FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel$ImageModel) parcel.readParcelable(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel$ImageModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        // The flags are passed on unchanged to the nested image's own writeToParcel.
        parcel.writeParcelable(this.image, flags);
    }

    /**
     * The copy is shallow: the copy and the original share one image object. Any Throwable is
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
     * Copies the id and image references from the Builder. The image object is shared, not copied.
     */
    private FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel(FetchGroupInformationGraphQLModels$GroupHeaderInformationModel$CoverPhotoModel$PhotoModel$Builder builder) {
        this.id = builder.id;
        this.image = builder.image;
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    /**
     * Returns the deserializer's static field map, which all instances share.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupInformationGraphQLModels_GroupHeaderInformationModel_CoverPhotoModel_PhotoModelDeserializer.fieldsByJsonName;
    }

    /**
     * Always reports Photo.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Photo;
    }

    /**
     * The visitor descends into the image only when visitModel returns true and the image is
     * non-null. Because && short-circuits, a false from visitModel means the image is never
     * examined. afterVisitModel runs in every case.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this) && this.image != null) {
            this.image.accept(visitor);
        }
        visitor.afterVisitModel(this);
    }

    /**
     * Throws the caught Throwable unchanged through an unchecked generic cast, so checked
     * exceptions pass through without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
