/*
 * Writes a CommerceUiDetailSectionsModel as a JSON object whose single key, nodes, matches the key
 * its deserializer maps. serialize hands the work to serializeModel. serializeModel prepares the
 * provider, writes null for a null model, and otherwise wraps writeFields between the start and
 * end of an object. A static initializer registers an instance with FbSerializerProvider when the
 * class is initialized.
 */
package com.facebook.commerce.productdetails.graphql;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

/**
 * Serializer for {@link FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel}
 */
public class FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModelSerializer extends JsonSerializer<FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel> {

  @Override
  public final void serialize(FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
    serializeModel(value, jgen, provider);
  }

  private static void serializeModel(
      FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel model,
      JsonGenerator jgen,
      SerializerProvider provider
  ) throws IOException {
// This runs before the null check, so the provider is prepared even when only null is written.
AutoGenJsonHelper.prepareProvider(provider);
    // A null model becomes JSON null, not an empty object, and no fields are read.
    if (model == null) {
      jgen.writeNull();
      return;
    }
    // Start and end must pair around writeFields. If writeFields throws, the object is left open
    // in the generator.
    jgen.writeStartObject();
    writeFields(model, jgen, provider);

    jgen.writeEndObject();
  }

  private static void writeFields(
      FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel model,
      JsonGenerator jgen,
      SerializerProvider provider
  ) throws IOException {

    // The key must stay nodes so that the deserializer, which maps that key to the nodes field,
    // restores the value.
    AutoGenJsonHelper.writeField(jgen, provider, "nodes", model.getNodes());
  }

  static {
    FbSerializerProvider.register(
        FetchProductGroupQueryModels$FetchProductGroupQueryModel$CommerceUiDetailSectionsModel.class, new FetchProductGroupQueryModels_FetchProductGroupQueryModel_CommerceUiDetailSectionsModelSerializer());
  }
}
