/*
 * Writes a celebrity basic-info model out as a JSON object through Jackson. When the class is
 * initialized, it registers one shared serializer instance with FbSerializerProvider. serialize
 * puts the object braces around serializeFields, and serializeFields writes seven keys in a fixed
 * order, passing each value to AutoGenJsonHelper.writeField.
 */
package com.facebook.search.protocol;

import com.facebook.common.json.AutoGenJsonHelper;
import com.facebook.common.json.FbSerializerProvider;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModelSerializer extends JsonSerializer<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel> {
  static {
    // Registration runs once, when this class is first initialized, so FbSerializerProvider can
    // only find this serializer for the model type after that point.
    FbSerializerProvider.register(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel.class, new FetchKeywordSearchResultsGraphQLModels_KeywordSearchCentralEntityPageFragmentModel_CelebrityBasicInfoModelSerializer());
  }

  @Override
  public void serialize(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    // The provider is prepared before the null check, so it is prepared even when the value is
    // null.
    AutoGenJsonHelper.prepareProvider(provider);
    // A null model is written as JSON null rather than an empty object, and serializeFields is
    // never reached.
    if (value == null) {
      jsonGenerator.writeNull();
      return;
    }
    jsonGenerator.writeStartObject();
    serializeFields(value, jsonGenerator, provider);
    jsonGenerator.writeEndObject();
  }

  /**
   * Writes only key/value pairs with no surrounding braces, so an object must already be open, as
   * serialize arranges. JSON keys are snake_case while fields are camelCase; for example,
   * dateOfBirth is written under "date_of_birth".
   */
  public static void serializeFields(FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "children", value.children);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "date_of_birth", value.dateOfBirth);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "date_of_death", value.dateOfDeath);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "children_names", value.childrenNames);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "place_of_birth", value.placeOfBirth);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "place_of_death", value.placeOfDeath);
    AutoGenJsonHelper.writeField(jsonGenerator, provider, "spouses_marriage_info", value.spousesMarriageInfo);
  }
}
