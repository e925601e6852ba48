/*
 * Binds the JSON keys "__type__" and "profile_picture" to the profile photo query model's
 * graphqlObjectType and profilePicture fields for the shared JSON layer. When the class loads, an
 * instance is registered in the global deserializer cache and a fixed map from names to fields is
 * built. getField checks that map before the parent, and getJsonFields merges both key sets.
 */
package com.facebook.timeline.protocol;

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
 * Deserializer for FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel
 */
public class FetchTimelineHeaderGraphQLModels_UserTimelineProfilePhotoQueryModelDeserializer extends FbJsonDeserializer {
  static {
    // The cache holds this deserializer only after the class has been initialized, because
    // registration happens in this static block.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel.class, new FetchTimelineHeaderGraphQLModels_UserTimelineProfilePhotoQueryModelDeserializer());
  }

  public static final Map<String, FbJsonField> fieldsByJsonName;
  static {
    Map<String, FbJsonField> _map;
    try {
      _map = Maps.newHashMap();
      // The JSON key "__type__" is stored in a field with a different name, graphqlObjectType, so
      // the two names are linked only by this entry.
      _map.put("__type__", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel.class.getDeclaredField("graphqlObjectType")));
      _map.put("profile_picture", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel.class.getDeclaredField("profilePicture")));
      // Freezing the map means that the two keys above are the full local set.
      fieldsByJsonName = Collections.unmodifiableMap(_map);
    } catch (Exception e) {
      // A missing field or any other reflection error turns into an unchecked exception that
      // aborts class initialization.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = fieldsByJsonName.get(fieldName);
    // For example, "__type__" comes from the map; a name that is not mapped locally is resolved by
    // super.getField.
    return field == null? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> keys =  Sets.newHashSet();
    keys.addAll(fieldsByJsonName.keySet());
    // If the parent returns null, the result contains only "__type__" and "profile_picture".
    Set<String> superKeys = FbJsonDeserializer.getJsonFields();
    if (superKeys != null) {
      keys.addAll(superKeys);
    }
    return keys;
  }

  public FetchTimelineHeaderGraphQLModels_UserTimelineProfilePhotoQueryModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$UserTimelineProfilePhotoQueryModel.class);
  }
}
