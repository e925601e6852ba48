/*
 * Writes a posts-by-others card query model as a JSON object whose keys are the ones the matching
 * deserializer maps, so the output can be read back in. Loading the class registers one instance
 * with the serializer provider under the model class. serialize wraps serializeFields in object
 * braces.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModelSerializer extends JsonSerializer<PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel> {
  static {
    FbSerializerProvider.register(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel.class, new PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModelSerializer());
  }

  @Override
  public void serialize(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null, not as an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only the key-value pairs, without braces, so a caller that has already opened an object
   * can embed these fields in it.
   */
  public static void serializeFields(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "admin_display_preference", value.adminDisplayPreference);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_post", value.canViewerPost);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_post_photo_to_timeline", value.canViewerPostPhotoToTimeline);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "__type__", value.graphqlObjectType);
  }
}
