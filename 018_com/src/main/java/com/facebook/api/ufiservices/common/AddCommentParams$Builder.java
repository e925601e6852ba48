/*
 * Mutable builder for AddCommentParams: each chained setter stores one value and returns the
 * builder, and build checks the required ids before handing the builder itself to the
 * AddCommentParams constructor. The fields are public, so they can also be set directly. The
 * private and silent flags are held as strings rather than booleans and start as "false".
 */
package com.facebook.api.ufiservices.common;

import com.facebook.graphql.model.GraphQLComment;
import com.google.common.base.Preconditions;

public class AddCommentParams$Builder {
    public String storyId;
    public String targetId;
    public String feedbackId;
    public String contextName;
    public GraphQLComment comment;
    public FeedbackLoggingParams loggingParams;
    public String extraInfo;
    /**
     * isPrivate and isSilent are text flags; setIsPrivate and setIsSilent accept any string,
     * including null, with no check.
     */
    public String isPrivate;
    public String isSilent;
    public String sourceSurface;
    public String legacyApiPostId;
    public String attachedPhotoId;
    public String text;
    public String requestId;

    public AddCommentParams$Builder() {
        // Boolean.toString(false) gives "false", so a builder whose flags are never set still
        // carries both as "false".
        this.isPrivate = Boolean.toString(false);
        this.isSilent = Boolean.toString(false);
    }

    public AddCommentParams$Builder setStoryId(final String storyId) {
        this.storyId = storyId;
        return this;
    }

    public AddCommentParams$Builder setTargetId(final String targetId) {
        this.targetId = targetId;
        return this;
    }

    public AddCommentParams$Builder setFeedbackId(final String feedbackId) {
        this.feedbackId = feedbackId;
        return this;
    }

    public AddCommentParams$Builder setComment(final GraphQLComment comment) {
        this.comment = comment;
        return this;
    }

    public AddCommentParams$Builder setLoggingParams(final FeedbackLoggingParams loggingParams) {
        this.loggingParams = loggingParams;
        return this;
    }

    public AddCommentParams$Builder setContextName(final String contextName) {
        this.contextName = contextName;
        return this;
    }

    public AddCommentParams$Builder setExtraInfo(final String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public AddCommentParams$Builder setIsSilent(final String isSilent) {
        this.isSilent = isSilent;
        return this;
    }

    public AddCommentParams$Builder setIsPrivate(final String isPrivate) {
        this.isPrivate = isPrivate;
        return this;
    }

    public AddCommentParams$Builder setLegacyApiPostId(final String legacyApiPostId) {
        this.legacyApiPostId = legacyApiPostId;
        return this;
    }

    public AddCommentParams$Builder setAttachedPhotoId(final String attachedPhotoId) {
        this.attachedPhotoId = attachedPhotoId;
        return this;
    }

    public AddCommentParams$Builder setText(final String text) {
        this.text = text;
        return this;
    }

    public AddCommentParams$Builder setRequestId(final String requestId) {
        this.requestId = requestId;
        return this;
    }

    public AddCommentParams$Builder setSourceSurface(final String sourceSurface) {
        this.sourceSurface = sourceSurface;
        return this;
    }

    public AddCommentParams build() {
        // Only storyId, targetId, feedbackId and contextName are required; checkNotNull throws
        // NullPointerException for the first of them that is null, in this order. Every other
        // field may stay null.
        Preconditions.checkNotNull(this.storyId);
        Preconditions.checkNotNull(this.targetId);
        Preconditions.checkNotNull(this.feedbackId);
        Preconditions.checkNotNull(this.contextName);
        // build does not reset the fields, so calling it again after more setter calls builds a
        // second params object from the updated values.
        return new AddCommentParams(this);
    }
}
