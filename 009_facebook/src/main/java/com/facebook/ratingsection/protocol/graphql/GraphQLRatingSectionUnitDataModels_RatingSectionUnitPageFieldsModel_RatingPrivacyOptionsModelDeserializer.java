/*
 * Maps the JSON key "edges" of a RatingPrivacyOptionsModel to the model's declared field and
 * attaches EdgesModel as the type associated with that field. Loading the class triggers the
 * static block, which builds the map once and registers a RatingPrivacyOptionsModel deserializer
 * with GlobalAutoGenDeserializerCache. Field lookups go through the shared map before falling back
 * to FbJsonDeserializer.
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
 * Auto generated deserializer for GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel.
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModelDeserializer extends FbJsonDeserializer {
  
  /**
   * One copy is kept per class, not per instance. It stays null until the map is built and is
   * read-only afterwards.
   */
  private static Map<String, FbJsonField> jsonFieldMap;
  static {
    getJsonFieldMap();
  }
  
  /**
   * Synchronized lazy build. Exceptions from reflection are rethrown unchecked and leave the field
   * null, so nothing is registered on a failed attempt.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> jsonFieldMap_ = Maps.newHashMap();
        // Unlike the single-argument entries used for uri, image and node, this one also passes
        // EdgesModel.class. That ties the edges field to the nested model, which has its own
        // deserializer.
        jsonFieldMap_.put("edges", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel.class.getDeclaredField("edges"), GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel$EdgesModel.class));
        jsonFieldMap = Collections.unmodifiableMap(jsonFieldMap_);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      
      GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModelDeserializer());
    }
    return jsonFieldMap;
  }
  
  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getJsonFieldMap().get(fieldName);
    // "edges" is answered from the local map. Any other name is passed to super.getField.
    return field == null ? super.getField(fieldName) : field;
  }
  
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    // Returns a new set that merges "edges" with the base class's names. A null base set is
    // skipped.
    fields.addAll(getJsonFieldMap().keySet());
    Set<String> fields_ = FbJsonDeserializer.getJsonFields();
    if (fields_ != null) {
      fields.addAll(fields_);
    }
    return fields;
  }
  
  public GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_RatingPrivacyOptionsModelDeserializer() {
    this.init(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$RatingPrivacyOptionsModel.class);
  }
}
