/*
 * Declares the read view of the overflow link that follows the item list: a URL, a prompt text and
 * an icon, each of which may be null.
 */
package com.facebook.timeline.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultIconFields;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public abstract interface TimelineInfoReviewGraphQLInterfaces$InfoReviewOverflowLink
  extends Parcelable, GraphQLVisitableModel
{
  @Nullable
  public abstract String getUrl();
  
  @Nullable
  public abstract CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getPrompt();
  
  @Nullable
  public abstract CommonGraphQL2Interfaces$DefaultIconFields getIcon();
}
