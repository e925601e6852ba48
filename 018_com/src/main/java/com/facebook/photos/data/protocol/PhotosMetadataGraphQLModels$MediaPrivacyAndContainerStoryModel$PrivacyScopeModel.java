/*
 * Holds a media item's privacy scope: whether the viewer can edit it and an optional icon image
 * model. It is built from a builder, a Parcel or JSON, and converts to and from
 * GraphQLPrivacyScope, handing the icon part to the icon image model's conversions. The Parcel
 * constructor must read the edit byte and then the icon in the order writeToParcel writes them,
 * and a visitor reaches the icon only when visitModel allows it.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLPrivacyScope$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_PrivacyScopeModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_PrivacyScopeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel implements PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$PrivacyScope, Cloneable {
    /**
     * Android rebuilds instances from a Parcel through this static creator, paired with the Parcel
     * constructor and writeToParcel.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel> CREATOR = new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$1();
    /**
     * Both data fields are final and assigned only in the constructors, so an instance keeps them
     * for life; flags is the one writable field.
     */
    @JsonProperty("can_viewer_edit")
    final boolean canViewerEdit;
    @JsonProperty("icon_image")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel iconImage;
    /**
     * Public and mutable; both constructors start it at 0.
     */
    public int flags;

    /**
     * Returns the same object as getIconImage, typed as the interface for callers that only know
     * the interface.
     */
    @Override
    public final PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$PrivacyScope$IconImage getIconImageInterface() {
        return getIconImage();
    }

    /**
     * Builds from an empty builder, so both fields take the builder's unset values; private, so
     * outside code reaches it only by reflection.
     */
    private PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel() {
        this(new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$Builder());
    }

    /**
     * Always copies the edit flag; converts and sets the icon only when one is present, leaving it
     * unset on the builder otherwise.
     */
    @Deprecated
    public final GraphQLPrivacyScope toGraphQLPrivacyScope() {
        GraphQLPrivacyScope$Builder builder = new GraphQLPrivacyScope$Builder();
        builder.setCanViewerEdit(this.canViewerEdit);
        if (this.iconImage != null) {
            builder.setIconImage(this.iconImage.toGraphQLImage());
        }
        return builder.build();
    }

    /**
     * Returns null for null input; the icon goes through fromGraphQLImage, which also maps null to
     * null, so a scope without an icon gives a model whose icon is null.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel fromGraphQLPrivacyScope(@Nullable GraphQLPrivacyScope graphQLPrivacyScope) {
        if (graphQLPrivacyScope == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$Builder().setCanViewerEdit(graphQLPrivacyScope.isCanViewerEdit()).setIconImage(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel.fromGraphQLImage(graphQLPrivacyScope.getIconImage())).build();
    }

    @Override
    public final boolean getCanViewerEdit() {
        return this.canViewerEdit;
    }

    @Nullable
    public final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel getIconImage() {
        return this.iconImage;
    }

    /**
     * Mirrors writeToParcel: a byte first, then the icon. The byte must equal 1 to read as true,
     * so a 0 written for false reads back as false.
     */
    PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel(Parcel parcel) {
        this.flags = 0;
        this.canViewerEdit = parcel.readByte() == (byte) 1;
        // A null icon written by writeParcelable comes back as null; the icon class's loader lets
        // Android find its creator.
        this.iconImage = (PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$IconImageModel.class.getClassLoader());
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the flag as byte 1 for true and 0 for false, matching the == 1 check when
        // reading.
        parcel.writeByte((byte) (this.canViewerEdit ? 1 : 0));
        parcel.writeParcelable(this.iconImage, i);
    }

    /**
     * Object.clone copies shallowly, so the clone and the original share one icon image object;
     * any throwable is rethrown unchanged.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Takes each builder value once and keeps no reference to the builder, so later builder
     * changes do not reach this instance.
     */
    PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel$Builder builder) {
        this.flags = 0;
        this.canViewerEdit = builder.canViewerEdit;
        this.iconImage = builder.iconImage;
    }

    /**
     * Returns the deserializer's static map, shared by every instance.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_PrivacyScopeModelDeserializer.jsonFields;
    }

    /**
     * Reports PrivacyScope as this model's GraphQL object type.
     */
    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PrivacyScope;
    }

    /**
     * A false result from visitModel skips the icon image; afterVisitModel runs in both cases,
     * after any icon visit has finished.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.iconImage != null) {
                this.iconImage.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable as it is; at the call site T is inferred
        // as RuntimeException, so no throws clause is needed.
        throw (T) thrown;
    }
}
