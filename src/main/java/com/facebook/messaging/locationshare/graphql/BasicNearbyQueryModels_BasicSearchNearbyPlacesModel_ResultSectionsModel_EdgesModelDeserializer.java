/*
 * Maps the JSON key node onto the node field of the section edge model, whose type is the section
 * model. It registers itself for that model in GlobalAutoGenDeserializerCache when the class
 * initializes. getField answers from FIELD_MAP before falling back to FbJsonDeserializer.
 */
package com.facebook.messaging.locationshare.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModel_EdgesModelDeserializer extends FbJsonDeserializer {
  static {
    GlobalAutoGenDeserializerCache.register(BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel.class, new BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModel_EdgesModelDeserializer());
  }

  /**
   * Built once by reflection and wrapped as unmodifiable; the edge model's getJsonFields returns
   * this same map.
   */
  public static final Map<String, FbJsonField> FIELD_MAP = Collections.unmodifiableMap(buildFieldMap());

  @Override
  public FbJsonField getField(String name) {
    FbJsonField jsonField = FIELD_MAP.get(name);
    if (jsonField != null) {
      return jsonField;
    }
    return super.getField(name);
  }

  /**
   * A missing field name makes getDeclaredField throw, and Throwables.propagate rethrows it
   * unchecked, so class initialization fails.
   */
  private static Map<String, FbJsonField> buildFieldMap() {
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("node", FbJsonField.jsonField(BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel.class.getDeclaredField("node")));
      return fields;
    } catch (Exception e) {
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh set holding node plus the superclass's names, if it has any.
   */
  public static Set<String> getJsonFields() {
    Set<String> keys = Sets.newHashSet();
    keys.addAll(FIELD_MAP.keySet());
    Set<String> superKeys = FbJsonDeserializer.getJsonFields();
    if (superKeys != null) {
      keys.addAll(superKeys);
    }
    return keys;
  }

  public BasicNearbyQueryModels_BasicSearchNearbyPlacesModel_ResultSectionsModel_EdgesModelDeserializer() {
    init(BasicNearbyQueryModels$BasicSearchNearbyPlacesModel$ResultSectionsModel$EdgesModel.class);
  }
}
