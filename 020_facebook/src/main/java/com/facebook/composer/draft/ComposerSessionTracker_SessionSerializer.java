/*
 * Writes a session record as a JSON object with start_time, configuration and last_draft, the same
 * keys the deserializer maps; loading the class registers this serializer with the provider. A
 * null record is written as JSON null instead of an object.
 */
package com.facebook.composer.draft;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class ComposerSessionTracker_SessionSerializer extends JsonSerializer<ComposerSessionTracker$Session> {
  static {
    FbSerializerProvider.register(ComposerSessionTracker$Session.class, new ComposerSessionTracker_SessionSerializer());
  }

  @Override
  public void serialize(ComposerSessionTracker$Session o, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);

    if (o == null) {
      jsonGenerator.writeNull();
      return;
    }

    jsonGenerator.writeStartObject();
    writeFields(o, jsonGenerator, serializerProvider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes the three fields without opening or closing an object; serialize adds the braces around
   * them.
   */
  public static void writeFields(ComposerSessionTracker$Session o, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "start_time", Long.valueOf(o.startTime));
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "configuration", o.configuration);
    AutoGenJsonHelper.writeField(jsonGenerator, serializerProvider, "last_draft", o.lastDraft);
  }
}
