/*
 * Writes a person card model as a JSON object using the same twenty keys its deserializer maps, so
 * a written card can be parsed back into the same fields. The static block registers the
 * serializer with the shared provider. serialize prepares the provider and writes null for a null
 * card. Otherwise it opens an object, lets serializeFields emit each key in a fixed order, and
 * closes the object.
 */
package com.facebook.entitycardsplugins.person.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PersonCardGraphQLModels_PersonCardModelSerializer extends JsonSerializer<PersonCardGraphQLModels$PersonCardModel> {
  static {
    FbSerializerProvider.register(PersonCardGraphQLModels$PersonCardModel.class, new PersonCardGraphQLModels_PersonCardModelSerializer());
  }

  @Override
  public void serialize(PersonCardGraphQLModels$PersonCardModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called before any output, including in the null case.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Key order here fixes the order in the output. Each key must match a key in the deserializer's
   * fieldMap for its value to be read back.
   */
  public static void serializeFields(PersonCardGraphQLModels$PersonCardModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "alternate_name", value.alternateName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_message", value.canViewerMessage);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_poke", value.canViewerPoke);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_post", value.canViewerPost);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "cover_photo", value.coverPhoto);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "friendship_status", value.friendshipStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "id", value.id);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_verified", value.isVerified);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "is_work_user", value.isWorkUser);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "name", value.name);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "posted_item_privacy_scope", value.postedItemPrivacyScope);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "preliminary_profile_picture", value.preliminaryProfilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture", value.profilePicture);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "profile_picture_is_silhouette", value.profilePictureIsSilhouette);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "structured_name", value.structuredName);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "subscribe_status", value.subscribeStatus);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "timeline_context_items", value.timelineContextItems);
    // Here "__type__" comes near the end, unlike the context item node serializer, which writes it
    // first.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
    // allPhones goes through the same helper call as the other fields, with no element class
    // given, unlike its deserializer entry.
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "all_phones", value.allPhones);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "requestable_fields", value.requestableFields);
  }
}
