/*
 * Reads JSON into the thumbnail model by mapping JSON keys to the model's reflected fields.
 * Loading the class registers one instance with the global deserializer cache and builds an
 * unmodifiable key-to-field map holding only "uri". getField checks that map first and falls back
 * to the parent deserializer for other keys. getJsonFields returns the union of both key sets.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer extends FbJsonDeserializer {
   /**
    * Assigned once in the static block and read-only afterward; each key is a JSON name and each
    * value wraps a declared field of the thumbnail model.
    */
   public static final Map<String, FbJsonField> jsonFieldsByName;

   @Override
   public FbJsonField getField(String name) {
      FbJsonField field = jsonFieldsByName.get(name);
      // A miss means the key is not one of this model's own, so the parent decides; the parent may
      // also return null for an unknown key.
      if(field == null) {
         field = super.getField(name);
      }

      return field;
   }

   public static Set<String> getJsonFields() {
      Set fields = Sets.newHashSet();
      fields.addAll(jsonFieldsByName.keySet());
      // The parent's set is merged only when non-null; the result is a new HashSet, so callers can
      // change it without touching the static map.
      Set parentFields = FbJsonDeserializer.getJsonFields();
      if(parentFields != null) {
         fields.addAll(parentFields);
      }

      return fields;
   }

   static {
      GlobalAutoGenDeserializerCache.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer());

      Map map;
      try {
         map = Maps.newHashMap();
         // If the model has no declared field named uri, getDeclaredField throws, and the catch
         // rethrows unchecked, so class initialization fails.
         map.put("uri", FbJsonField.jsonField(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class.getDeclaredField("uri")));
      } catch (Exception e) {
         throw Throwables.propagate(e);
      }

      jsonFieldsByName = Collections.unmodifiableMap(map);
   }

   public SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelDeserializer() {
      this.init(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class);
   }
}
