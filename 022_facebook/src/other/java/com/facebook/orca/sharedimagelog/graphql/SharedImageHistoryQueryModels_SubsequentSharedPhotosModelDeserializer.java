/*
 * Reads JSON into the subsequent-shared-photos model. Two keys map to its fields: "ImageCount" to
 * imageCount and "PhotoResult" to photoResult. Loading the class registers one instance with the
 * global cache and freezes that map. getField and getJsonFields consult the map before the parent
 * deserializer.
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

public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer extends FbJsonDeserializer {
   /**
    * Built once in the static block and wrapped unmodifiable; it links the capitalized JSON keys
    * to the lower-case Java field names.
    */
   public static final Map<String, FbJsonField> jsonFieldsByName;

   @Override
   public FbJsonField getField(String name) {
      FbJsonField field = jsonFieldsByName.get(name);
      // Keys other than ImageCount and PhotoResult fall through to the parent, which may return
      // null.
      if(field == null) {
         field = super.getField(name);
      }

      return field;
   }

   public static Set<String> getJsonFields() {
      Set fields = Sets.newHashSet();
      fields.addAll(jsonFieldsByName.keySet());
      // Merged only when non-null, so a parent with no key set still yields this model's two keys.
      Set parentFields = FbJsonDeserializer.getJsonFields();
      if(parentFields != null) {
         fields.addAll(parentFields);
      }

      return fields;
   }

   static {
      GlobalAutoGenDeserializerCache.register(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer());

      Map map;
      try {
         map = Maps.newHashMap();
         // JSON and Java names differ only in the first letter's case; renaming either side means
         // changing this entry and the matching serializer line together.
         map.put("ImageCount", FbJsonField.jsonField(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class.getDeclaredField("imageCount")));
         map.put("PhotoResult", FbJsonField.jsonField(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class.getDeclaredField("photoResult")));
      } catch (Exception e) {
         // A missing field aborts class initialization with an unchecked exception instead of
         // leaving a partial map.
         throw Throwables.propagate(e);
      }

      jsonFieldsByName = Collections.unmodifiableMap(map);
   }

   public SharedImageHistoryQueryModels_SubsequentSharedPhotosModelDeserializer() {
      this.init(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class);
   }
}
