/*
 * Reads a connection model from JSON through a single entry, "nodes". Unlike most entries in this
 * package, the mapping also names
 * FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel, whose own
 * deserializer maps five keys. When the class loads, it registers an instance and then builds
 * fieldMap. getField and getJsonFields consult that map before falling back to the parent.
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

public class FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfilesConnectionFieldsModelDeserializer extends FbJsonDeserializer {

  public final static Map<String, FbJsonField> fieldMap;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField fbJsonField = fieldMap.get(fieldName);
    return fbJsonField != null ? fbJsonField : super.getField(fieldName);
  }

  static {
    // Runs while fieldMap is still null, so the registered instance must not answer getField until
    // this block finishes.
    GlobalAutoGenDeserializerCache.register(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class, new FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfilesConnectionFieldsModelDeserializer());
    try {
      Map map = Maps.newHashMap();
      // The two-argument jsonField pairs the field nodes with the featured about-profile model
      // class, in contrast to the one-argument form used for plain fields elsewhere in this
      // package.
      map.put("nodes", FbJsonField.jsonField(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class.getDeclaredField("nodes"), FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel.class));
      fieldMap = Collections.unmodifiableMap(map);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * The result is a new set holding "nodes" plus any names the parent returns; a null from the
   * parent leaves just "nodes".
   */
  public static Set<String> getJsonFields() {
    Set fields = Sets.newHashSet();
    fields.addAll(fieldMap.keySet());
    Set jsonFields = FbJsonDeserializer.getJsonFields();
    if (jsonFields != null) {
      fields.addAll(jsonFields);
    }
    return fields;
  }

  public FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfilesConnectionFieldsModelDeserializer() {
    init(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel.class);
  }
}
