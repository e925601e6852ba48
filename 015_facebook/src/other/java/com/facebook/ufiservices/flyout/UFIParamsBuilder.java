/*
 * Collects UFI fragment arguments into one Bundle under fixed string keys, and each setter returns
 * the builder so calls can be chained. build() returns that same Bundle, not a copy, so later
 * setter calls still change a Bundle that has already been handed out.
 */
package com.facebook.ufiservices.flyout;

import android.os.Bundle;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.ufiservices.FeedbackLoggingParams;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ipc.feed.ProfileListParamType;
import com.google.common.collect.Lists;

import java.util.List;

public class UFIParamsBuilder {

  private Bundle bundle;

  public UFIParamsBuilder() {
    bundle = new Bundle();
  }

  public UFIParamsBuilder setModuleName(AnalyticsTag moduleName) {
    // moduleName must be non-null, because only its string form is stored.
    bundle.putString("moduleName", moduleName.toString());

    return this;
  }

  public UFIParamsBuilder setFeedback(GraphQLFeedback feedback) {
    bundle.putParcelable("feedback", feedback);

    return this;
  }

  public UFIParamsBuilder setLoggingParams(FeedbackLoggingParams loggingParams) {
    bundle.putParcelable("loggingParams", loggingParams);

    return this;
  }

  public UFIParamsBuilder setPhotoId(String photoId) {
    bundle.putString("photoId", photoId);

    return this;
  }

  public UFIParamsBuilder setFeedbackId(String feedbackId) {
    bundle.putString("feedbackId", feedbackId);

    return this;
  }

  public UFIParamsBuilder setShowKeyboard(boolean showKeyboard) {
    bundle.putBoolean("showKeyboard", showKeyboard);

    return this;
  }

  public UFIParamsBuilder setStandalone(boolean standalone) {
    bundle.putBoolean("standalone", standalone);

    return this;
  }

  public UFIParamsBuilder setComment(GraphQLComment comment) {
    bundle.putParcelable("comment", comment);

    return this;
  }

  public UFIParamsBuilder setProfileList(List<GraphQLActor> profileList) {
    // Bundle.putParcelableArrayList takes an ArrayList, so any List is copied into a new one
    // first.
    bundle.putParcelableArrayList("profile_list", Lists.newArrayList(profileList));

    return this;
  }

  public UFIParamsBuilder setParamType(ProfileListParamType paramType) {
    // Stores the enum's ordinal, so the reader must map it back using the same constant order.
    // Reordering ProfileListParamType changes the meaning of every stored value.
    bundle.putInt("param_type", paramType.ordinal());

    return this;
  }

  public UFIParamsBuilder setTitle(String title) {
    bundle.putString("title", title);

    return this;
  }

  public Bundle build() {
    return bundle;
  }
}
