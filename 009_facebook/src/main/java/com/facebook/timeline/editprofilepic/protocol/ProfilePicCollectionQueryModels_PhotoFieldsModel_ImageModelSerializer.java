/*
 * Writes the image model as a JSON object with width, height and uri keys, the same names the
 * matching deserializer maps. A static block registers one instance with the serializer provider
 * when the class is initialized. serialize passes each value to writeModel, which opens and closes
 * the object and leaves the keys to writeFields.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link ImageModel}
 */
public class ProfilePicCollectionQueryModels_PhotoFieldsModel_ImageModelSerializer extends JsonSerializer<ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel> {
  static {
    // Runs once, at class initialization, so the registration exists before this class's first
    // use.
    FbSerializerProvider.register(ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel.class, new ProfilePicCollectionQueryModels_PhotoFieldsModel_ImageModelSerializer());
  }

  public final void serialize(ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    writeModel(value, jg, provider);
  }
  
  private static void writeModel(ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null rather than an empty object. The provider is still
    // prepared first.
    if (model == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(model, jg);
    jg.writeEndObject();
  }
 
  private static void writeFields(ProfilePicCollectionQueryModels$PhotoFieldsModel$ImageModel model, JsonGenerator jg) throws IOException {
      // Keys are written in this fixed order. Unlike the other model serializers in this package,
      // this writeField overload is called without the provider.
      AutoGenJsonHelper.writeField(jg, "width", model.getWidth());
      AutoGenJsonHelper.writeField(jg, "height", model.getHeight());
      AutoGenJsonHelper.writeField(jg, "uri", model.getUri());
  }
}
