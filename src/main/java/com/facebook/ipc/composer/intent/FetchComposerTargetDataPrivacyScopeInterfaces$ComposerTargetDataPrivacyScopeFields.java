/*
 * Read-only, parcelable view of a privacy scope with its label and icon image; either getter may
 * return null, so callers must check both.
 */
package com.facebook.ipc.composer.intent;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getLabel();

  @Nullable
  FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields$IconImage getIconImage();
}
