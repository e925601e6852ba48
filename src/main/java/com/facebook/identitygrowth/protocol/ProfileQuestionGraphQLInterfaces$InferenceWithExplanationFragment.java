/*
 * One inference about a profile field: a prompt for adding it, an explanation and the inferred
 * page. Both texts use the shared DefaultTextWithEntitiesFields shape, and each part may be null.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment extends Parcelable, GraphQLVisitableModel {
  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getPromptAddToCategory();

  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getExplanation();

  @Nullable
  ProfileQuestionGraphQLInterfaces$InferenceWithExplanationFragment$Page getPage();
}
