/*
 * Builds, once per class load, a read-only table from GraphQLStoryAttachment's JSON keys to
 * reflected fields, and registers a shared deserializer for GraphQLStoryAttachment in the global
 * cache. Most entries point into GeneratedGraphQLStoryAttachment, but the four display flags point
 * at fields that GraphQLStoryAttachment declares itself. getField answers from the table and falls
 * back to the base deserializer. getJsonFields merges both key sets.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLStoryAttachment to the fields GeneratedGraphQLStoryAttachment declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLStoryAttachmentDeserializer extends FbJsonDeserializer {
  /**
   * Key "url" maps to the field urlString. Every other key's field name is the camel-case form of
   * the key, for example style_list to styleList.
   */
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration comes before the table is filled, so the instance exists while jsonFields is
    // still unassigned.
    GlobalAutoGenDeserializerCache.register(GraphQLStoryAttachment.class, new GraphQLStoryAttachmentDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // The two-argument form also passes the class the values are read as. action_links,
      // properties, style_list and subattachments all hold lists, which GraphQLStoryAttachment
      // iterates. Subattachments are read as GraphQLStoryAttachment, the same class this table
      // serves.
      fields.put("action_links", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("actionLinks"), GraphQLStoryActionLink.class));
      fields.put("is_hidden", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("isHidden")));
      fields.put("deduplication_key", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("deduplicationKey")));
      fields.put("description", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("description")));
      fields.put("media", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("media")));
      fields.put("media_reference_token", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("mediaReferenceToken")));
      fields.put("properties", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("properties"), GraphQLAttachmentProperty.class));
      fields.put("source", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("source")));
      fields.put("style_list", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("styleList"), GraphQLStoryAttachmentStyle.class));
      fields.put("subattachments", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("subattachments"), GraphQLStoryAttachment.class));
      fields.put("subtitle", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("subtitle")));
      fields.put("target", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("target")));
      fields.put("title", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("title")));
      fields.put("tracking", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("tracking")));
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLStoryAttachment.class.getDeclaredField("urlString")));
      // getDeclaredField does not search superclasses, so these four flags must be looked up on
      // GraphQLStoryAttachment, where they are declared. Looking them up on the generated class
      // would throw NoSuchFieldException.
      fields.put("is_link_disabled", FbJsonField.jsonField(GraphQLStoryAttachment.class.getDeclaredField("isLinkDisabled")));
      fields.put("is_media_local", FbJsonField.jsonField(GraphQLStoryAttachment.class.getDeclaredField("isMediaLocal")));
      fields.put("is_album_attachment", FbJsonField.jsonField(GraphQLStoryAttachment.class.getDeclaredField("isAlbumAttachment")));
      fields.put("is_inline_playback_disabled", FbJsonField.jsonField(GraphQLStoryAttachment.class.getDeclaredField("isInlinePlaybackDisabled")));
    } catch (Exception e) {
      // A failed lookup is rethrown unchecked and, coming from a static initializer, makes the
      // class fail to initialize.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    // Example: "is_media_local" resolves here. "keywords", which GraphQLStoryAttachment names in a
    // JsonProperty, is not in the table, so it gives null and the base class's answer is returned
    // instead.
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a new set on each call: the union of this table's keys and the base set. Because it is
   * static, it hides the base method rather than overriding it.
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

  public GraphQLStoryAttachmentDeserializer() {
    init(GraphQLStoryAttachment.class);
  }
}
