package com.facebook.groups.protocol;

import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PostedItemPrivacyScopeModel} constructor. Every field starts at its default.
 */
public final class FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel$Builder {
  @Nullable
  public String label;
  @Nullable
  public String description;
  @Nullable
  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel iconImage;
}
