package com.facebook.identitygrowth.coreprofileinfo;

import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Method for Saving Basic Profile Info. Creates a request to save profile info grouped by section (work, education, etc) and parses the response.
 *
 */
public class SaveCoreProfileInfoMethod implements ApiMethod<List<SaveSectionProfileInfoParams>, String> {

  private final ObjectMapper objectMapper;

  /**
   * Constructs the SaveCoreProfileInfoMethod passing of the dependencies
   * @param objectMapper Java to Json mapper, used to construct data param for api
   */
  @Inject
  public SaveCoreProfileInfoMethod(ObjectMapper objectMapper) {
    this.objectMapper = objectMapper;
  }

  @Override
  public ApiRequest getRequest(List<SaveSectionProfileInfoParams> params) {
    List<NameValuePair> nameValuePairs = Lists.newArrayList();

    if (params == null || params.isEmpty()) {
      // Caller should submit at least one param
      throw new IllegalArgumentException(
          "Unexpected params list. Must have at least one valid entry");
    }

    // Get params grouped by section
    HashMap<String, List<SaveSectionProfileInfoParams>> paramsBySection = groupParamsBySection(params);

    // Create name value pair for section and section data json
    for (String section : paramsBySection.keySet())  {
      // One request parameter per section: the name is the section and the value is its JSON. For
      // example, two work params and one other param give two pairs. Their order follows HashMap
      // iteration, not input order.
      String sectionData = buildSectionJson(section, paramsBySection.get(section));
      nameValuePairs.add(new BasicNameValuePair(section, sectionData));
    }

    // POSTs to "me" and expects a JSON response.
    return ApiRequest.newBuilder()
        .setName("save_core_profile_info")
        .setMethod("POST")
        .setPath("me")
        .setParameters(nameValuePairs)
        .setResponseType(ApiResponseType.JSON)
        .build();
  }

  @Override
  public String getResponse(List<SaveSectionProfileInfoParams> param, ApiResponse response) {
    // Validates the response before its node is read.
    response.checkResponse();
    return response.getResponseNode().asText();
  }

  /**
   * Groups params by the section their type maps to. Within a section the input order is kept.
   */
  private HashMap<String, List<SaveSectionProfileInfoParams>> groupParamsBySection(@Nonnull List<SaveSectionProfileInfoParams> params) {
    HashMap<String, List<SaveSectionProfileInfoParams>> paramsBySection = Maps.newHashMap();
    for (SaveSectionProfileInfoParams param : params) {
      String section = SaveCoreProfileInfoHelper.getSectionForType(param.getType());

      List<SaveSectionProfileInfoParams> sectionParams = paramsBySection.get(section);
      if (sectionParams == null) {
        sectionParams = Lists.newArrayList();
        paramsBySection.put(section, sectionParams);
      }
      sectionParams.add(param);
    }

    return paramsBySection;
  }

  /**
   * Serializes one section. Work and education may hold many params. Any other section must hold
   * exactly one, or Guava's checkArgument throws IllegalArgumentException.
   */
  private String buildSectionJson(@Nonnull String section, @Nonnull List<SaveSectionProfileInfoParams> params) {
    try {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      // Writes UTF-8 into an in-memory stream. The same charset decodes the bytes below.
      JsonGenerator jsonGenerator = objectMapper.getFactory().createGenerator(os, JsonEncoding.UTF8);

      // Add start array indicator (if required), then add all params as string key values.
      // Work and Education sections are written as arrays
      if (section.equals("education") || section.equals("work")) {
        // Enclose in brackets
        jsonGenerator.writeStartArray();
      } else {
        // Sections other than work/education allow only a single entry
        Preconditions.checkArgument(!(params.size() != 1));
      }

      // Append all info params within
      for (SaveSectionProfileInfoParams param : params) {
        jsonGenerator.writeStartObject();
        jsonGenerator.writeStringField("id", param.getId());
        jsonGenerator.writeStringField("privacy", param.getPrivacy());
        jsonGenerator.writeStringField("ref", param.getRef());

        // Only education will have an additional key value
        String question = param.getType();
        // A null type would throw NullPointerException here. Only "high_school" and "college" add
        // a type key; other types write id, privacy and ref alone.
        if (question.equals("high_school")) {
          jsonGenerator.writeStringField("type", "High School");
        } else if (question.equals("college")) {
          jsonGenerator.writeStringField("type", "College");
        }
        jsonGenerator.writeEndObject();
      }

      // Add end array indicator if necessary
      if (section.equals("education") || section.equals("work")) {
        jsonGenerator.writeEndArray();
      }

      // Closing flushes buffered output into the stream. Without it toByteArray could return
      // incomplete JSON.
      jsonGenerator.close();

      return new String(os.toByteArray(), "UTF-8");
    } catch (IOException e) {
      // The IOException escapes unwrapped, even though this method declares no checked exceptions.
      throw SaveCoreProfileInfoMethod.<RuntimeException>rethrowUnchecked(e);
    }
  }

  // Rethrows the given exception unchanged, even if it is a checked one
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // T is erased, so the cast is never checked and the original Throwable is thrown as is.
    throw (T) thrown;
  }

}
