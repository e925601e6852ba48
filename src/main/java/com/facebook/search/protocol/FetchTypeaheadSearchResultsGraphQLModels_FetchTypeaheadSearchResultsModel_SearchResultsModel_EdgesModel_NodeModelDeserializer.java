/*
 * Maps the JSON keys of a typeahead result node onto NodeModel fields, so the shared deserializer
 * can fill a NodeModel from a response. The static block registers an instance in
 * GlobalAutoGenDeserializerCache. It then builds jsonFields by reflecting on NodeModel's declared
 * fields. getField consults that table first and defers to FbJsonDeserializer otherwise, while
 * getJsonFields merges both name sets. The table holds fourteen entries, and several JSON names
 * differ from their Java field names.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
  /**
   * Holds fourteen keys once built. It is wrapped unmodifiable, so later put calls throw
   * UnsupportedOperationException.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class, new FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // The map key is the JSON name and the string given to getDeclaredField is the Java field.
      // They match for id, name and url but not for snake_case keys; for example can_viewer_like
      // maps to canViewerLike.
      fields.put("id", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("id")));
      fields.put("can_viewer_like", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("canViewerLike")));
      fields.put("friendship_status", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("friendshipStatus")));
      // The JSON key __type__ fills the field graphqlObjectType.
      fields.put("__type__", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
      fields.put("group_icon", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("groupIcon")));
      fields.put("is_verified", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("isVerified")));
      fields.put("is_viewer_coworker", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("isViewerCoworker")));
      fields.put("is_work_user", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("isWorkUser")));
      fields.put("name", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("name")));
      // The only entry built with a second argument, String.class, passed alongside the
      // nameSearchTokens field.
      fields.put("name_search_tokens", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("nameSearchTokens"), String.class));
      fields.put("profile_picture", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("profilePicture")));
      fields.put("url", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("url")));
      fields.put("viewer_saved_state", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("viewerSavedState")));
      fields.put("does_viewer_like", FbJsonField.jsonField(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class.getDeclaredField("doesViewerLike")));
      // A misspelled field name in any put above makes getDeclaredField throw. The catch turns
      // that into an unchecked exception, so the whole class fails to load.
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Builds a new set on each call from the fourteen local names plus the superclass's names. A
   * null superclass set adds nothing, and a name present in both appears once.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A hit in the local table, such as "is_verified", returns at once. Any other name falls
    // through to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchTypeaheadSearchResultsGraphQLModels_FetchTypeaheadSearchResultsModel_SearchResultsModel_EdgesModel_NodeModelDeserializer() {
    init(FetchTypeaheadSearchResultsGraphQLModels$FetchTypeaheadSearchResultsModel$SearchResultsModel$EdgesModel$NodeModel.class);
  }
}
