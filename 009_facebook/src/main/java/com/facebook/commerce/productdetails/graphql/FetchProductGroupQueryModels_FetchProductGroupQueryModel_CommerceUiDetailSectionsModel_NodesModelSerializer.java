/*
 * Turns a NodesModel into a JSON object holding section_type, the key its deserializer maps back
 * to sectionType. serialize delegates to serializeModel. serializeModel prepares the provider,
 * emits null for a null model, and otherwise writes the object start, the field via writeFields,
 * and the object end. The static initializer registers an instance with FbSerializerProvider.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel}
 */
public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModel_NodesModelSerializer extends JsonSerializer<FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel> {

  @Override
  public final void serialize(FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(
      FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel model,
      JsonGenerator jgen,
      SerializerProvider provider
  ) throws IOException {
// This precedes the null check, so even a null model goes through provider preparation.
AutoGenJsonHelper.prepareProvider(provider);
    // This yields a bare JSON null, and the getter is never called.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    // Start and end must bracket writeFields. An exception from writeFields leaves the object
    // unclosed.
    jgen.writeStartObject();
    writeFields(model, jgen, provider);

    jgen.writeEndObject();
  }

  private static void writeFields(
      FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel model,
      JsonGenerator jgen,
      SerializerProvider provider
  ) throws IOException {

    // The key string must match the deserializer's key, section_type, for a round trip to restore
    // the field.
    AutoGenJsonHelper.writeField(jgen, provider, "section_type", model.getSectionType());
  }

  static {
    // This registers when the class is initialized, pairing NodesModel with this serializer.
    FbSerializerProvider.register(
        FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel$NodesModel.class, new FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModel_NodesModelSerializer());
  }
}
