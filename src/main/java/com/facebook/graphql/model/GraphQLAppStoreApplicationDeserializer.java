/*
 * Builds a fixed table from fourteen JSON keys to fields declared on
 * GeneratedGraphQLAppStoreApplication, looked up by reflection when the class loads. getField
 * answers from that table and falls back to the parent deserializer for any other key.
 * getJsonFields merges the table's keys with the parent's set into a new set.
 */
package com.facebook.graphql.model;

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
 * Maps the JSON keys of GraphQLAppStoreApplication to the fields of GeneratedGraphQLAppStoreApplication. Loading the class registers one shared
 * instance.
 */
public class GraphQLAppStoreApplicationDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is constructed and registered before jsonFields is assigned, so the table is
    // still null while that constructor runs.
    GlobalAutoGenDeserializerCache.register(GraphQLAppStoreApplication.class, new GraphQLAppStoreApplicationDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("app_store_identifier", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("appStoreIdentifier")));
      fields.put("artifact_size_description", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("artifactSizeDescription")));
      fields.put("client_handling", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("clientHandling")));
      fields.put("description", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("description")));
      fields.put("download_connectivity_policy", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("downloadConnectivityPolicy")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("id")));
      fields.put("install_id", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("installId")));
      fields.put("install_state", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("installState")));
      // permissions and supported_app_stores are the only entries that pass a second argument,
      // String.class, to jsonField.
      fields.put("permissions", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("permissions"), String.class));
      fields.put("platform_application", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("platformApplication")));
      fields.put("publisher", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("publisher")));
      fields.put("supported_app_stores", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("supportedAppStores"), String.class));
      fields.put("version_code", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("versionCode")));
      fields.put("version_name", FbJsonField.jsonField(GeneratedGraphQLAppStoreApplication.class.getDeclaredField("versionName")));
    } catch (Exception e) {
      // A renamed or missing field makes getDeclaredField throw; it is rethrown unchecked, so
      // class initialization fails instead of leaving a partial table.
      throw Throwables.propagate(e);
    }
    // The table is wrapped read-only, and the mutable map never leaves this block, so the public
    // jsonFields cannot be changed after initialization.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Own keys win: "install_state" maps to installState here, while any unlisted key goes to
    // super.getField.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    // The parent's set may be null and is then skipped.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLAppStoreApplicationDeserializer() {
    // Binds this deserializer to GraphQLAppStoreApplication through the parent's init.
    init(GraphQLAppStoreApplication.class);
  }
}
