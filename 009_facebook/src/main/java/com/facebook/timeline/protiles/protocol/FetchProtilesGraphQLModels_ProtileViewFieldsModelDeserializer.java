/*
 * Tells FbJsonDeserializer how to read a view model: three JSON keys map by reflection onto
 * declared fields of the model. The snake-case keys "profile_tile_items" and "view_mediaset" map
 * to the camel-case fields profileTileItems and viewMediaset, and "id" maps to id. The static
 * block builds the map when the class loads, and that first build registers an instance with
 * GlobalAutoGenDeserializerCache. getField and getJsonFields check this map before the base class.
 */
package com.facebook.timeline.protiles.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * This class is responsible for deserializing FetchProtilesGraphQLModels.ProtileViewFieldsModel
 */
public class FetchProtilesGraphQLModels_ProtileViewFieldsModelDeserializer extends FbJsonDeserializer {

  /**
   * Null until built, then an unmodifiable map with exactly three keys.
   */
  private static Map<String, FbJsonField> fieldMap;
  static {
    getFieldMap();
  }

  /**
   * Synchronized so the lazy build and the registration run once across threads.
   */
  public static synchronized Map<String, FbJsonField> getFieldMap() {

    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> tempMap = Maps.newHashMap();

        tempMap.put("id", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileViewFieldsModel.class.getDeclaredField("id")));
        // The JSON key and the Java field name differ here, so renaming profileTileItems in the
        // model breaks this lookup at class load.
        tempMap.put("profile_tile_items", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileViewFieldsModel.class.getDeclaredField("profileTileItems")));
        tempMap.put("view_mediaset", FbJsonField.jsonField(FetchProtilesGraphQLModels$ProtileViewFieldsModel.class.getDeclaredField("viewMediaset")));

        fieldMap = Collections.unmodifiableMap(tempMap);
      } catch (Exception e) {
        // If any of the three getDeclaredField calls fails, the whole build is abandoned: fieldMap
        // stays null and no instance is registered.
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(FetchProtilesGraphQLModels$ProtileViewFieldsModel.class, new FetchProtilesGraphQLModels_ProtileViewFieldsModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
     FbJsonField field = getFieldMap().get(fieldName);
     // Keys outside the three listed are resolved by the base class.
     return field == null ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(getFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    // A null base set is skipped; otherwise both key sets are merged into the new set.
    if (superFields != null) {
      jsonFields.addAll(superFields);
    }
    return jsonFields;
  }

  public FetchProtilesGraphQLModels_ProtileViewFieldsModelDeserializer() {
    init(FetchProtilesGraphQLModels$ProtileViewFieldsModel.class);
  }

}
