package com.facebook.events.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultVect2FieldsModel;

/**
 * Values for a new CoverPhotoModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$Builder {
  EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel$PhotoModel photo;
  CommonGraphQL2Models$DefaultVect2FieldsModel focus;
}
