/*
 * Builds the key table that FbJsonDeserializer uses to read a GraphQLViewer. Unlike the connection
 * deserializers, it reflects on fields declared on GraphQLViewer itself. The static block fills
 * the table once, makes it read-only, and exposes it under two names, jsonFields and jsonFieldMap.
 * getField looks in the table and falls back to the parent, and getJsonFields merges both key
 * sets.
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
 * Maps the JSON keys of GraphQLViewer to the fields GraphQLViewer declares. Loading the class registers one
 * shared instance.
 */
public class GraphQLViewerDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registration comes before the table is built, inside one static block that runs once per
    // class load.
    GlobalAutoGenDeserializerCache.register(GraphQLViewer.class, new GraphQLViewerDeserializer());
    Map<String, FbJsonField> fields;
    try {
      // A repeated key would silently replace the earlier entry, because HashMap.put overwrites.
      fields = Maps.newHashMap();
      // Each of the 19 keys is snake_case and maps to a camelCase field; getDeclaredField throws
      // if a field name is wrong.
      fields.put("account_user", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("accountUser")));
      fields.put("actor", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("actor")));
      fields.put("additional_neko_ads", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("additionalNekoAds")));
      fields.put("additional_suggested_post_ads", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("additionalSuggestedPostAds")));
      fields.put("audience_info", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("audienceInfo")));
      fields.put("composer_privacy_options", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("composerPrivacyOptions")));
      fields.put("current_location_page", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("currentLocationPage")));
      fields.put("event_invitee_limit", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("eventInviteeLimit")));
      fields.put("friending_possibilities", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("friendingPossibilities")));
      // The field is isFbEmployee, and the serializer reads it through isFbEmployee() rather than
      // a getter with a get prefix.
      fields.put("is_fb_employee", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("isFbEmployee")));
      fields.put("large_image_page_like_ads", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("largeImagePageLikeAds")));
      fields.put("locked_feed", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("lockedFeed")));
      fields.put("megaphone", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("megaphone")));
      fields.put("prefilled_greeting_card", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("prefilledGreetingCard")));
      // Unlike most entries, this one also hands jsonField a class, GraphQLTaggableActivity,
      // besides the field.
      fields.put("taggable_activities", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("taggableActivities"), GraphQLTaggableActivity.class));
      fields.put("trending_entities", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("trendingEntities")));
      fields.put("viewer_tag_suggestions_mediaset", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("viewerTagSuggestionsMediaset")));
      fields.put("wallpapers", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("wallpapers")));
      // The same two-argument form, here with GraphQLWorkUserPeek.
      fields.put("work_users", FbJsonField.jsonField(GraphQLViewer.class.getDeclaredField("workUsers"), GraphQLWorkUserPeek.class));
    } catch (Exception e) {
      // A reflection failure becomes an unchecked exception, so class initialization fails instead
      // of leaving jsonFields unassigned.
      throw Throwables.propagate(e);
    }
    // Wrapped as read-only, so no caller can add or remove keys after the class loads.
    jsonFields = Collections.unmodifiableMap(fields);
  }

  /** The same table under the name GraphQLViewer reads. */
  public static final Map<String, FbJsonField> jsonFieldMap = jsonFields;

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // A key found in both tables resolves to this class's entry.
    return (field == null) ? super.getField(fieldName) : field;
  }

  public static Set<String> getJsonFields() {
    Set<String> allFields = Sets.newHashSet();
    allFields.addAll(jsonFields.keySet());
    // The parent set may be null; the result is a new set on each call, so changing it leaves
    // jsonFields untouched.
    Set<String> superFields = FbJsonDeserializer.getJsonFields();
    if (superFields != null) {
      allFields.addAll(superFields);
    }
    return allFields;
  }

  public GraphQLViewerDeserializer() {
    // init gets GraphQLViewer, the same class the table reflects on.
    init(GraphQLViewer.class);
  }
}
