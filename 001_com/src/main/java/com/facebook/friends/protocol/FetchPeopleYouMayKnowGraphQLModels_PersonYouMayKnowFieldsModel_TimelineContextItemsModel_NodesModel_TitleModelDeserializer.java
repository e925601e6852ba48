/*
 * Maps JSON property names to fields of the TitleModel type nested under NodesModel, for
 * FbJsonDeserializer. The class registers an instance with GlobalAutoGenDeserializerCache when it
 * loads. It then builds a read-only map with one entry binding "text" to the model's declared
 * field. getField answers from that map before the base class, and getJsonFields returns the union
 * of both name sets.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModel_NodesModel_TitleModelDeserializer
	extends FbJsonDeserializer {
  static {
	// Static blocks run top to bottom, so this instance is created and registered before
	// jsonFieldMap is assigned below.
	GlobalAutoGenDeserializerCache.register(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel$TitleModel.class,
		new FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModel_NodesModel_TitleModelDeserializer());
  }

  public FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModel_NodesModel_TitleModelDeserializer() {
    init(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel$TitleModel.class);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("text",
    FbJsonField.jsonField(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel$TitleModel.class
    .getDeclaredField("text")));
    } catch (Exception e) {
        // If the model has no declared "text" field, propagate rethrows the reflection error
        // unchecked and class initialization fails.
        throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    // "text" resolves locally; any name the map lacks, for example "title", falls back to the base
    // class.
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    if (jsonField == null) {
      return super.getField(jsonFieldName);
    } else {
      return jsonField;
    }
  }

  /**
   * Returns a fresh, modifiable set containing "text" plus any non-null base class names, with
   * duplicates collapsed.
   */
  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }
}
