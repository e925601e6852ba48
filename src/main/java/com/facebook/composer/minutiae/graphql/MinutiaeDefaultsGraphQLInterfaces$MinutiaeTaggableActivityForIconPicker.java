/*
 * Read-only view of an activity as the icon picker reads it: its title, legacyApiId, present
 * participle and prompt, each of which may be null.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivityForIconPicker extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getTitle();

  @Nullable
  String getLegacyApiId();

  @Nullable
  String getPresentParticiple();

  @Nullable
  String getPrompt();
}
