/*
 * Writes a TimelineContextItemsModel as JSON through Jackson. Loading the class registers an
 * instance with FbSerializerProvider. serialize writes a JSON null or an object wrapper, and
 * serializeFields writes the "nodes" property inside it.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModelSerializer
  extends JsonSerializer<FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel> {
  static {
    FbSerializerProvider.register(
        FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel.class,
        new FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_TimelineContextItemsModelSerializer());
  }

  @Override
  public void serialize(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel value, JsonGenerator jlg, SerializerProvider serializerProvider) throws IOException {
    // Comes before the null check, so the provider is prepared even if only null is written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jlg.writeNull();
      return;
    }
    jlg.writeStartObject();
    // The surrounding start and end calls supply the braces that serializeFields leaves out.
    serializeFields(value, jlg, serializerProvider);
    jlg.writeEndObject();
  }

  /**
   * Public and static so that a caller with an object already open can add "nodes" to it directly.
   */
  public static void serializeFields(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$TimelineContextItemsModel value, JsonGenerator jlg, SerializerProvider serializerProvider) throws IOException {
    // value.nodes is passed unchanged, and writeField is left to decide how that value is written.
    AutoGenJsonHelper.writeField(jlg, serializerProvider, "nodes", value.nodes);
  }
}
