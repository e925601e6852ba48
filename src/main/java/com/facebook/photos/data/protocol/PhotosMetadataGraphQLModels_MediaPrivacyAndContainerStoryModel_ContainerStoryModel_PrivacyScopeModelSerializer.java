/*
 * Writes the container story's privacy-scope model as a JSON object with can_viewer_edit and
 * icon_image keys. It also registers this serializer for that model with FbSerializerProvider when
 * the class loads.
 */
package com.facebook.photos.data.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModel_PrivacyScopeModelSerializer extends JsonSerializer<PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel> {
  static {
    FbSerializerProvider.register(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel.class, new PhotosMetadataGraphQLModels_MediaPrivacyAndContainerStoryModel_ContainerStoryModel_PrivacyScopeModelSerializer());
  }

  @Override
  public void serialize(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // Called even when value is null.
    AutoGenJsonHelper.prepareProvider(provider);
    if (value == null) {
      // Null produces JSON null and no object.
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes can_viewer_edit before icon_image, the same keys its deserializer maps. It opens no
   * object itself and reads value's fields directly, so value must be non-null.
   */
  public static void serializeFields(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "can_viewer_edit", value.canViewerEdit);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "icon_image", value.iconImage);
  }
}
