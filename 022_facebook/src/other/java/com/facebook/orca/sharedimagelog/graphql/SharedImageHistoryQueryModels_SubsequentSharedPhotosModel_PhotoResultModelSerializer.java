/*
 * Writes the photo-result model as a JSON object with the keys "page_info" and "nodes". When the
 * class loads, one instance is registered with the serializer provider. serialize prepares the
 * provider, writes null for a null model, and otherwise puts writeFields' entries between braces.
 */
package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

public class SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelSerializer extends JsonSerializer<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel> {
   static {
      FbSerializerProvider.register(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel.class, new SharedImageHistoryQueryModels_SubsequentSharedPhotosModel_PhotoResultModelSerializer());
   }

   @Override
   public void serialize(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel model, JsonGenerator generator, SerializerProvider provider) {
      AutoGenJsonHelper.prepareProvider(provider);
      // A null model becomes JSON null, and neither key is written.
      if(model == null) {
         generator.writeNull();
         return;
      }

      generator.writeStartObject();
      writeFields(model, generator, provider);
      generator.writeEndObject();
   }

   public static void writeFields(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel$PhotoResultModel model, JsonGenerator generator, SerializerProvider provider) {
      // Entries are written in order, page_info then nodes, using the same key spellings the
      // deserializer maps, so output reads back into the same fields.
      AutoGenJsonHelper.writeField(generator, provider, "page_info", model.pageInfo);
      AutoGenJsonHelper.writeField(generator, provider, "nodes", model.nodes);
   }
}
