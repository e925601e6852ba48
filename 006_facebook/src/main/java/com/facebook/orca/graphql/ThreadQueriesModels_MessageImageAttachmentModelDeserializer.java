/*
 * Connects the JSON keys of a MessageImageAttachmentModel to its Java fields so FbJsonDeserializer
 * can populate it, and registers an instance in GlobalAutoGenDeserializerCache at class load.
 * Unlike the simpler models, every JSON key here differs from its field name: snake_case keys map
 * to camelCase fields and "__type__" maps to graphqlObjectType. The mapping is built once by
 * reflection into an unmodifiable fieldMap, and both getField and getJsonFields combine it with
 * the parent's keys.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_MessageImageAttachmentModelDeserializer extends FbJsonDeserializer {
  // JSON key to model field
  public static final Map<String, FbJsonField> fieldMap;
  
  static {
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageImageAttachmentModel.class, new ThreadQueriesModels_MessageImageAttachmentModelDeserializer());
    Map map;
    try {
      map = Maps.newHashMap();
      // The key "__type__" fills the field graphqlObjectType. Parsing relies on this key string,
      // not on the Java field name.
      map.put("__type__", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("graphqlObjectType")));
      map.put("image_type", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("imageType")));
      // original_dimensions fills originalDimensions, whose type has its own deserializer
      // registered in this package.
      map.put("original_dimensions", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("originalDimensions")));
      map.put("image_full_screen", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("imageFullScreen")));
      map.put("image_small_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("imageSmallPreview")));
      map.put("image_medium_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("imageMediumPreview")));
      map.put("image_large_preview", FbJsonField.jsonField(ThreadQueriesModels$MessageImageAttachmentModel.class.getDeclaredField("imageLargePreview")));
      fieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }
  
  @Override
  public final FbJsonField getField(String fieldName) {
    // A local key always wins. The parent is only consulted when fieldMap has no entry, for
    // example for a key outside these seven.
    FbJsonField field = fieldMap.get(fieldName);
    if (field == null) {
      field = super.getField(fieldName);
    }
    return field;
  }
  
  /**
   * Returns the seven local keys plus any keys the parent reports. If the parent returns null,
   * only the local keys are returned.
   */
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set<String> parentsFields = FbJsonDeserializer.getJsonFields();
    if (parentsFields != null) {
      fields.addAll(parentsFields);
    }
    return fields;
  }
  
  /**
   * init is given the model class so the base deserializer knows which type it builds.
   */
  public ThreadQueriesModels_MessageImageAttachmentModelDeserializer() {
    init(ThreadQueriesModels$MessageImageAttachmentModel.class);
  }
}
