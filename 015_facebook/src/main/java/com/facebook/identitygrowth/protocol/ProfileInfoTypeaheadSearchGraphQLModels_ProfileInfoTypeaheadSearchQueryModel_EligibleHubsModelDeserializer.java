/*
 * Maps JSON keys onto fields of the eligible-hubs model so that FbJsonDeserializer can fill it. On
 * class load, the static block registers an instance in the global deserializer cache and builds
 * an unmodifiable key-to-field table. getField consults that table first and falls back to the
 * superclass. getJsonFields reports the union of both key sets.
 */
package com.facebook.identitygrowth.protocol;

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
 * Deserializer for ProfileInfoTypeaheadSearchQueryModel_EligibleHubsModel
 */
public class ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModel_EligibleHubsModelDeserializer extends FbJsonDeserializer {
  
  public static final Map<String, FbJsonField> fields;
  
  static {
    // Registration comes before the field table is built, and both run once, when the class is
    // loaded.
    GlobalAutoGenDeserializerCache.register(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel.class, new ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModel_EligibleHubsModelDeserializer());
    try {
      Map<String, FbJsonField> builder = Maps.newHashMap();
      // The field is found by reflection, so the Java field name "nodes" must stay in step with
      // this string.
      builder.put("nodes", FbJsonField.jsonField(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel.class.getDeclaredField("nodes")));
      fields = Collections.unmodifiableMap(builder);
    } catch (Exception e) {
      // A reflection failure is rethrown unchecked from the static initializer, which makes
      // loading this class fail.
      throw Throwables.propagate(e);
    }
  }

  @Override
  public FbJsonField getField(String name) {
    FbJsonField output = fields.get(name);
    // Keys missing from the table, such as any other than "nodes", are resolved by the base
    // deserializer.
    return output == null ? super.getField(name) : output;
  }

  public static Set<String> getJsonFields() {
    Set<String> builder = Sets.newHashSet();
    builder.addAll(fields.keySet());
    Set<String> fieldsFromSuperClasses = FbJsonDeserializer.getJsonFields();
    // The superclass may report no keys, in which case only "nodes" is returned.
    if (fieldsFromSuperClasses != null) {
      builder.addAll(fieldsFromSuperClasses);
    }
    return builder;
  }

  public ProfileInfoTypeaheadSearchGraphQLModels_ProfileInfoTypeaheadSearchQueryModel_EligibleHubsModelDeserializer() {
    init(ProfileInfoTypeaheadSearchGraphQLModels$ProfileInfoTypeaheadSearchQueryModel$EligibleHubsModel.class);
  }

}
