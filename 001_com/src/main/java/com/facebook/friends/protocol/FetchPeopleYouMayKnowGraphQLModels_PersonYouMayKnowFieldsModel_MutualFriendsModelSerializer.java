/*
 * Writes a MutualFriendsModel as JSON through Jackson. Loading the class registers an instance
 * with FbSerializerProvider. serialize writes either a JSON null or an object wrapper, and
 * serializeFields fills that wrapper with the single "count" property.
 */
package com.facebook.friends.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import java.io.IOException;

public class FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_MutualFriendsModelSerializer
  extends JsonSerializer<FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel> {
  static {
    FbSerializerProvider.register(
        FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel.class,
        new FetchPeopleYouMayKnowGraphQLModels_PersonYouMayKnowFieldsModel_MutualFriendsModelSerializer());
  }

  @Override
  public void serialize(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel value, JsonGenerator jlg, SerializerProvider serializerProvider) throws IOException {
    // Runs before the null check, so the provider is prepared even when only a JSON null is
    // written.
    AutoGenJsonHelper.prepareProvider(serializerProvider);
    if (value == null) {
      jlg.writeNull();
      return;
    }
    jlg.writeStartObject();
    // The start and end calls around this must stay paired, because serializeFields writes no
    // braces of its own.
    serializeFields(value, jlg, serializerProvider);
    jlg.writeEndObject();
  }

  /**
   * Public and static so that a caller which has already opened an object can append these
   * properties without a second wrapper.
   */
  public static void serializeFields(FetchPeopleYouMayKnowGraphQLModels$PersonYouMayKnowFieldsModel$MutualFriendsModel value, JsonGenerator jlg, SerializerProvider serializerProvider) throws IOException {
    // Integer.valueOf hands count to writeField as an Integer object.
    AutoGenJsonHelper.writeField(jlg, serializerProvider, "count", Integer.valueOf(value.count));
  }
}
