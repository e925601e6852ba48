/*
 * Reads JSON into the photo-result model by mapping "page_info" to pageInfo and "nodes" to nodes.
 * Loading the class registers one instance with the global cache and freezes this map. For nodes
 * the mapping also names the photo-node-info model class as the element type. getField and
 * getJsonFields consult the map before the parent deserializer.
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

public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer extends FbJsonDeserializer {
   /**
    * Built once with two entries in the static block; it is unmodifiable afterward.
    */
   public static final Map<String, FbJsonField> jsonFieldsByName;

   @Override
   public FbJsonField getField(String name) {
      FbJsonField field = jsonFieldsByName.get(name);
      // Keys outside page_info and nodes are left to the parent, which may return null.
      if(field == null) {
         field = super.getField(name);
      }

      return field;
   }

   public static Set<String> getJsonFields() {
      Set fields = Sets.newHashSet();
      fields.addAll(jsonFieldsByName.keySet());
      Set parentFields = FbJsonDeserializer.getJsonFields();
      if(parentFields != null) {
         fields.addAll(parentFields);
      }

      return fields;
   }

   static {
      GlobalAutoGenDeserializerCache.register(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer());

      Map map;
      try {
         map = Maps.newHashMap();
         // The snake_case JSON key differs from the camelCase field name; this entry is the only
         // link between the two.
         map.put("page_info", FbJsonField.jsonField(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class.getDeclaredField("pageInfo")));
         // The extra class argument names PhotoNodeInfoModel as the type for entries of nodes,
         // which reflection on the field alone may not give when the field is a generic
         // collection.
         map.put("nodes", FbJsonField.jsonField(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class.getDeclaredField("nodes"), SharedImageHistoryQueryModels$PhotoNodeInfoModel.class));
      } catch (Exception e) {
         // A missing declared field stops class initialization with an unchecked exception.
         throw Throwables.propagate(e);
      }

      jsonFieldsByName = Collections.unmodifiableMap(map);
   }

   public SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelDeserializer() {
      this.init(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class);
   }
}
