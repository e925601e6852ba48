/*
 * Defines a profile details model that can be parcelled and visited, and that exposes the default
 * audience for posts on the profile.
 */
package com.facebook.composer.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;

import javax.annotation.Nullable;

public interface FetchProfileDetailsGraphQLInterfaces$ProfileDetails extends Parcelable, GraphQLVisitableModel {
  /** Who sees what is posted on the profile, by default. */
  @Nullable
  FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel getPostedItemPrivacyScope();
}
