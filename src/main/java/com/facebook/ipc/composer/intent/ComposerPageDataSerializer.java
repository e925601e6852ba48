/*
 * Writes a page data value as a JSON object with two fields, registering itself with the
 * serializer provider when the class loads; a null value becomes JSON null.
 */
package com.facebook.ipc.composer.intent;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class ComposerPageDataSerializer extends JsonSerializer<ComposerPageData> {

  static {
    FbSerializerProvider.register(ComposerPageData.class, new ComposerPageDataSerializer());
  }

  @Override
  public void serialize(
      ComposerPageData value,
      JsonGenerator jg,
      SerializerProvider serializerProvider) throws IOException {
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    // The provider is prepared before the null check, so this happens even when only null is
    // written.
    if (value == null) {
      jg.writeNull();
      return;
    }
    jg.writeStartObject();
    serializeFields(value, jg, serializerProvider);
    jg.writeEndObject();
  }

  /** Keys must match ComposerPageDataDeserializer's map. */
  public static void serializeFields(
      ComposerPageData value,
      JsonGenerator jg,
      SerializerProvider serializerProvider) throws IOException {
    // Writes bare fields without braces; serialize supplies the enclosing object.
    AutoGenJsonHelper.writeField(
        jg, serializerProvider, "can_viewer_promote_for_page", value.canViewerPromoteForPage);
    AutoGenJsonHelper.writeField(jg, serializerProvider, "admin_info", value.pageAdminInfo);
  }
}
