/*
 * Writes the subsequent-shared-photos model as a JSON object under the keys "ImageCount" and
 * "PhotoResult". A static block registers one instance with the serializer provider. serialize
 * prepares the provider, writes null for a null model, and otherwise puts writeFields' entries
 * between object braces.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> {
   static {
      FbSerializerProvider.register(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModelSerializer());
   }

   @Override
   public void serialize(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel model, JsonGenerator generator, SerializerProvider provider) {
      AutoGenJsonHelper.prepareProvider(provider);
      // A null model yields JSON null, with no braces and no fields.
      if(model == null) {
         generator.writeNull();
         return;
      }

      generator.writeStartObject();
      writeFields(model, generator, provider);
      generator.writeEndObject();
   }

   public static void writeFields(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel model, JsonGenerator generator, SerializerProvider provider) {
      // Keys are written in this order, ImageCount then PhotoResult, with the capitalized spelling
      // the deserializer maps.
      AutoGenJsonHelper.writeField(generator, provider, "ImageCount", model.imageCount);
      AutoGenJsonHelper.writeField(generator, provider, "PhotoResult", model.photoResult);
   }
}
