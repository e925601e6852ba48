package com.facebook.ipc.composer.intent;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The fragment a composer target's privacy scope is read with: its label and the name of its
 * icon, as FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel
 * holds them.
 */
public final class FetchComposerTargetDataPrivacyScope {
  private FetchComposerTargetDataPrivacyScope() {
  }

  public static final GraphQlFragmentString composerTargetDataPrivacyScopeFieldsFragment() {
    return new GraphQlFragmentString("ComposerTargetDataPrivacyScopeFields", "QueryFragment ComposerTargetDataPrivacyScopeFields : PrivacyScope {label,icon_image{name}}");
  }
}
