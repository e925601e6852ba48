/*
 * Maps JSON property names to fields of the TimelineContextItemsModel type for FbJsonDeserializer.
 * The class registers an instance with GlobalAutoGenDeserializerCache when it loads. It then fills
 * a read-only map with one entry for "nodes". Unlike the single-argument entries in the sibling
 * deserializers, that entry also carries the NodesModel class. getField prefers this map over the
 * base class, and getJsonFields unites both name sets.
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

public class FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModelDeserializer
	extends FbJsonDeserializer {
  static {
	// Static blocks run top to bottom, so this registration happens before jsonFieldMap is
	// assigned in the next block.
	GlobalAutoGenDeserializerCache.register(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel.class,
		new FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModelDeserializer());
  }

  public FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModelDeserializer() {
    init(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel.class);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      // The second argument pairs the "nodes" field with the NodesModel class, whose own
      // deserializer is registered separately.
      map.put("nodes",
    FbJsonField.jsonField(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel.class
    .getDeclaredField("nodes"), FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel.class));
    } catch (Exception e) {
        // If the model has no declared "nodes" field, the exception propagates unchecked and class
        // initialization fails.
        throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    // "nodes" resolves to the local entry; every other name goes to the base class.
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    if (jsonField == null) {
      return super.getField(jsonFieldName);
    } else {
      return jsonField;
    }
  }

  /**
   * Each call yields a new set holding "nodes" plus any base class names, with duplicates merged.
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
