/*
 * Writes the more-albums query model as a JSON object with __type__ and albums keys, the names its
 * deserializer maps. A static block registers one instance with the serializer provider at class
 * initialization. serialize delegates to writeModel, which writes null for a null model, or else
 * wraps the output of writeFields in an object.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link ProfilePicMoreAlbumQueryModel}
 */
public class ProfilePicCollectionQueryModels_ProfilePicMoreAlbumQueryModelSerializer extends JsonSerializer<ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel> {
  static {
    // Runs once, when the class is initialized.
    FbSerializerProvider.register(ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel.class, new ProfilePicCollectionQueryModels_ProfilePicMoreAlbumQueryModelSerializer());
  }

  public final void serialize(ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    writeModel(value, jg, provider);
  }
  
  private static void writeModel(ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, after the provider has been prepared.
    if (model == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(model, jg, provider);
    jg.writeEndObject();
  }
 
  private static void writeFields(ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
      // The type is read directly from the graphqlObjectType field; albums comes through its
      // getter.
      AutoGenJsonHelper.writeField(jg, provider, "__type__", model.graphqlObjectType);
      AutoGenJsonHelper.writeField(jg, provider, "albums", model.getAlbums());
  }
}
