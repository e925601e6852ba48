/*
 * Lets FbJsonDeserializer build GraphQLPrivacyOption models by mapping each JSON key to a field
 * reflected from GeneratedGraphQLPrivacyOption; list keys also carry their element class.
 * Registration with GlobalAutoGenDeserializerCache happens in the static block before the table
 * exists. getField tries the table, then the parent, and getJsonFields unions both key sets into a
 * new set.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import com.facebook.graphql.enums.GraphQLPrivacyOptionTagExpansionType;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLPrivacyOption to the fields of GeneratedGraphQLPrivacyOption. Loading the class registers one shared
 * instance.
 */
public class GraphQLPrivacyOptionDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is created while jsonFields is still null.
    GlobalAutoGenDeserializerCache.register(GraphQLPrivacyOption.class, new GraphQLPrivacyOptionDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      fields.put("current_tag_expansion", FbJsonField.jsonField(GeneratedGraphQLPrivacyOption.class.getDeclaredField("currentTagExpansion")));
      // The second argument names the element class of the list; included_members below uses the
      // same one.
      fields.put("excluded_members", FbJsonField.jsonField(GeneratedGraphQLPrivacyOption.class.getDeclaredField("excludedMembers"), GraphQLPrivacyAudienceMember.class));
      fields.put("explanation", FbJsonField.jsonField(GeneratedGraphQLPrivacyOption.class.getDeclaredField("explanation")));
      fields.put("icon_image", FbJsonField.jsonField(GeneratedGraphQLPrivacyOption.class.getDeclaredField("iconImage")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLPrivacyOption.class.getDeclaredField("id")));
      fields.put("included_members", FbJsonField.jsonField(GeneratedGraphQLPrivacyOption.class.getDeclaredField("includedMembers"), GraphQLPrivacyAudienceMember.class));
      // Kept as a raw string; GraphQLPrivacyOption$Builder.removeTagExpansion parses and rewrites
      // it.
      fields.put("legacy_graph_api_privacy_json", FbJsonField.jsonField(GeneratedGraphQLPrivacyOption.class.getDeclaredField("legacyGraphApiPrivacyJson")));
      // "name" and "label" both land in the same field; the serializer writes only "name", so a
      // model read from "label" comes back out under "name".
      fields.put("name", FbJsonField.jsonField(GeneratedGraphQLPrivacyOption.class.getDeclaredField("name")));
      // The privacy option fragments (PrivacyOptionFields) ask for the option's name as its label.
      fields.put("label", FbJsonField.jsonField(GeneratedGraphQLPrivacyOption.class.getDeclaredField("name")));
      // Elements are enum values, the same list removeTagExpansion replaces with an empty one.
      fields.put("tag_expansion_options", FbJsonField.jsonField(GeneratedGraphQLPrivacyOption.class.getDeclaredField("tagExpansionOptions"), GraphQLPrivacyOptionTagExpansionType.class));
    } catch (Exception e) {
      // A renamed or missing field throws here and fails class initialization.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Table keys shadow the parent's; unknown keys fall through.
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a new HashSet each call; it holds "label" even though the serializer never writes that
   * key.
   */
  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLPrivacyOptionDeserializer() {
    init(GraphQLPrivacyOption.class);
  }
}
