/*
 * An event's cover as the query returns it: the photo model and a focus, either of which may be
 * null.
 */
package com.facebook.events.protocol;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultVect2Fields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface EventsGraphQLInterfaces$EventCommonFragment$CoverPhoto extends Parcelable, GraphQLVisitableModel {
  @Nullable
  EventsGraphQLInterfaces$EventCommonFragment$CoverPhoto$Photo getPhotoData();

  /**
   * The focus, as a two-component vector.
   */
  @Nullable
  CommonGraphQL2Interfaces$DefaultVect2Fields getFocusData();
}
