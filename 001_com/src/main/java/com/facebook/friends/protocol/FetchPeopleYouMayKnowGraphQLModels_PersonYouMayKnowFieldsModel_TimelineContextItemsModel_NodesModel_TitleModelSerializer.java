/*
 * Writes a TitleModel as JSON through Jackson. Loading the class registers an instance with
 * FbSerializerProvider. serialize emits a JSON null or wraps serializeFields in object braces, and
 * serializeFields writes the single "text" property.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModel_NodesModel_TitleModelSerializer
  extends JsonSerializer<FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel$TitleModel> {
  static {
    FbSerializerProvider.register(
        FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel$TitleModel.class,
        new FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModel_NodesModel_TitleModelSerializer());
  }

  @Override
  public void serialize(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel$TitleModel value, JsonGenerator jlg, SerializerProvider serializerProvider) throws IOException {
    // Precedes the null check, so the provider is prepared even when the value is null and only a
    // JSON null is emitted.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jlg.writeNull();
      return;
    }
    jlg.writeStartObject();
    // The start and end object calls around this line must stay paired, since serializeFields
    // writes no braces.
    serializeFields(value, jlg, serializerProvider);
    jlg.writeEndObject();
  }

  /**
   * Public and static so a caller that has already opened an object can append the "text" property
   * without another wrapper.
   */
  public static void serializeFields(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel$TitleModel value, JsonGenerator jlg, SerializerProvider serializerProvider) throws IOException {
    // value.text is passed directly to writeField, which decides how the value appears in the
    // output.
    AutoGenJsonHelper.writeField(jlg, serializerProvider, "text", value.text);
  }
}
