/*
 * Describes how JSON keys map onto the fields of a FaceBoxSuggestionsQueryModel, and registers an
 * instance in GlobalAutoGenDeserializerCache when the class is initialized. The static block
 * builds jsonFieldMap by looking up the model's declared fields through reflection. getField
 * answers lookups from that map and passes any other name to FbJsonDeserializer. getJsonFields
 * returns the union of both key sets.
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

public class PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelDeserializer extends FbJsonDeserializer {

  /**
   * Filled once in the static block and then wrapped as unmodifiable, so outside code can read it,
   * but any put or remove throws UnsupportedOperationException.
   */
  public static final Map<String, FbJsonField> jsonFieldMap;

  static {
    // The new instance is registered before the map below is built; its constructor has already
    // bound it to the model class.
    GlobalAutoGenDeserializerCache.register(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.class, new PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelDeserializer());
    try {
      Map<String, FbJsonField> jsonFieldBuilder = Maps.newHashMap();
      jsonFieldBuilder.put("count", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.class.getDeclaredField("count")));
      // Each entry ties a JSON key to a field found with getDeclaredField. edges is the only entry
      // that also passes EdgesModel.class, the same class the EdgesModel deserializer registers
      // itself for.
      jsonFieldBuilder.put("edges", FbJsonField.jsonField(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.class.getDeclaredField("edges"), PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel$EdgesModel.class));
      jsonFieldMap = Collections.unmodifiableMap(jsonFieldBuilder);
    } catch (Exception e) {
      // getDeclaredField throws the checked NoSuchFieldException when a field is absent. propagate
      // rethrows it unchecked, and an exception escaping a static block makes class initialization
      // fail with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // This class's own keys take priority: only a name absent from jsonFieldMap, such as anything
    // other than count or edges, is passed to super.getField.
    FbJsonField field = jsonFieldMap.get(fieldName);
    return field == null ? super.getField(fieldName) : field;
  }
  
  public static Set<String> getJsonFields() {
    // This method is static, so it hides the parent method rather than overriding it. Each call
    // returns a fresh HashSet, for example count and edges plus any names from the parent, with
    // duplicate names collapsed.
    Set<String> jsonFields = Sets.newHashSet();
    jsonFields.addAll(jsonFieldMap.keySet());
    
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if(parentJsonFields != null) {
      jsonFields.addAll(parentJsonFields);
    }
    return jsonFields;
  }
  
  public PhotosMetadataGraphQLModels_FaceBoxSuggestionsQueryModelDeserializer() {
    // Binds each instance to the model class, including the instance registered in the static
    // block.
    setModelClass(PhotosMetadataGraphQLModels$FaceBoxSuggestionsQueryModel.class);
  }
}
