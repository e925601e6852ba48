/*
 * Collects a container story's three string ids and its privacy scope model through chained
 * setters. It then passes itself to the container story model's builder constructor in build.
 */
package com.facebook.photos.data.protocol;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$Builder {
    /**
     * The three ids are independent strings; none is derived from another here, and each may stay
     * null.
     */
    public String id;
    public String cacheId;
    public String legacyApiStoryId;
    /**
     * This privacy scope is a separate type from the top-level one on
     * MediaPrivacyAndContainerStoryModel, although both builders carry the same two fields.
     */
    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel privacyScope;


    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$Builder setCacheId(String cacheId) {
        this.cacheId = cacheId;
        return this;
    }

    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$Builder setLegacyApiStoryId(String legacyApiStoryId) {
        this.legacyApiStoryId = legacyApiStoryId;
        return this;
    }

    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$Builder setPrivacyScope(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel privacyScope) {
        this.privacyScope = privacyScope;
        return this;
    }

    /**
     * The setters may be called in any order; any left uncalled leave their field null.
     */
    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel build() {
        return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel(this);
    }
}
