/*
 * Holds a media item's privacy scope and container story as a value that Jackson reads and writes
 * through the annotated deserializer and serializer, and that Android can pass between components
 * as a Parcelable. Instances come from a builder, from a Parcel through CREATOR, or from the
 * private no-argument constructor, which hands a fresh builder to the builder constructor. The
 * three data fields are final and set once, so only cacheFlags can change afterwards. Visitors see
 * this model first, then each non-null child, and afterVisitModel is called last in every case.
 */
package com.facebook.photos.data.protocol;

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

@AutoGenJsonDeserializer
@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModelDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModelSerializer.class)
public final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel implements PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory, Cloneable {
    /**
     * Android looks up this public static field by the exact name CREATOR when it unmarshals the
     * class from a Parcel.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel> CREATOR = new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$1();
    /**
     * Public and not final, unlike the data fields, so it can be changed after construction. Both
     * constructors start it at zero, and clone carries over its current value.
     */
    public int cacheFlags;
    @JsonProperty("container_story")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel containerStory;
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("privacy_scope")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel privacyScope;

    @Override
    public PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$PrivacyScope getPrivacyScopeInterface() {
        return getPrivacyScope();
    }

    @Override
    public PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory getContainerStoryInterface() {
        return getContainerStory();
    }

    private PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel() {
        this(new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$Builder());
    }

    @Nullable
    public final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel getPrivacyScope() {
        return this.privacyScope;
    }

    @Nullable
    public final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel getContainerStory() {
        return this.containerStory;
    }

    /**
     * Reads in the same order that writeToParcel writes: object type, privacy scope, container
     * story. Reordering either side alone would give each field the wrong value. Each read passes
     * the class loader of the expected class so the nested Parcelable can be found, and a null
     * written by writeToParcel comes back as null.
     */
    PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel(Parcel parcel) {
        this.cacheFlags = 0;
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.privacyScope = (PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$PrivacyScopeModel.class.getClassLoader());
        this.containerStory = (PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel.class.getClassLoader());
    }

    /**
     * Zero means the Parcel holds no special objects such as file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeParcelable(this.privacyScope, i);
        parcel.writeParcelable(this.containerStory, i);
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same child models and object
     * type. Any throwable is passed to rethrow$ without being wrapped.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Copies the builder's references as they are, with no defaults, so an unset child stays null
     * and its getter returns null.
     */
    private PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$Builder builder) {
        this.cacheFlags = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.privacyScope = builder.privacyScope;
        this.containerStory = builder.containerStory;
    }

    /**
     * Returns the deserializer's static map, which is the same object for every instance.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Media;
    }

    /**
     * Children are visited only when visitModel returns true, with the privacy scope before the
     * container story. For example, a visitor that returns false gets visitModel(this) and then
     * afterVisitModel(this), and neither child is visited.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.privacyScope != null) {
                this.privacyScope.accept(graphQLModelVisitor);
            }
            if (this.containerStory != null) {
                this.containerStory.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
