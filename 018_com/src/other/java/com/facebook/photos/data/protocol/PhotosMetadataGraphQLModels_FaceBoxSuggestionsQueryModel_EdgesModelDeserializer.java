/*
 * Describes how JSON keys map onto the fields of a FaceBoxSuggestionsQueryModel$EdgesModel, and
 * registers an instance in GlobalAutoGenDeserializerCache when the class is initialized. The
 * static block fills jsonFieldMap with the cursor and node fields, found by reflection. getField
 * looks names up there first and falls back to the parent. getJsonFields merges this class's keys
 * with the parent's. The constructor sets which model class the instance builds.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelDeserializer extends FbJsonDeserializer {

  /**
   * This table is read-only after the static block, so callers can look up entries but cannot add
   * or remove them.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // The instance is registered first, and only then is the map filled in. If building the map
    // fails, the class cannot finish initializing.
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class, new PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelDeserializer());
    try {
      Map<String, FbJsonField> jsonFieldBuilder = Maps.newHashMap();
      // Both JSON keys match the model's Java field names exactly, so no renaming is involved
      // here.
      jsonFieldBuilder.put("cursor", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class.getDeclaredField("cursor")));
      jsonFieldBuilder.put("node", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class.getDeclaredField("node")));
      jsonFieldMap = Collections.unmodifiableMap(jsonFieldBuilder);
    } catch (Exception e) {
      // A missing field surfaces as a checked exception from getDeclaredField.
      // Throwables.propagate turns it into an unchecked one, which leaves the static block and
      // aborts class initialization.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Looking up cursor or node returns the entry from this map. Any other key, for example an
    // unexpected one in the input, goes to FbJsonDeserializer.getField.
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }
  
  public static Set<String> getJsonFields() {
    // Builds a new mutable set on each call, so changes made by a caller never reach jsonFieldMap.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    
    // The parent's set is added only when it is non-null, so a null result there simply adds
    // nothing.
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if(parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }
  
  public PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModel_EdgesModelDeserializer() {
    // Records EdgesModel as the class this deserializer produces, and this happens for the
    // instance registered in the static block as well.
    setModelClass(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class);
  }
}
