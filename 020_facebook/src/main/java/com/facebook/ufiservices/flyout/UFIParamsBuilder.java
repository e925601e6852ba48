/*
 * Collects arguments for the UFI fragments into one Android Bundle, each setter writing a single
 * fixed key and returning the builder so calls chain. build() hands back that same Bundle rather
 * than a copy, so setters called afterwards still change it. Code that reads the bundle must use
 * the same key strings.
 */
package com.facebook.ufiservices.flyout;

import android.os.Bundle;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ipc.feed.ProfileListParamType;
import com.google.common.collect.Lists;

import java.util.List;

public class UFIParamsBuilder {
    private Bundle bundle = new Bundle();

    public UFIParamsBuilder setModuleName(AnalyticsTag analyticsTag) {
        // A null tag throws NullPointerException from toString before anything is stored.
        this.bundle.putString("moduleName", analyticsTag.toString());
        return this;
    }

    public UFIParamsBuilder setFeedback(GraphQLFeedback feedback) {
        this.bundle.putParcelable("feedback", feedback);
        return this;
    }

    public UFIParamsBuilder setLoggingParams(FeedbackLoggingParams feedbackLoggingParams) {
        this.bundle.putParcelable("loggingParams", feedbackLoggingParams);
        return this;
    }

    public UFIParamsBuilder setPhotoId(String photoId) {
        this.bundle.putString("photoId", photoId);
        return this;
    }

    public UFIParamsBuilder setFeedbackId(String feedbackId) {
        this.bundle.putString("feedbackId", feedbackId);
        return this;
    }

    public UFIParamsBuilder setShowKeyboard(boolean showKeyboard) {
        this.bundle.putBoolean("showKeyboard", showKeyboard);
        return this;
    }

    public UFIParamsBuilder setShowHeader(boolean showHeader) {
        this.bundle.putBoolean("showHeader", showHeader);
        return this;
    }

    public UFIParamsBuilder setStandalone(boolean standalone) {
        this.bundle.putBoolean("standalone", standalone);
        return this;
    }

    public UFIParamsBuilder setComment(GraphQLComment comment) {
        this.bundle.putParcelable("comment", comment);
        return this;
    }

    public UFIParamsBuilder setProfileList(List<GraphQLActor> profileList) {
        // The list is copied into a new ArrayList, which putParcelableArrayList needs; a null list
        // throws NullPointerException from Lists.newArrayList.
        this.bundle.putParcelableArrayList("profile_list", Lists.newArrayList(profileList));
        return this;
    }

    public UFIParamsBuilder setParamType(ProfileListParamType profileListParamType) {
        // Only the ordinal is stored, so the third constant is saved as 2. Reordering the enum's
        // constants changes what an already built Bundle maps back to.
        this.bundle.putInt("param_type", profileListParamType.ordinal());
        return this;
    }

    public UFIParamsBuilder setTitle(String title) {
        this.bundle.putString("title", title);
        return this;
    }

    public UFIParamsBuilder setGroupId(Long groupId) {
        // A null id leaves the key out entirely rather than storing a value, so a reader falls
        // back on its own default.
        if (groupId != null) {
            this.bundle.putLong("groupId", groupId.longValue());
        }
        return this;
    }

    public UFIParamsBuilder setScrollToBottom(boolean scrollToBottom) {
        this.bundle.putBoolean("scrollToBottom", scrollToBottom);
        return this;
    }

    public UFIParamsBuilder setShowStickerPopover(boolean showStickerPopover) {
        this.bundle.putBoolean("showStickerPopover", showStickerPopover);
        return this;
    }

    public Bundle build() {
        return this.bundle;
    }
}
