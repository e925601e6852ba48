/*
 * Reads JSON into the image-count model, whose only mapped key is "count", bound to the model's
 * count field. When the class loads, one instance goes into the global deserializer cache and the
 * one-entry map is frozen. getField and getJsonFields check the map before deferring to the parent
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

public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer extends FbJsonDeserializer {
   /**
    * Holds a single entry once the static block finishes; it is never modified afterward.
    */
   public static final Map<String, FbJsonField> jsonFieldsByName;

   @Override
   public FbJsonField getField(String name) {
      FbJsonField field = jsonFieldsByName.get(name);
      // Any key but count is resolved by the parent and may come back null.
      if(field == null) {
         field = super.getField(name);
      }

      return field;
   }

   public static Set<String> getJsonFields() {
      Set fields = Sets.newHashSet();
      fields.addAll(jsonFieldsByName.keySet());
      // The parent's key set is optional, so a null set is simply skipped and the result then
      // holds only count.
      Set parentFields = FbJsonDeserializer.getJsonFields();
      if(parentFields != null) {
         fields.addAll(parentFields);
      }

      return fields;
   }

   static {
      GlobalAutoGenDeserializerCache.register(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer());

      Map map;
      try {
         map = Maps.newHashMap();
         // getDeclaredField throws if the model has no field named count; the rethrow below then
         // makes class initialization fail.
         map.put("count", FbJsonField.jsonField(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class.getDeclaredField("count")));
      } catch (Exception e) {
         throw Throwables.propagate(e);
      }

      jsonFieldsByName = Collections.unmodifiableMap(map);
   }

   public SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelDeserializer() {
      this.init(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class);
   }
}
