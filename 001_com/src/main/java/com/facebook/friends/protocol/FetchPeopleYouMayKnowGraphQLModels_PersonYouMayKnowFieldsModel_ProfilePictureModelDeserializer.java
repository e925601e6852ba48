/*
 * Maps JSON property names to fields of the ProfilePictureModel type for the FbJsonDeserializer
 * base class. The class registers an instance with GlobalAutoGenDeserializerCache when it loads.
 * It then builds a read-only map holding one entry, which binds "uri" to the model's declared
 * field. getField tries that map before the base class, and getJsonFields merges both name sets.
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

public class FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_ProfilePictureModelDeserializer
	extends FbJsonDeserializer {
  static {
	// This block precedes the jsonFieldMap block, and static blocks run in that order, so the map
	// is unassigned while this instance is built.
	GlobalAutoGenDeserializerCache.register(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$ProfilePictureModel.class,
		new FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_ProfilePictureModelDeserializer());
  }

  public FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_ProfilePictureModelDeserializer() {
    init(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$ProfilePictureModel.class);
  }

  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
      map.put("uri",
    FbJsonField.jsonField(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$ProfilePictureModel.class
    .getDeclaredField("uri")));
    } catch (Exception e) {
        // A missing "uri" field makes getDeclaredField throw. propagate turns that into an
        // unchecked failure of class initialization rather than leaving an empty map.
        throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public FbJsonField getField(String jsonFieldName) {
    // For example, "uri" is answered from the local map; any name absent from it is passed to the
    // base class lookup.
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    if (jsonField == null) {
      return super.getField(jsonFieldName);
    } else {
      return jsonField;
    }
  }

  /**
   * Returns a new set each call, combining the local keys with the base class names when those are
   * not null.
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
