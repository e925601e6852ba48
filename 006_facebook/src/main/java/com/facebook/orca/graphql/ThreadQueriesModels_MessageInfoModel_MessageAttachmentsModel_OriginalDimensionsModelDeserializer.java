/*
 * Reads the x and y values of an attachment's original dimensions from JSON by mapping each key to
 * the model field of the same name. The static block registers an instance in the global cache,
 * then builds an unmodifiable two-entry map. getField answers from that map before deferring to
 * the base class, and getJsonFields merges its keys with the base class's.
 */
package com.facebook.orca.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.orca.graphql.ThreadQueriesModels$MessageInfoModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModel_OriginalDimensionsModelDeserializer extends FbJsonDeserializer {

  // Maps JSON keys to the model's declared fields.
  public static final Map<String, FbJsonField> jsonFieldMap;
  static {
    // The instance is registered before jsonFieldMap exists, so the constructor's init call runs
    // while the map is still null.
    GlobalAutoGenDeserializerCache.register(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel.class, new ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModel_OriginalDimensionsModelDeserializer());
    Map map;
    try {
      map = Maps.newHashMap();
      map.put("x", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel.class.getDeclaredField("x")));
      map.put("y", FbJsonField.jsonField(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel.class.getDeclaredField("y")));
    } 
    catch (Exception e) {
      // A reflection failure is rethrown unchecked, which aborts class initialization instead of
      // leaving a partial map.
      throw Throwables.propagate(e);
    }
    jsonFieldMap = Collections.unmodifiableMap(map);
  }

  @Override
  public final FbJsonField getField(String jsonFieldName) {
    // For example, "x" returns the x entry, while "width" isn't mapped and is passed to
    // super.getField.
    FbJsonField jsonField = jsonFieldMap.get(jsonFieldName);
    if (jsonField != null) {
      return jsonField;
    }
    return super.getField(jsonFieldName);
  }

  public static Set<String> getJsonFields() {
    Set set = Sets.newHashSet();
    set.addAll(jsonFieldMap.keySet());
    Set superJsonFields = FbJsonDeserializer.getJsonFields();
    if (superJsonFields != null) {
      set.addAll(superJsonFields);
    }
    return set;
  }

  public ThreadQueriesModels_MessageInfoModel_MessageAttachmentsModel_OriginalDimensionsModelDeserializer() {
    init(ThreadQueriesModels$MessageInfoModel$MessageAttachmentsModel$OriginalDimensionsModel.class);
  }
}
