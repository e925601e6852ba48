/*
 * A selectable answer option, with a nullable string id and a nullable prompt in the shared
 * DefaultTextWithEntitiesFields shape.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface ProfileQuestionGraphQLInterfaces$OptionNodeFragment extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getOptionId();

  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getOptionPrompt();
}
