/*
 * Maps JSON property names to fields of
 * FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel for the
 * FbJsonDeserializer base class. Loading the class first registers an instance with
 * GlobalAutoGenDeserializerCache. It then builds a read-only map whose one entry binds "count" to
 * the model's declared field. getField checks that map before the base class, and getJsonFields
 * reports the union of both name sets.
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

public class FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_MutualFriendsModelDeserializer
	extends FbJsonDeserializer {
  static {
	// Static blocks run in textual order, so this registration and its constructor call happen
	// while jsonFieldMap below is still unassigned.
	GlobalAutoGenDeserializerCache.register(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel.class,
		new FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_MutualFriendsModelDeserializer());
  }

  public FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_MutualFriendsModelDeserializer() {
    init(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel.class);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("count",
    FbJsonField.jsonField(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel.class
    .getDeclaredField("count")));
    } catch (Exception e) {
        // getDeclaredField throws NoSuchFieldException if the model has no field named "count".
        // propagate rethrows it unchecked, so class initialization fails and jsonFieldMap is never
        // assigned.
        throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    // Local names take priority: "count" returns the entry built above, and any other name goes to
    // the base class lookup.
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    if (jsonField == null) {
      return super.getField(jsonFieldName);
    } else {
      return jsonField;
    }
  }

  /**
   * Builds a new set on every call, so a caller may modify it freely. A name present in both
   * sources appears once.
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
