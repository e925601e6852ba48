/*
 * Read-only view of the review-needy place card: a title in the default text-with-entities shape
 * and a plain text-with-entities subtitle, either of which may be null.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface ReviewNeedyPlaceCardGraphQLInterfaces$ReviewNeedyPlaceCardQuery$ReviewNeedyPlaceCard extends Parcelable, GraphQLVisitableModel
{

  @Nullable
  public abstract CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getTitle();

  @Nullable
  public abstract GraphQLTextWithEntities getSubtitle();
}
