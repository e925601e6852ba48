/*
 * Collects six package-private values, from id and name to a privacy scope, that same-package code
 * assigns directly; with no methods or initializers, any field left unset keeps its Java default,
 * null for references and false for canViewerPost.
 */
package com.facebook.events.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;

/**
 * Values for a new EventUserWithBirthdayFragmentModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$EventUserWithBirthdayFragmentModel$Builder {
  String id;
  String name;
  boolean canViewerPost;
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
  EventsGraphQLModels$EventUserWithBirthdayFragmentModel$BirthdateModel birthdate;
  FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
}
