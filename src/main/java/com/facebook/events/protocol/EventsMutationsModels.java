/*
 * Hands out, through eight static accessors, the Class objects of the mutation answer models, and
 * keeps no state. Each return type carries the model's generic type, so callers get a typed Class
 * without naming the long model class.
 */
package com.facebook.events.protocol;

/**
 * The result classes of the events mutations, one per mutation string.
 */
public final class EventsMutationsModels {
  /**
   * This and the next five accessors return models that hold only the client_mutation_id echoed by
   * their mutation.
   */
  public static Class<EventsMutationsModels$ChangeSubscriptionMutationModel> changeSubscriptionMutationModelType() {
    return EventsMutationsModels$ChangeSubscriptionMutationModel.class;
  }

  public static Class<EventsMutationsModels$EventInviteMutationModel> eventInviteMutationModelType() {
    return EventsMutationsModels$EventInviteMutationModel.class;
  }

  public static Class<EventsMutationsModels$RemoveEventCoreMutationModel> removeEventCoreMutationModelType() {
    return EventsMutationsModels$RemoveEventCoreMutationModel.class;
  }

  public static Class<EventsMutationsModels$RemoveSubscribedEventMutationModel> removeSubscribedEventMutationModelType() {
    return EventsMutationsModels$RemoveSubscribedEventMutationModel.class;
  }

  public static Class<EventsMutationsModels$RemoveSuggestedEventMutationModel> removeSuggestedEventMutationModelType() {
    return EventsMutationsModels$RemoveSuggestedEventMutationModel.class;
  }

  public static Class<EventsMutationsModels$WatchEventMutationModel> watchEventMutationModelType() {
    return EventsMutationsModels$WatchEventMutationModel.class;
  }

  /**
   * This and the next accessor return models whose answer nests the written event, which holds
   * only its id.
   */
  public static Class<EventsMutationsModels$CreateEventCoreMutationFieldsModel> createEventCoreMutationFieldsModelType() {
    return EventsMutationsModels$CreateEventCoreMutationFieldsModel.class;
  }

  public static Class<EventsMutationsModels$EditEventCoreMutationFieldsModel> editEventCoreMutationFieldsModelType() {
    return EventsMutationsModels$EditEventCoreMutationFieldsModel.class;
  }
}
