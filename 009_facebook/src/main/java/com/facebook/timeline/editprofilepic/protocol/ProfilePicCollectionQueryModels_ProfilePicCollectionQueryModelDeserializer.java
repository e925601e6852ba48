/*
 * Binds the collection query model's JSON keys (__type__, albums, tagged_mediaset and
 * uploaded_mediaset) to its declared fields for reflective deserialization. The map is built
 * lazily under a class-wide lock, and the static field initializer forces that build at class
 * load. The first build also registers a deserializer instance with the global cache. getField
 * answers from this map before deferring to the base class, and getJsonFields reports the union of
 * both name sets.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for {@link ProfilePicCollectionQueryModel}
 */
public class ProfilePicCollectionQueryModels_ProfilePicCollectionQueryModelDeserializer extends FbJsonDeserializer {

  /**
   * Still null when this initializer calls getFieldMap, so the build and registration happen
   * during class initialization.
   */
  private static Map<String, FbJsonField> fieldMap = getFieldMap();
  
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> map = Maps.newHashMap();
          // The JSON key __type__ is bound to the Java field graphqlObjectType. Key and field
          // names differ, as they also do for tagged_mediaset and uploaded_mediaset below.
          map.put("__type__", FbJsonField.jsonField(ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel.class.getDeclaredField("graphqlObjectType")));
          map.put("albums", FbJsonField.jsonField(ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel.class.getDeclaredField("albums")));
          map.put("tagged_mediaset", FbJsonField.jsonField(ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel.class.getDeclaredField("taggedMediaset")));
          map.put("uploaded_mediaset", FbJsonField.jsonField(ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel.class.getDeclaredField("uploadedMediaset")));
        
          // Stored before the registration below, so a call back into getFieldMap from the new
          // instance finds the map already set. Any missing declared field ends in the rethrow
          // instead.
          fieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel.class, new ProfilePicCollectionQueryModels_ProfilePicCollectionQueryModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    if (field == null) {
      // Keys outside these four go to the base class's lookup.
      field = super.getField(fieldName);
    }
    return field;
  }
  
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(getFieldMap().keySet());
    // The base set may be null; only a non-null one is merged in.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }
  
  public ProfilePicCollectionQueryModels_ProfilePicCollectionQueryModelDeserializer() {
    this.init(ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel.class);
  }
}
