/*
 * Holds the story that contains a piece of media: its id, cache id, legacy API story id and an
 * optional privacy scope model. Instances come from a builder, a Parcel or JSON through the
 * annotated generated serializer pair. They convert to and from GraphQLStory, delegating the
 * privacy scope part to the privacy scope model's own conversions. The Parcel order is id, cache
 * id, legacy story id, then privacy scope, and a visitor reaches the privacy scope only when it
 * asks to descend.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel implements PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory, Cloneable {
    /**
     * Android rebuilds instances from a Parcel through this static creator, paired with the Parcel
     * constructor and writeToParcel.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel> CREATOR = new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$1();
    /**
     * Each of the four data fields may be null and is final, set only by the two constructors.
     */
    @JsonProperty("cache_id")
    @Nullable
    final String cacheId;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("legacy_api_story_id")
    @Nullable
    final String legacyApiStoryId;
    @JsonProperty("privacy_scope")
    @Nullable
    final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel privacyScope;
    /**
     * Public and mutable, unlike the data fields; both constructors set it to 0.
     */
    public int flags;

    /**
     * Returns the same object as getPrivacyScope, typed as the interface for callers that only
     * know the interface.
     */
    @Override
    public final PhotosMetadataGraphQLInterfaces$MediaPrivacyAndContainerStory$ContainerStory$PrivacyScope getPrivacyScopeInterface() {
        return getPrivacyScope();
    }

    /**
     * Delegates to the builder constructor with an empty builder, so every field takes the
     * builder's unset value; private, so outside code reaches it only by reflection.
     */
    private PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel() {
        this(new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$Builder());
    }

    /**
     * Copies the three strings as they are, nulls included, but sets the privacy scope only when
     * one is present, converting it with toGraphQLPrivacyScope.
     */
    @Override
    @Deprecated
    public final GraphQLStory toGraphQLStory() {
        GraphQLStory$Builder newBuilder = new GraphQLStory$Builder();
        newBuilder.setId(this.id);
        newBuilder.setCacheId(this.cacheId);
        newBuilder.setLegacyApiStoryId(this.legacyApiStoryId);
        if (this.privacyScope != null) {
            newBuilder.setPrivacyScope(this.privacyScope.toGraphQLPrivacyScope());
        }
        return newBuilder.build();
    }

    /**
     * Returns null for null input; otherwise copies the three ids and passes the story's privacy
     * scope to fromGraphQLPrivacyScope, which itself maps null to null.
     */
    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel fromGraphQLStory(@Nullable GraphQLStory graphQLStory) {
        if (graphQLStory == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$Builder().setId(graphQLStory.getId()).setCacheId(graphQLStory.getCacheId()).setLegacyApiStoryId(graphQLStory.getLegacyApiStoryId()).setPrivacyScope(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel.fromGraphQLPrivacyScope(graphQLStory.getPrivacyScope())).build();
    }

    @Nullable
    public final PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel getPrivacyScope() {
        return this.privacyScope;
    }

    /**
     * Reads in writeToParcel's order: id, cache id, legacy story id, privacy scope. All three are
     * strings, so swapping two reads would put one id silently into another field instead of
     * failing.
     */
    PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel(Parcel parcel) {
        this.flags = 0;
        this.id = parcel.readString();
        this.cacheId = parcel.readString();
        this.legacyApiStoryId = parcel.readString();
        // A privacy scope written as null comes back as null; the scope class's loader lets
        // Android find its creator.
        this.privacyScope = (PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel) parcel.readParcelable(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel.class.getClassLoader());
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
        // writeString accepts null and readString gives it back as null, so missing ids survive
        // the round trip.
        parcel.writeString(this.id);
        parcel.writeString(this.cacheId);
        parcel.writeString(this.legacyApiStoryId);
        parcel.writeParcelable(this.privacyScope, i);
    }

    /**
     * Shallow copy from Object.clone: the strings and the privacy scope object are shared with the
     * clone, and any throwable is rethrown unchanged.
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
     * Takes each value from the builder once; the builder is not kept, so changing it afterwards
     * leaves this instance as it was.
     */
    PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$Builder builder) {
        this.flags = 0;
        this.id = builder.id;
        this.cacheId = builder.cacheId;
        this.legacyApiStoryId = builder.legacyApiStoryId;
        this.privacyScope = builder.privacyScope;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    /**
     * The map is a static field of the deserializer, shared by every instance.
     */
    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModelDeserializer.jsonFields;
    }

    /**
     * Overrides the interface's type query and reports Story for this model.
     */
    @Override
    public final GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Story;
    }

    /**
     * Descends into a non-null privacy scope only when visitModel returns true, which in turn may
     * reach its icon image; afterVisitModel always runs last for this model.
     */
    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.privacyScope != null) {
                this.privacyScope.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable is thrown unchanged; callers write
        // throw rethrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
