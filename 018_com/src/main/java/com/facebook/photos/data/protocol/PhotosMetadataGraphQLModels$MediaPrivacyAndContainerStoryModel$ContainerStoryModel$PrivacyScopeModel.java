/*
 * Holds a privacy scope nested in a container story: a flag for whether the viewer can edit it and
 * an optional icon image model. Instances are built from a builder, rebuilt from a Parcel, or read
 * and written as JSON by the annotated generated deserializer and serializer. They convert to and
 * from the GraphQLPrivacyScope graph model, and the icon image part is handed to the icon model's
 * own conversions. Parcel writing and reading must keep the same field order, and a visitor
 * reaches the icon image only when it asks to descend.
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

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModel_PrivacyScopeModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModel_PrivacyScopeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel implements PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory$PrivacyScope, Cloneable {
    /**
     * Android rebuilds instances from a Parcel through this static creator, which pairs with the
     * Parcel constructor and with writeToParcel below.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel> CREATOR = new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$1();
    /**
     * The data fields are final and set only in the two constructors, so a built instance never
     * changes them; only flags stays writable.
     */
    @JsonProperty("can_viewer_edit")
    final boolean canViewerEdit;
    @JsonProperty("icon_image")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel iconImage;
    /**
     * Public and mutable, unlike the data fields; both constructors start it at 0.
     */
    public int flags;

    /**
     * Returns the same object as getIconImage, typed as the interface so code that only knows the
     * interface can still reach the icon image.
     */
    @Override
    public final PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory$PrivacyScope$IconImage getIconImageInterface() {
        return getIconImage();
    }

    /**
     * Builds from a fresh, empty builder, so each field takes the builder's unset value; being
     * private, outside code can reach it only through reflection.
     */
    private PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel() {
        this(new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$Builder());
    }

    /**
     * Copies the edit flag, and converts the icon image only when one is present, so a null icon
     * leaves the builder's icon unset instead of passing a converted null.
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
     * Returns null for null input; otherwise copies isCanViewerEdit, converts the nested icon
     * through the icon model's fromGraphQLImage, and builds the model.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel fromGraphQLPrivacyScope(@Nullable GraphQLPrivacyScope graphQLPrivacyScope) {
        if (graphQLPrivacyScope == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$Builder().setCanViewerEdit(graphQLPrivacyScope.isCanViewerEdit()).setIconImage(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel.fromGraphQLImage(graphQLPrivacyScope.getIconImage())).build();
    }

    @Override
    public final boolean getCanViewerEdit() {
        return this.canViewerEdit;
    }

    @Nullable
    public final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel getIconImage() {
        return this.iconImage;
    }

    /**
     * Reads in exactly the order writeToParcel writes: one byte, then the icon image. Only a byte
     * equal to 1 gives true, so 0 or any other value reads as false.
     */
    PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel(Parcel parcel) {
        this.flags = 0;
        this.canViewerEdit = parcel.readByte() == (byte) 1;
        // readParcelable gives back null where writeParcelable was given null, so a missing icon
        // survives the round trip; the icon class's loader lets Android find its creator.
        this.iconImage = (PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel.class.getClassLoader());
    }

    /**
     * Returns 0 because nothing written here carries file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The boolean goes out as byte 1 or 0 to match the == 1 test in the Parcel constructor.
        parcel.writeByte((byte) (this.canViewerEdit ? 1 : 0));
        parcel.writeParcelable(this.iconImage, i);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same icon image object; any
     * throwable is rethrown unchanged, so clone declares no checked exception.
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
     * Copies the builder's values once and keeps no reference to the builder, so later setter
     * calls on it do not reach this instance.
     */
    PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$Builder builder) {
        this.flags = 0;
        this.canViewerEdit = builder.canViewerEdit;
        this.iconImage = builder.iconImage;
    }

    /**
     * Returns the deserializer's static field map, the same object for every instance, so a change
     * to it would reach all of them.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModel_PrivacyScopeModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.PrivacyScope;
    }

    /**
     * Visits this model first and descends into a non-null icon image only when visitModel returns
     * true; afterVisitModel runs either way, so each visit is closed even when children are
     * skipped.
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
        // The cast is unchecked and erased, so the original throwable leaves as it is; T is
        // inferred as RuntimeException at the call, and the return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
