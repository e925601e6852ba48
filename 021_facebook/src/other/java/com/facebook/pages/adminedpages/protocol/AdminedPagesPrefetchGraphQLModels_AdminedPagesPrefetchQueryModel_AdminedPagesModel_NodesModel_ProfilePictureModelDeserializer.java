/*
 * Maps the JSON key uri onto the profile picture model's uri field, the single entry in
 * jsonFieldMap, matching the key the profile picture serializer writes. Class initialization
 * registers an instance with GlobalAutoGenDeserializerCache and builds the map by reflection.
 * getField answers uri from the map and defers every other name to FbJsonDeserializer.
 * getJsonFields returns uri plus any base names.
 */
package com.facebook.pages.adminedpages.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {

  static {
    // Registers before jsonFieldMap is assigned, since static initializers run in order; safe only
    // because the constructor does not consult the map.
    GlobalAutoGenDeserializerCache.register(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel.class, new AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_ProfilePictureModelDeserializer());
  }

  /**
   * Unmodifiable after construction, so lookups through getField see the same single uri entry for
   * the life of the class.
   */
  public static final Map<String, FbJsonField> jsonFieldMap = Collections.unmodifiableMap(getStringToFieldMapping());
  private static Map<String, FbJsonField> getStringToFieldMapping() {
    Map<String, FbJsonField> map;
    try {
      map = Maps.newHashMap();
          // The JSON key and the Java field name are both uri here; changing either side needs the
          // matching change in the serializer or the model.
          map.put("uri", FbJsonField.jsonField(
              AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel.class.getDeclaredField("uri")));
      return map;
    } catch (Exception e) {
      // A missing uri field makes this throw during class initialization, leaving the deserializer
      // unregistered and the class unusable.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = jsonFieldMap.get(fieldName);

    // A lookup for "uri" returns the reflected field; any other name, such as "height", is left to
    // super.getField.
    return fbJsonField != null ? fbJsonField : super.getField(fieldName);
  }

  public AdminedPagesPrefetchGraphQLModels_AdminedPagesPrefetchQueryModel_AdminedPagesModel_NodesModel_ProfilePictureModelDeserializer() {
    // Sets the profile picture model as the class that the uri entry was reflected from and that
    // this deserializer fills.
    setModelClass(AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel.class);
  }

  public static Set<String> getJsonFields() {
    // Fresh set per call, so the caller may modify it freely; for this class it starts as just
    // {uri}.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    Set<String> superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      // If the base reports names, they are added and any duplicate of uri collapses; if it
      // returns null, the result stays {uri}.
      jsonFields.addAll(superJsonFields);
    }
    return jsonFields;
  }

}
