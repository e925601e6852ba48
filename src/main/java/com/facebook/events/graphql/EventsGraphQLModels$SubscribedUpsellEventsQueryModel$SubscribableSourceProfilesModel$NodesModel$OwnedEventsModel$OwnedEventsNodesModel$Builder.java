/*
 * Holds the values for an owned-events node as package-private fields with no methods, and code in
 * this package fills them directly. It declares the same fields as the subscribed-events node
 * builder, except that suggestedEventContextSentence takes the place of
 * eventViewerSubscribedSourceProfiles. Until assigned, references stay null, the boolean flags
 * stay false and creationTime stays 0.
 */
package com.facebook.events.graphql;

import com.facebook.api.graphql.SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel;
import com.facebook.graphql.enums.GraphQLConnectionStyle;
import com.facebook.graphql.enums.GraphQLEventActionStyle;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLEventPrivacyType;
import com.facebook.graphql.enums.GraphQLEventType;
import com.facebook.graphql.enums.GraphQLEventVisibility;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.google.common.collect.ImmutableList;

/**
 * Values for a new OwnedEventsNodesModel; the model copies each field as it stands.
 */
public final class EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel$Builder {
  GraphQLObjectType graphqlObjectType;
  EventsGraphQLModels$EventPlaceModel eventPlace;
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
  EventsGraphQLModels$EventBaseFragmentModel$TimeRangeModel timeRange;
  EventsGraphQLModels$EventCommonFragmentModel$CoverPhotoModel coverPhoto;
  EventsGraphQLModels$EventCommonFragmentModel$EventHostsModel eventHosts;
  CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel eventDescription;
  EventsGraphQLModels$EventViewerCapabilityModel eventViewerCapability;
  /**
   * Null until assigned rather than an empty list; Guava's ImmutableList rejects null elements, so
   * any list set here holds none.
   */
  ImmutableList<EventsGraphQLModels$UserInEventFragmentModel> viewerInviters;
  SaveDefaultsGraphQLModels$SavableTimelineAppCollectionModel savedCollection;
  EventsGraphQLModels$EventCommonFragmentModel$CreatedForGroupModel createdForGroup;
  EventsGraphQLModels$EventCommonFragmentModel$ParentGroupModel parentGroup;
  EventsGraphQLModels$EventCommonFragmentModel$FriendEventMaybesFirst5Model friendEventMaybesFirst5;
  EventsGraphQLModels$EventCommonFragmentModel$FriendEventMembersFirst5Model friendEventMembersFirst5;
  EventsGraphQLModels$EventCommonFragmentModel$EventCategoryLabelModel eventCategoryLabel;
  EventsGraphQLModels$EventCommonFragmentModel$EventCreatorModel eventCreator;
  /**
   * Holds a model whose only data is a nullable text string, so both this field and that model's
   * text may be null.
   */
  EventsGraphQLModels$SubscribedUpsellEventsQueryModel$SubscribableSourceProfilesModel$NodesModel$OwnedEventsModel$OwnedEventsNodesModel$SuggestedEventContextSentenceModel suggestedEventContextSentence;
  GraphQLEventType eventType;
  GraphQLEventGuestStatus viewerGuestStatus;
  String url;
  GraphQLEventVisibility eventVisibility;
  boolean canGuestsInviteFriends;
  boolean isPrivacyLocked;
  GraphQLEventPrivacyType eventPrivacyType;
  GraphQLConnectionStyle connectionStyle;
  GraphQLEventActionStyle actionStyle;
  boolean isScheduled;
  /**
   * Defaults to 0 when unset, and there is no separate marker for a missing value.
   */
  long creationTime;
  boolean isCanceled;
  String id;
  GraphQLSavedState viewerSavedState;
  String name;
  /**
   * Like the other boolean flags, this is false when never assigned.
   */
  boolean isAllDay;
}
