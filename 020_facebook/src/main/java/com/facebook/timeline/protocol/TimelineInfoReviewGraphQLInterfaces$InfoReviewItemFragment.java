/*
 * Declares the read view of one info review item. It extends Parcelable, GraphQLPersistableNode
 * and GraphQLVisitableModel, so items can be parceled, persisted and visited. Every getter except
 * isExpanded may return null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultIconFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment;

import javax.annotation.Nullable;

public abstract interface TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment
  extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel
{
  @Nullable
  public abstract String getId();
  
  @Nullable
  public abstract String getRedirectUrl();
  
  @Nullable
  public abstract String getItemToken();
  
  /**
   * The return type is a primitive boolean, so implementations must produce a value even when
   * is_expanded is absent.
   */
  public abstract boolean isExpanded();
  
  @Nullable
  public abstract CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getTitle();
  
  @Nullable
  public abstract CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getSubtitle();
  
  /**
   * getIcon and getIconImage are separate methods with the same return type.
   */
  @Nullable
  public abstract CommonGraphQL2Interfaces$DefaultIconFields getIcon();
  
  @Nullable
  public abstract ProfileQuestionGraphQLInterfaces$ProfileQuestionFragment getProfileQuestion();

  @Nullable
  CommonGraphQL2Interfaces$DefaultIconFields getIconImage();
}
