package com.facebook.composer.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProfileDetailsModel} constructor. Every field starts at its default.
 */
public final class FetchProfileDetailsGraphQLModels$ProfileDetailsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String name;
  @Nullable
  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;
}
