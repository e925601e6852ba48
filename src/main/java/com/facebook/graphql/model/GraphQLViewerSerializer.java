/*
 * Writes a GraphQLViewer as one JSON object. serialize writes null for a null value; otherwise it
 * opens an object and calls writeFields, then closes the object. writeFields writes each of the 19
 * properties in a fixed order, under the same snake_case keys the deserializer's table reads.
 * Because writeFields writes no braces, it can also fill an object that was opened elsewhere.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLViewer.
 */
public class GraphQLViewerSerializer extends JsonSerializer<GraphQLViewer> {
  static {
    // Runs once at class load, registering one shared serializer for GraphQLViewer.
    FbSerializerProvider.register(GraphQLViewer.class, new GraphQLViewerSerializer());
  }

  @Override
  public void serialize(GraphQLViewer value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so even a null output goes through a prepared provider.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The start and end calls must pair around writeFields; dropping either one leaves the
    // generator's object unbalanced.
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLViewer value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // The JSON text follows this call order, which matches the alphabetical key list in the
    // deserializer. Reordering changes the text, but not the key lookup, because that lookup goes
    // through a map.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "account_user", value.getAccountUser());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "actor", value.getActor());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "additional_neko_ads", value.getAdditionalNekoAds());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "additional_suggested_post_ads", value.getAdditionalSuggestedPostAds());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "audience_info", value.getAudienceInfo());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "composer_privacy_options", value.getComposerPrivacyOptions());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "current_location_page", value.getCurrentLocationPage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "event_invitee_limit", value.getEventInviteeLimit());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friending_possibilities", value.getFriendingPossibilities());
    // This accessor has an is prefix, but the key stays is_fb_employee.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_fb_employee", value.isFbEmployee());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "large_image_page_like_ads", value.getLargeImagePageLikeAds());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "locked_feed", value.getLockedFeed());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "megaphone", value.getMegaphone());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "prefilled_greeting_card", value.getPrefilledGreetingCard());
    // The deserializer reads this key with an extra class argument, while the writer passes only
    // the value.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "taggable_activities", value.getTaggableActivities());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "trending_entities", value.getTrendingEntities());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "viewer_tag_suggestions_mediaset", value.getViewerTagSuggestionsMediaset());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "wallpapers", value.getWallpapers());
    // A new property needs both a call here and an entry in GraphQLViewerDeserializer's table
    // before that table can read it back.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "work_users", value.getWorkUsers());
  }
}
