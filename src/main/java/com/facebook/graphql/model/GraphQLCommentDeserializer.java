/*
 * Maps each JSON key of a comment to a reflected field of GeneratedGraphQLComment and answers
 * lookups from that table before the base class. Only fields the generated class declares appear
 * here, so client state that GraphQLComment adds itself, such as the parent comment or publish
 * state, has no key. getJsonFields merges these sixteen keys with the base class's set.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Maps the JSON keys of GraphQLComment to the fields GeneratedGraphQLComment declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLCommentDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration comes first, so the constructor's init runs before jsonFields is assigned.
    GlobalAutoGenDeserializerCache.register(GraphQLComment.class, new GraphQLCommentDeserializer());
    Map<String, FbJsonField> fields;
    try {
      fields = Maps.newHashMap();
      // approximate_position feeds approximatePosition, which GraphQLComment reads back as its
      // display order.
      fields.put("approximate_position", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("approximatePosition")));
      fields.put("attached_story", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("attachedStory")));
      // attachments is a list, so its element class GraphQLStoryAttachment is passed as well.
      fields.put("attachments", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("attachments"), GraphQLStoryAttachment.class));
      fields.put("author", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("author")));
      fields.put("body", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("body")));
      fields.put("can_viewer_delete", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("canViewerDelete")));
      fields.put("can_viewer_edit", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("canViewerEdit")));
      fields.put("created_time", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("createdTime")));
      fields.put("edit_history", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("editHistory")));
      fields.put("feedback", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("feedback")));
      fields.put("id", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("id")));
      fields.put("is_featured", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("isFeatured")));
      fields.put("is_marked_as_spam", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("isMarkedAsSpam")));
      fields.put("translated_body_for_viewer", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("translatedBodyForViewer")));
      fields.put("translation_available_for_viewer", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("translationAvailableForViewer")));
      // This is the one key whose field name is not the key in camel case: "url" fills urlString.
      fields.put("url", FbJsonField.jsonField(GeneratedGraphQLComment.class.getDeclaredField("urlString")));
    } catch (Exception e) {
      // Any reflection failure, such as a renamed field, is rethrown unchecked and aborts class
      // loading.
      throw Throwables.propagate(e);
    }
    jsonFields = Collections.unmodifiableMap(fields);
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    return (field == null) ? super.getField(fieldName) : field;
  }

  /**
   * Returns a new mutable set on each call; the base class's set is left out when it is null.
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

  public GraphQLCommentDeserializer() {
    init(GraphQLComment.class);
  }
}
