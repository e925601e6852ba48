/*
 * Writes the image-count model as a JSON object with one entry, "count". A static block registers
 * one instance with the serializer provider. serialize writes JSON null for a null model and
 * otherwise wraps writeFields in object braces.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel> {
   static {
      FbSerializerProvider.register(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_ImageCountModelSerializer());
   }

   @Override
   public void serialize(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel model, JsonGenerator generator, SerializerProvider provider) {
      AutoGenJsonHelper.prepareProvider(provider);
      // The null check comes before model.count is read, so a null model never reaches
      // writeFields.
      if(model == null) {
         generator.writeNull();
         return;
      }

      generator.writeStartObject();
      writeFields(model, generator, provider);
      generator.writeEndObject();
   }

   public static void writeFields(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$ImageCountModel model, JsonGenerator generator, SerializerProvider provider) {
      // The primitive count is boxed to an Integer before it is handed over; a count of 3 is
      // passed as the Integer 3 under the key count.
      AutoGenJsonHelper.writeField(generator, provider, "count", Integer.valueOf(model.count));
   }
}
