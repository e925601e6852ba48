/*
 * Binds the JSON keys __type__ and albums of the more-albums query model to its declared fields,
 * graphqlObjectType and albums, for reflective deserialization. The map is built once, under a
 * class-wide lock, when the static initializer first calls getFieldMap. That first build also
 * registers an instance with the global deserializer cache. Lookups try this map before the base
 * class.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for {@link ProfilePicMoreAlbumQueryModel}
 */
public class ProfilePicCollectionQueryModels_ProfilePicMoreAlbumQueryModelDeserializer extends FbJsonDeserializer {

  /**
   * Triggers the build during class initialization, since the field is null when getFieldMap first
   * checks it.
   */
  private static Map<String, FbJsonField> fieldMap = getFieldMap();
  
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> map = Maps.newHashMap();
          // __type__ is the JSON name, and graphqlObjectType is the Java field it fills.
          map.put("__type__", FbJsonField.jsonField(ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel.class.getDeclaredField("graphqlObjectType")));
          map.put("albums", FbJsonField.jsonField(ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel.class.getDeclaredField("albums")));
        
          // Set before the cache registration, so a re-entrant call from the new instance returns
          // this map rather than recursing.
          fieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel.class, new ProfilePicCollectionQueryModels_ProfilePicMoreAlbumQueryModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    if (field == null) {
      // For example, "__type__" resolves here, while an unlisted name is resolved by the base
      // class.
      field = super.getField(fieldName);
    }
    return field;
  }
  
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(getFieldMap().keySet());
    // Merged only when non-null. The result is a new set, so callers may change it without
    // touching the map.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }
  
  public ProfilePicCollectionQueryModels_ProfilePicMoreAlbumQueryModelDeserializer() {
    this.init(ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel.class);
  }
}
