/*
 * Writes a GraphQLActor to JSON through Jackson. Loading the class registers one instance with
 * FbSerializerProvider. serialize prepares the provider, turns a null actor into JSON null, and
 * otherwise wraps writeFields between object start and end markers. writeFields is public and
 * static, so it can also write an actor's keys into an object that another writer has already
 * opened. It emits twenty-one keys in a fixed order, each through AutoGenJsonHelper.writeField
 * with the value from the matching getter.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLActor.
 */
public class GraphQLActorSerializer extends JsonSerializer<GraphQLActor> {
  static {
    // A static block runs once, when the class is initialized, so this registration exists only
    // after something has loaded the serializer.
    FbSerializerProvider.register(GraphQLActor.class, new GraphQLActorSerializer());
  }

  @Override
  public void serialize(GraphQLActor value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Called before the null check, so the provider is prepared even when only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null actor yields JSON null, not an empty object, so writeFields never receives null.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    // writeFields emits bare key/value pairs; the start and end calls around it must stay paired
    // to form one valid object.
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  public static void writeFields(GraphQLActor value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "app_collection_items", value.getAppCollectionItems());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "app_collections", value.getAppCollections());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "bio_text", value.getBioText());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "friendship_status", value.getFriendshipStatus());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "is_verified", value.getIsVerified());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name", value.getName());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_picture", value.getProfilePicture());
    // The JSON key is "url" while the value comes from getUrlString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrlString());
    // Output order follows these calls, so "__type__" lands between "url" and the background image
    // keys rather than first.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.getObjectType());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "background_image_high", value.getBackgroundImageHigh());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "background_image_low", value.getBackgroundImageLow());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "background_image_medium", value.getBackgroundImageMedium());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "can_viewer_message", value.getCanViewerMessage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "cover_photo", value.getCoverPhoto());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "first_section", value.getFirstSection());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "liked_profiles", value.getLikedProfiles());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "name_search_tokens", value.getNameSearchTokens());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "profile_photo", value.getProfilePhoto());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "subscribe_status", value.getSubscribeStatus());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "timeline_sections", value.getTimelineSections());
  }
}
