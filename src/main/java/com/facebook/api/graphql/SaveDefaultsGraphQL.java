/*
 * Supplies GraphQL query fragments for saved-state fields as GraphQlFragmentString objects, each
 * pairing a fragment name with its query text. The fragments refer to one another by @Name.
 * SavableTargetFields pulls in DefaultSavableObjectExtraFields, which pulls in
 * SavableTimelineAppCollectionExtraFields, which in turn pulls in SavableTimelineAppCollection.
 */
package com.facebook.api.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;

/**
 * The save fragments (SaveDefaultsGraphQLModels are read from them).
 */
public final class SaveDefaultsGraphQL {
  /**
   * Private so the class, which holds only static factories, cannot be instantiated.
   */
  private SaveDefaultsGraphQL() {
  }

  /**
   * Each call builds a new object. The first argument matches the name that follows QueryFragment
   * in the text.
   */
  public static final GraphQlFragmentString defaultSavableObjectExtraFieldsFragment() {
    return new GraphQlFragmentString("DefaultSavableObjectExtraFields", "QueryFragment DefaultSavableObjectExtraFields : Node {__type__{name},id,has_viewer_saved,viewer_saved_state,saved_collection{@SavableTimelineAppCollectionExtraFields}}");
  }

  /**
   * Same selection as the extra-fields fragment, except that saved_collection uses
   * SavableTimelineAppCollection without the action and state info.
   */
  public static final GraphQlFragmentString defaultSavableObjectFieldsFragment() {
    return new GraphQlFragmentString("DefaultSavableObjectFields", "QueryFragment DefaultSavableObjectFields : Node {__type__{name},id,has_viewer_saved,viewer_saved_state,saved_collection{@SavableTimelineAppCollection}}");
  }

  public static final GraphQlFragmentString savableTimelineAppCollectionFragment() {
    return new GraphQlFragmentString("SavableTimelineAppCollection", "QueryFragment SavableTimelineAppCollection : TimelineAppCollection {id,new_item_default_privacy{type,legacy_graph_api_privacy_json}}");
  }

  public static final GraphQlFragmentString savableTimelineAppCollectionExtraFieldsFragment() {
    return new GraphQlFragmentString("SavableTimelineAppCollectionExtraFields", "QueryFragment SavableTimelineAppCollectionExtraFields : TimelineAppCollection {@SavableTimelineAppCollection,add_item_action_info{name,tip},added_item_state_info{name,tip},remove_item_action_info{tip}}");
  }

  /**
   * The save state of a story, as the live conversation stories read it.
   */
  public static final GraphQlFragmentString saveDefaultsFragment() {
    return new GraphQlFragmentString("SaveDefaults", "QueryFragment SaveDefaults : Story {save_info{@DefaultStorySaveInfoFields}}");
  }

  /**
   * The save state of an attachment's target.
   */
  public static final GraphQlFragmentString attachmentSaveFieldsFragment() {
    // Selects __type__{name} on the target next to the spread of SavableTargetFields.
    return new GraphQlFragmentString("AttachmentSaveFields", "QueryFragment AttachmentSaveFields : StoryAttachment {target{__type__{name},@SavableTargetFields}}");
  }

  public static final GraphQlFragmentString savableTargetFieldsFragment() {
    return new GraphQlFragmentString("SavableTargetFields", "QueryFragment SavableTargetFields : Node {@DefaultSavableObjectExtraFields}");
  }
}
