/*
 * Maps the JSON keys width, height and uri onto the image model's declared fields of the same
 * names, so the shared deserializer base can fill them by reflection. The map is built once under
 * a class-wide lock, during class initialization. That first build also registers an instance with
 * the global deserializer cache. Field lookups check this map first and then the base class.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Deserializer for {@link ImageModel}
 */
public class ProfilePicCollectionQueryModels_PhotoFieldsModel_ImageModelDeserializer extends FbJsonDeserializer {

  /**
   * Set by calling getFieldMap while the class initializes, when this field is still null. So the
   * map is built, and the cache registration runs, as soon as the class loads.
   */
  private static Map<String, FbJsonField> fieldMap = getFieldMap();
  
  public static synchronized Map<String, FbJsonField> getFieldMap() {
    if (fieldMap == null) {
      try {
        Map<String, FbJsonField> map = Maps.newHashMap();
          // getDeclaredField throws if the model lacks a field with exactly this name. The catch
          // below rethrows it unchecked, so no partial map is ever stored.
          map.put("width", FbJsonField.jsonField(ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel.class.getDeclaredField("width")));
          map.put("height", FbJsonField.jsonField(ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel.class.getDeclaredField("height")));
          map.put("uri", FbJsonField.jsonField(ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel.class.getDeclaredField("uri")));
        
          // Assigned before the registration below. Any call back into getFieldMap from the new
          // instance's constructor then sees a non-null map and does not rebuild or register
          // again.
          fieldMap = Collections.unmodifiableMap(map);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      GlobalAutoGenDeserializerCache.register(ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel.class, new ProfilePicCollectionQueryModels_PhotoFieldsModel_ImageModelDeserializer());
    }
    return fieldMap;
  }

  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getFieldMap().get(fieldName);
    // A name missing here, such as "foo", falls through to the base class; "uri" is answered from
    // this map.
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }
  
  public static Set<String> getJsonFields() {
    // A fresh HashSet, so a name in both this map and the base's set appears once.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(getFieldMap().keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      fields.addAll(superFields);
    }
    return fields;
  }
  
  public ProfilePicCollectionQueryModels_PhotoFieldsModel_ImageModelDeserializer() {
    this.init(ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel.class);
  }
}
