/*
 * Accumulates the fields of a ContentAppAttribution through chained setters and passes itself to
 * the ContentAppAttribution constructor in build(). copyFrom() seeds every field from an existing
 * attribution, so a caller can overwrite a few fields and rebuild;
 * ContentAppAttributionFactory.updateFromAppInfo works that way. Until set, the string fields are
 * null, the app-scoped ID map is empty and the visibility hides every part.
 */
package com.facebook.messaging.model.attribution;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

public class ContentAppAttributionBuilder {
    private String mAttachmentFbid;

    private String mAppId;

    private String mName;

    private String mAppSignature;

    private String mPackageName;

    private String mMetadata;

    /**
     * Starts as an empty map rather than null, and setAppScopedIds only ever stores an
     * ImmutableMap, so getAppScopedIds() never returns null.
     */
    private ImmutableMap<String, String> mAppScopedIds = ImmutableMap.of();

    /**
     * Defaults to everything hidden, so an attribution built without setVisibility(), as
     * fromIntent() in the factory does, shows none of its parts.
     */
    private AttributionVisibility mVisibility = AttributionVisibility.newBuilder()
                    .hideAll().build();

    ContentAppAttributionBuilder() {
    }

    /**
     * Overwrites all eight fields from value, so call it before any other setter; values set
     * earlier are lost. value must not be null, since its fields are read directly.
     */
    public final ContentAppAttributionBuilder copyFrom(final ContentAppAttribution value) {
        return this
            .setAttachmentFbid(value.attachmentFbid)
            .setAppId(value.appId)
            .setName(value.name)
            .setAppSignature(value.appSignature)
            .setPackageName(value.packageName)
            .setMetadata(value.metadata)
            .setAppScopedIds(value.appScopedIds)
            .setVisibility(value.visibility);
    }

    public final ContentAppAttributionBuilder setAttachmentFbid(String value) {
        mAttachmentFbid = value;
        return this;
    }

    public final String getAttachmentFbid() {
        return mAttachmentFbid;
    }

    public final ContentAppAttributionBuilder setAppId(String value) {
        mAppId = value;
        return this;
    }

    public final String getAppId() {
        return mAppId;
    }

    public final ContentAppAttributionBuilder setName(String value) {
        mName = value;
        return this;
    }

    public final String getName() {
        return mName;
    }

    public final ContentAppAttributionBuilder setAppSignature(String value) {
        mAppSignature = value;
        return this;
    }

    public final String getAppSignature() {
        return mAppSignature;
    }

    public final ContentAppAttributionBuilder setPackageName(String value) {
        mPackageName = value;
        return this;
    }

    public final String getPackageName() {
        return mPackageName;
    }

    public final ContentAppAttributionBuilder setMetadata(String value) {
        mMetadata = value;
        return this;
    }

    public final String getMetadata() {
        return mMetadata;
    }

    public final ContentAppAttributionBuilder setAppScopedIds(
        Map<String, String> ids) {
         // ImmutableMap.copyOf takes a snapshot, so later changes to the caller's map do not reach
         // this builder; a null map, key or value makes it throw NullPointerException.
         mAppScopedIds = ImmutableMap.copyOf(ids);
        return this;
    }

    public final ImmutableMap<String, String> getAppScopedIds() {
        return mAppScopedIds;
    }

    public final ContentAppAttributionBuilder setVisibility(AttributionVisibility visibility) {
        // Not checked for null; a null here replaces the hide-all default.
        mVisibility = visibility;
        return this;
    }

    public final AttributionVisibility getVisibility() {
        return mVisibility;
    }

    /**
     * Creates an instance of ContentAppAttribution based on this builder's parameters.
     */
    public final ContentAppAttribution build() {
        return new ContentAppAttribution(this);
    }
}
