/*
 * Serializes a friend list as a JSON object whose six keys mirror the deserializer's:
 * can_viewer_post, icon_image, id, name, privacy_option and url, in that order. The class
 * registers itself with FbSerializerProvider when it loads. serialize prepares the provider, emits
 * JSON null for a null list, and otherwise wraps writeFields in object braces.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class GraphQLFriendListSerializer extends JsonSerializer<GraphQLFriendList> {
  static {
    FbSerializerProvider.register(GraphQLFriendList.class, new GraphQLFriendListSerializer());
  }

  @Override
  public void serialize(GraphQLFriendList value, JsonGenerator jgen, SerializerProvider provider)
    throws IOException, JsonProcessingException {
    // The provider is prepared before the null check, so it happens even when the value is null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      jgen.writeNull();
      return;
    }
    jgen.writeStartObject();
    writeFields(value, jgen, provider);

    jgen.writeEndObject();
  }

  public static void writeFields(GraphQLFriendList value, JsonGenerator jgen, SerializerProvider provider) throws IOException{
    // The primitive flag is boxed with Boolean.valueOf before being passed on, so this argument is
    // never null.
    AutoGenJsonHelper.writeField(jgen, provider, "can_viewer_post", Boolean.valueOf(value.getCanViewerPost()));
    AutoGenJsonHelper.writeField(jgen, provider, "icon_image", value.getIconImage());
    AutoGenJsonHelper.writeField(jgen, provider, "id", value.getId());
    AutoGenJsonHelper.writeField(jgen, provider, "name", value.getName());
    AutoGenJsonHelper.writeField(jgen, provider, "privacy_option", value.getPrivacyOption());
    // The getter getUrlString is written under the key url, matching the deserializer's url to
    // urlString mapping.
    AutoGenJsonHelper.writeField(jgen, provider, "url", value.getUrlString());
  }
}
