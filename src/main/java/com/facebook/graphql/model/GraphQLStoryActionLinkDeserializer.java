/*
 * Builds, once per class load, a fixed table from GraphQLStoryActionLink's JSON keys to reflected
 * fields of GeneratedGraphQLStoryActionLink, and registers a shared deserializer for
 * GraphQLStoryActionLink in the global cache. getField answers from that table and falls back to
 * the base deserializer for any other key. The static getJsonFields reports the union of both key
 * sets. The table is read-only once built, so every parse can share it.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryActionLinkDestinationType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLStoryActionLink to the fields GeneratedGraphQLStoryActionLink declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLStoryActionLinkDeserializer extends FbJsonDeserializer {
  /**
   * Keyed by JSON name, not by field name: "url" maps to the urlString field and "__type__" to
   * objectType. Renaming a Java field therefore means changing only the string passed to
   * getDeclaredField.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Runs first in the static block, so the shared instance is constructed and registered before
    // jsonFields is assigned.
    GlobalAutoGenDeserializerCache.register(GraphQLStoryActionLink.class, new GraphQLStoryActionLinkDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // getDeclaredField finds only fields declared on GeneratedGraphQLStoryActionLink itself, of
      // any access, and not inherited ones. A renamed or moved field throws NoSuchFieldException.
      fields.put("composer_prefill", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("composerPrefill")));
      fields.put("coupon", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("coupon")));
      fields.put("destination_type", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("destinationType")));
      fields.put("item", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("item")));
      fields.put("link_description", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("linkDescription")));
      fields.put("link_display", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("linkDisplay")));
      fields.put("link_icon_image", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("linkIconImage")));
      fields.put("link_style", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("linkStyle")));
      fields.put("link_title", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("linkTitle")));
      fields.put("link_type", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("linkType")));
      fields.put("link_video_endscreen_icon", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("linkVideoEndscreenIcon")));
      fields.put("page", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("page")));
      fields.put("lead_gen_user_status", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("leadGenUserStatus")));
      fields.put("save_context", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("saveContext")));
      fields.put("save_target", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("saveTarget")));
      fields.put("sponsorship", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("sponsorship")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("title")));
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("urlString")));
      fields.put("__type__", FbJsonField.jsonField(GeneratedGraphQLStoryActionLink.class.getDeclaredField("objectType")));
    } catch (Exception e) {
      // Throwables.propagate rethrows the checked lookup failure as an unchecked exception. Thrown
      // from a static initializer, it surfaces as ExceptionInInitializerError and the class cannot
      // be used.
      throw Throwables.propagate(e);
    }
    // After wrapping, any put throws UnsupportedOperationException. fieldMap, declared below, is
    // initialized after this block and refers to this same map.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GeneratedGraphQLStoryActionLink reads. */
  public static final Map<String, FbJsonField> fieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    // Example: "link_style" is found here. A key not in the table gives null and is passed to
    // super.getField, whose answer is returned as is.
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Static, so it hides FbJsonDeserializer.getJsonFields rather than overriding it. Each call
   * builds a new mutable set, and a null base set simply adds nothing.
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

  /**
   * The static block creates the registered instance through this constructor, handing
   * GraphQLStoryActionLink.class to the base's init.
   */
  public GraphQLStoryActionLinkDeserializer() {
    init(GraphQLStoryActionLink.class);
  }
}
