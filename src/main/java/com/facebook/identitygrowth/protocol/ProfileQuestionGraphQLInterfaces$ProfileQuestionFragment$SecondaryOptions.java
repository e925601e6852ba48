/*
 * Secondary answer options of a profile question: a nullable prompt for the list, and a nullable
 * list of edges that each wrap one option fragment.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$SecondaryOptions extends Parcelable, GraphQLVisitableModel {
  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getListPromptFields();

  @Nullable
  ImmutableList<? extends ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment$SecondaryOptions$Edges> getEdges();
}
