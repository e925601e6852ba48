/*
 * Writes the thumbnail model as a JSON object. When the class loads, one instance is registered
 * with the serializer provider for that model type. serialize prepares the provider, writes null
 * for a null model, and otherwise wraps writeFields in object braces. writeFields is public and
 * static and emits only the entries, without braces.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel> {
   static {
      FbSerializerProvider.register(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel.class, new SharedImageHistoryQueryModels_PhotoNodeInfoModel_ThumbnailModelSerializer());
   }

   @Override
   public void serialize(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel model, JsonGenerator generator, SerializerProvider provider) {
      AutoGenJsonHelper.prepareProvider(provider);
      // A null model becomes JSON null rather than an empty object, and writeFields is never
      // reached.
      if(model == null) {
         generator.writeNull();
         return;
      }

      generator.writeStartObject();
      writeFields(model, generator, provider);
      generator.writeEndObject();
   }

   public static void writeFields(SharedImageHistoryQueryModels$PhotoNodeInfoModel$ThumbnailModel model, JsonGenerator generator, SerializerProvider provider) {
      // The key "uri" matches the key the deserializer maps, so written output uses the same name
      // the reader looks up.
      AutoGenJsonHelper.writeField(generator, provider, "uri", model.uri);
   }
}
