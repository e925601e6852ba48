/*
 * Writes the collection query model as a JSON object whose four keys match those its deserializer
 * maps. A static block registers an instance with the serializer provider when the class is
 * initialized. serialize goes through writeModel, which handles null and wraps the object.
 * writeFields then emits each key with the provider passed along.
 */
package com.facebook.timeline.editprofilepic.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.facebook.timeline.editprofilepic.protocol.ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link ProfilePicCollectionQueryModel}
 */
public class ProfilePicCollectionQueryModels_ProfilePicCollectionQueryModelSerializer extends JsonSerializer<ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel> {
  static {
    // Registered once, when the class initializes.
    FbSerializerProvider.register(ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel.class, new ProfilePicCollectionQueryModels_ProfilePicCollectionQueryModelSerializer());
  }

  public final void serialize(ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel value, JsonGenerator jg, SerializerProvider provider) throws IOException {
    writeModel(value, jg, provider);
  }
  
  private static void writeModel(ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model yields JSON null. prepareProvider runs before this check either way.
    if (model == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    writeFields(model, jg, provider);
    jg.writeEndObject();
  }
 
  private static void writeFields(ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel model, JsonGenerator jg, SerializerProvider provider) throws IOException {
      // graphqlObjectType is read straight from the field; the other three values come from
      // getters. The keys come out in this order.
      AutoGenJsonHelper.writeField(jg, provider, "__type__", model.graphqlObjectType);
      AutoGenJsonHelper.writeField(jg, provider, "albums", model.getAlbums());
      AutoGenJsonHelper.writeField(jg, provider, "tagged_mediaset", model.getTaggedMediaset());
      AutoGenJsonHelper.writeField(jg, provider, "uploaded_mediaset", model.getUploadedMediaset());
  }
}
