/*
 * Read-only, parcelable view of a privacy scope's icon image, exposing only its name, which may be
 * null.
 */
package com.facebook.ipc.composer.intent;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchComposerTargetDataPrivacyScopeInterfaces$ComposerTargetDataPrivacyScopeFields$IconImage extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getName();
}
