/*
 * Maps the JSON key "image" of a ProfilePhotoModel onto the model's declared field, so the generic
 * FbJsonDeserializer machinery can fill that model. Class loading runs the static block, which
 * builds the one-entry map and registers a new deserializer for ProfilePhotoModel in
 * GlobalAutoGenDeserializerCache. After that, getField and getJsonFields both read the same shared
 * map and combine it with the base class's answers.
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
 * Auto generated deserializer for GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel.
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModelDeserializer extends FbJsonDeserializer {
  
  /**
   * Shared by all instances. It stays null until the first successful build and then holds an
   * unmodifiable map that is never replaced.
   */
  private static Map<String, FbJsonField> jsonFieldMap;
  static {
    getJsonFieldMap();
  }
  
  /**
   * Synchronized so that two threads cannot both see null, each build the map, and register twice.
   * If getDeclaredField throws, the exception is rethrown unchecked, jsonFieldMap stays null and
   * nothing is registered, so a later call tries again.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> jsonFieldMap_ = Maps.newHashMap();
        jsonFieldMap_.put("image", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel.class.getDeclaredField("image")));
        jsonFieldMap = Collections.unmodifiableMap(jsonFieldMap_);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      
      GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModelDeserializer());
    }
    return jsonFieldMap;
  }
  
  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getJsonFieldMap().get(fieldName);
    // A name listed here takes precedence over the base class. Any other name, for example "uri",
    // is passed on to super.getField.
    return field == null ? super.getField(fieldName) : field;
  }
  
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    fields.addAll(getJsonFieldMap().keySet());
    Set<String> fields_ = FbJsonDeserializer.getJsonFields();
    if (fields_ != null) {
      fields.addAll(fields_);
    }
    return fields;
  }
  
  public GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModelDeserializer() {
    this.init(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel.class);
  }
}
