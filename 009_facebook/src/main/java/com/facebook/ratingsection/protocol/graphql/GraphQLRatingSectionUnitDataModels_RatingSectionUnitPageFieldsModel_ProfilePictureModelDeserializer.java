/*
 * Connects the single JSON key "uri" of a ProfilePictureModel to the model's declared field, so
 * FbJsonDeserializer can populate it. On class load the static block builds this one-entry map and
 * registers a fresh ProfilePictureModel deserializer in GlobalAutoGenDeserializerCache. getField
 * and getJsonFields both answer from that map and extend it with what the base class provides.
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
 * Auto generated deserializer for GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel.
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePictureModelDeserializer extends FbJsonDeserializer {
  
  /**
   * This field is static, so one map serves every instance. It is null until built and afterwards
   * points to an unmodifiable view.
   */
  private static Map<String, FbJsonField> jsonFieldMap;
  static {
    getJsonFieldMap();
  }
  
  /**
   * The lock and the null check together mean the map is built, and the deserializer registered,
   * at most once per successful run. After a failed reflection lookup the field stays null and the
   * next caller retries.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> jsonFieldMap_ = Maps.newHashMap();
        jsonFieldMap_.put("uri", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel.class.getDeclaredField("uri")));
        jsonFieldMap = Collections.unmodifiableMap(jsonFieldMap_);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      
      // Registration comes only after the map has been assigned. A failure in the try block
      // therefore skips it.
      GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePictureModelDeserializer());
    }
    return jsonFieldMap;
  }
  
  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getJsonFieldMap().get(fieldName);
    // "uri" resolves locally. Every other name is left to the base class.
    return field == null ? super.getField(fieldName) : field;
  }
  
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    // The local key "uri" goes in first, and the base class's names are added afterwards when that
    // set is not null.
    fields.addAll(getJsonFieldMap().keySet());
    Set<String> fields_ = FbJsonDeserializer.getJsonFields();
    if (fields_ != null) {
      fields.addAll(fields_);
    }
    return fields;
  }
  
  public GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePictureModelDeserializer() {
    this.init(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePictureModel.class);
  }
}
