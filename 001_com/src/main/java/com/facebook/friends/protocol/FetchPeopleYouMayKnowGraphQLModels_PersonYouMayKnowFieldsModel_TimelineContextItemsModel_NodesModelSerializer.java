/*
 * Writes a NodesModel as JSON through Jackson. Loading the class registers an instance with
 * FbSerializerProvider. serialize covers the null case and the object braces, and serializeFields
 * writes the one "title" property.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModel_NodesModelSerializer
  extends JsonSerializer<FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel> {
  static {
    FbSerializerProvider.register(
        FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel.class,
        new FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModel_NodesModelSerializer());
  }

  @Override
  public void serialize(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel value, JsonGenerator jlg, SerializerProvider serializerProvider) throws IOException {
    // Placed ahead of the null test, so the provider is prepared on every call, including the null
    // path.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jlg.writeNull();
      return;
    }
    jlg.writeStartObject();
    // Enclosed in start and end object calls because serializeFields writes only the property.
    serializeFields(value, jlg, serializerProvider);
    jlg.writeEndObject();
  }

  /**
   * Static and brace-free so an enclosing serializer can add "title" into an object it has already
   * opened.
   */
  public static void serializeFields(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel$NodesModel value, JsonGenerator jlg, SerializerProvider serializerProvider) throws IOException {
    // value.title is handed to writeField as is; its contents are written by whatever writeField
    // chooses for that value.
    AutoGenJsonHelper.writeField(jlg, serializerProvider, "title", value.title);
  }
}
