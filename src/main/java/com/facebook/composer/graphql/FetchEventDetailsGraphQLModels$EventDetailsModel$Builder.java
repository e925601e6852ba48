package com.facebook.composer.graphql;

import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EventDetailsModel} constructor. Every field starts at its default.
 */
public final class FetchEventDetailsGraphQLModels$EventDetailsModel$Builder {
  @Nullable
  public String name;
  @Nullable
  public FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel parentGroup;
  @Nullable
  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel privacyScope;
}
