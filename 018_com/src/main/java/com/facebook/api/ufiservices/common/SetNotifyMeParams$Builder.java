/*
 * Builder for SetNotifyMeParams that keeps six private values behind getters and chained setters;
 * build hands the builder to the SetNotifyMeParams constructor without checking any field. The
 * no-argument constructor is package-private, so only code in this package can start an empty
 * builder. The private constructor copies every value from an existing SetNotifyMeParams.
 */
package com.facebook.api.ufiservices.common;

public class SetNotifyMeParams$Builder {
    private String storyId;
    private String commentId;
    private String sourceSurface;
    /**
     * notifyEnabled is a primitive, so it is false until setNotifyEnabled is called.
     */
    private boolean notifyEnabled;
    private String subscriptionType;
    private String legacyApiPostId;

    SetNotifyMeParams$Builder() {
    }

    /**
     * Reads the six fields of params directly; a null params throws NullPointerException on the
     * first read.
     */
    private SetNotifyMeParams$Builder(final SetNotifyMeParams params) {
        this.storyId = params.storyId;
        this.commentId = params.commentId;
        this.sourceSurface = params.sourceSurface;
        this.notifyEnabled = params.notifyEnabled;
        this.subscriptionType = params.subscriptionType;
        this.legacyApiPostId = params.legacyApiPostId;
    }

    public String getLegacyApiPostId() {
        return legacyApiPostId;
    }

    public SetNotifyMeParams$Builder setLegacyApiPostId(final String legacyApiPostId) {
        this.legacyApiPostId = legacyApiPostId;
        return this;
    }

    public String getSubscriptionType() {
        return subscriptionType;
    }

    public SetNotifyMeParams$Builder setSubscriptionType(final String subscriptionType) {
        this.subscriptionType = subscriptionType;
        return this;
    }

    public SetNotifyMeParams$Builder setNotifyEnabled(final boolean notifyEnabled) {
        this.notifyEnabled = notifyEnabled;
        return this;
    }

    public boolean isNotifyEnabled() {
        return this.notifyEnabled;
    }

    public SetNotifyMeParams$Builder setStoryId(final String storyId) {
        this.storyId = storyId;
        return this;
    }

    public String getStoryId() {
        return this.storyId;
    }

    public String getCommentId() {
        return this.commentId;
    }

    public SetNotifyMeParams$Builder setCommentId(final String commentId) {
        this.commentId = commentId;
        return this;
    }

    public SetNotifyMeParams$Builder setSourceSurface(final String sourceSurface) {
        this.sourceSurface = sourceSurface;
        return this;
    }

    public String getSourceSurface() {
        return this.sourceSurface;
    }

    /**
     * No value is checked here, so any string field may still be null in the built params.
     */
    public SetNotifyMeParams build() {
        return new SetNotifyMeParams(this);
    }
}
