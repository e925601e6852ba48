/*
 * Writes a GraphQLPhoto as one JSON object with the same 22 keys GraphQLPhotoDeserializer reads,
 * in the order the writeFields calls list them. Loading the class registers one instance with
 * FbSerializerProvider, and GraphQLPhoto's @JsonSerialize annotation names this class. serialize
 * handles null and the object braces; writeFields writes the key and value pairs, so a key changed
 * here must be changed in the deserializer to keep round trips intact.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Loading this class registers it with FbSerializerProvider for GraphQLPhoto.
 */
public class GraphQLPhotoSerializer extends JsonSerializer<GraphQLPhoto> {
  static {
    FbSerializerProvider.register(GraphQLPhoto.class, new GraphQLPhotoSerializer());
  }

  @Override
  public void serialize(GraphQLPhoto value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    // Comes before the null check, so it runs for every call, a null photo included.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // A null photo becomes a JSON null rather than an empty object.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    // The start and end of the object bracket writeFields, which writes no braces of its own.
    jsonGenerator.writeStartObject();
    writeFields(value, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Precondition: an object is already open on jsonGenerator and value is not null. Keys are
   * written in exactly the order of the calls below.
   */
  public static void writeFields(GraphQLPhoto value, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "album", value.getAlbum());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "can_viewer_edit_tag", value.getCanViewerEditTag());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "created_time", value.getCreatedTime());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "creation_story", value.getCreationStory());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "feedback", value.getFeedback());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "focus", value.getFocus());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "height", value.getHeight());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "id", value.getId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image", value.getImage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_high", value.getImageHigh());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_low", value.getImageLow());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_medium", value.getImageMedium());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "image_thumbnail", value.getImageThumbnail());
    // Key and getter differ in spelling: legacy_graph_api_id is read from getLegacyGraphQlApiId.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "legacy_graph_api_id", value.getLegacyGraphQlApiId());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "message", value.getMessage());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "modified_time", value.getModifiedTime());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "owner", value.getOwner());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "tags", value.getTags());
    // face_boxes comes after tags, not in alphabetical order, and matches the order the
    // deserializer's table lists it.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "face_boxes", value.getFaceBoxes());
    // Written under url, the key the deserializer maps back to urlString.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "url", value.getUrlString());
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "width", value.getWidth());
    // The object type is written last under __type__, the key the deserializer reads back into
    // objectType.
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "__type__", value.getObjectType());
  }
}
