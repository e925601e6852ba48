/*
 * Lets FbJsonDeserializer read an ImageModel by mapping the JSON keys "uri", "width" and "height"
 * to the model's declared fields of the same names. The static block builds that map when the
 * class loads and registers a new ImageModel deserializer with GlobalAutoGenDeserializerCache.
 * Each instance then resolves a field name through the shared map first and through the base class
 * second.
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
 * Auto generated deserializer for GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel.
 */
public class GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModel_ImageModelDeserializer extends FbJsonDeserializer {
  
  private static Map<String, FbJsonField> jsonFieldMap;
  static {
    getJsonFieldMap();
  }
  
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        // The map is filled in a local variable and assigned to the shared field only when
        // complete, so jsonFieldMap never holds a half-built map.
        Map<String, FbJsonField> jsonFieldMap_ = Maps.newHashMap();
        // If any of the three declared fields is missing, getDeclaredField throws and the catch
        // rethrows the exception unchecked. In that case neither the map nor the registration is
        // kept.
        jsonFieldMap_.put("uri", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel.class.getDeclaredField("uri")));
        jsonFieldMap_.put("width", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel.class.getDeclaredField("width")));
        jsonFieldMap_.put("height", FbJsonField.jsonField(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel.class.getDeclaredField("height")));
        jsonFieldMap = Collections.unmodifiableMap(jsonFieldMap_);
      } catch (Exception e) {
        throw Throwables.propagate(e);
      }
      
      GlobalAutoGenDeserializerCache.register(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel.class, new GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModel_ImageModelDeserializer());
    }
    return jsonFieldMap;
  }
  
  @Override
  public final FbJsonField getField(String fieldName) {
    FbJsonField field = getJsonFieldMap().get(fieldName);
    // Names such as "uri" or "height" resolve here. An unknown name falls through to the base
    // class's lookup.
    return field == null ? super.getField(fieldName) : field;
  }
  
  public static Set<String> getJsonFields() {
    Set<String> fields = Sets.newHashSet();
    // Each call returns a fresh mutable set: the three keys here plus any names the base class
    // reports. Duplicates collapse, and a null base set adds nothing.
    fields.addAll(getJsonFieldMap().keySet());
    Set<String> fields_ = FbJsonDeserializer.getJsonFields();
    if (fields_ != null) {
      fields.addAll(fields_);
    }
    return fields;
  }
  
  public GraphQLRatingSectionUnitDataModels_RatingSectionUnitPageFieldsModel_ProfilePhotoModel_ImageModelDeserializer() {
    this.init(GraphQLRatingSectionUnitDataModels$RatingSectionUnitPageFieldsModel$ProfilePhotoModel$ImageModel.class);
  }
}
