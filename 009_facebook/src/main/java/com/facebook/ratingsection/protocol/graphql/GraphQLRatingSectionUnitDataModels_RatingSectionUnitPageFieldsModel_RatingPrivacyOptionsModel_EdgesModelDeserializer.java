/*
 * Maps the JSON key "node" of an EdgesModel to the model's declared field so FbJsonDeserializer
 * can populate it. This class's deserializer also handles the edges entries that the
 * RatingPrivacyOptionsModel map ties to EdgesModel. The static block builds the map on class load
 * and registers a new EdgesModel deserializer with GlobalAutoGenDeserializerCache, and every
 * instance shares that map.
 */
package com.facebook.ratingsection.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Auto generated deserializer for GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel.
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModel_EdgesModelDeserializer extends FbJsonDeserializer {
  
  /**
   * This static field holds the only map instance. It is null until the first successful build.
   */
  private static Map<String, FbJsonField> jsonFieldMap;
  static {
    getJsonFieldMap();
  }
  
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> jsonFieldMap_ = Maps.newHashMap();
        // A missing "node" field makes getDeclaredField throw. The catch then rethrows the
        // exception unchecked, and the map stays null for a later retry.
        jsonFieldMap_.put("node", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel.class.getDeclaredField("node")));
        jsonFieldMap = Collections.unmodifiableMap(jsonFieldMap_);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      
      // Registration runs once, inside the null branch and after the map is set, and it constructs
      // a deserializer whose constructor calls init.
      GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModel_EdgesModelDeserializer());
    }
    return jsonFieldMap;
  }
  
  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getJsonFieldMap().get(fieldName);
    // A lookup for "node" returns the local entry. Any other name, such as "edges", goes to the
    // base class.
    return field == null ? super.getField(fieldName) : field;
  }
  
  public static Set<String> getJsonFields() {
    // Each call builds a fresh mutable set containing "node" plus the base class's names, with
    // duplicates merged and a null base set ignored.
    Set<String> fields = Sets.newHashSet();
    fields.addAll(getJsonFieldMap().keySet());
    Set<String> fields_ = FbJsonDeserializer.getJsonFields();
    if (fields_ != null) {
      fields.addAll(fields_);
    }
    return fields;
  }
  
  public GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModel_EdgesModelDeserializer() {
    this.init(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel.class);
  }
}
