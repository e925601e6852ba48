/*
 * Builder for DeleteCommentParams with chained setters; build requires storyId and commentId and
 * passes the builder itself to the DeleteCommentParams constructor.
 */
package com.facebook.api.ufiservices.common;

import com.google.common.base.Preconditions;

public class DeleteCommentParams$Builder {
    public String storyId;
    public String commentId;
    public String sourceSurface;
    public String legacyApiPostId;
    /**
     * The public fields can be assigned directly as well as through the setters.
     */
    public String commentGraphQLId;

    public DeleteCommentParams$Builder setStoryId(final String storyId) {
        this.storyId = storyId;
        return this;
    }

    public DeleteCommentParams$Builder setCommentId(final String commentId) {
        this.commentId = commentId;
        return this;
    }

    public DeleteCommentParams$Builder setLegacyApiPostId(final String legacyApiPostId) {
        this.legacyApiPostId = legacyApiPostId;
        return this;
    }

    public DeleteCommentParams$Builder setCommentGraphQLId(final String commentGraphQLId) {
        this.commentGraphQLId = commentGraphQLId;
        return this;
    }

    public DeleteCommentParams$Builder setSourceSurface(final String sourceSurface) {
        this.sourceSurface = sourceSurface;
        return this;
    }

    public DeleteCommentParams build() {
        // checkNotNull throws NullPointerException if storyId, then commentId, is null;
        // sourceSurface, legacyApiPostId and commentGraphQLId may be left null.
        Preconditions.checkNotNull(this.storyId);
        Preconditions.checkNotNull(this.commentId);
        return new DeleteCommentParams(this);
    }
}
