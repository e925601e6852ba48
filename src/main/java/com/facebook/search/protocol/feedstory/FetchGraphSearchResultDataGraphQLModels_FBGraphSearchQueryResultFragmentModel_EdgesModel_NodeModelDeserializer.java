/*
 * Gives FbJsonDeserializer the key-to-field table for a search result node, the value held in each
 * edge's node field. The table covers identity, display text, images, feedback, rating,
 * categories, location and viewer flags. Loading the class first registers an instance in the
 * global deserializer cache, then reflects over the node model to build the fourteen-entry table.
 * getField answers from the table before asking the parent, and getJsonFields merges both key
 * sets.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> fieldNameToJsonFieldMap;

  static {
    // Registration comes before the table is built, so the cached instance exists as soon as the
    // class loads.
    GlobalAutoGenDeserializerCache.register(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class, new FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModelDeserializer());
    try {
      Map<String, FbJsonField> fieldsByKey = Maps.newHashMap();
      // The JSON key __type__ fills graphqlObjectType; this is the one entry whose key is not
      // simply the field name in snake case.
      fieldsByKey.put("__type__", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("graphqlObjectType")));
      fieldsByKey.put("id", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("id")));
      fieldsByKey.put("name", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("name")));
      fieldsByKey.put("viewer_saved_state", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("viewerSavedState")));
      fieldsByKey.put("message", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("message")));
      fieldsByKey.put("image", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("image")));
      fieldsByKey.put("profile_picture", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("profilePicture")));
      fieldsByKey.put("focus", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("focus")));
      fieldsByKey.put("feedback", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("feedback")));
      fieldsByKey.put("overall_star_rating", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("overallStarRating")));
      // short_category_names is the only entry here that passes String.class to jsonField as a
      // second argument.
      fieldsByKey.put("short_category_names", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("shortCategoryNames"), String.class));
      fieldsByKey.put("location", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("location")));
      fieldsByKey.put("is_viewer_friend", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("isViewerFriend")));
      fieldsByKey.put("does_viewer_like", FbJsonField.jsonField(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class.getDeclaredField("doesViewerLike")));
      // The table is fixed once built, and every deserializer instance of this class reads the
      // same static map.
      fieldNameToJsonFieldMap = Collections.unmodifiableMap(fieldsByKey);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a new set on each call: the fourteen keys above plus any from the parent's static
   * getJsonFields, which are skipped when that returns null.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(fieldNameToJsonFieldMap.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // A lookup such as getField("location") returns the local entry; a name missing here goes to
    // super.getField.
    FbJsonField field = fieldNameToJsonFieldMap.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  /**
   * init receives the node model class. The constructor also runs once from the static block to
   * create the cached instance.
   */
  public FetchGraphSearchResultDataGraphQLModels_FBGraphSearchQueryResultFragmentModel_EdgesModel_NodeModelDeserializer() {
    init(FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel.class);
  }
}
