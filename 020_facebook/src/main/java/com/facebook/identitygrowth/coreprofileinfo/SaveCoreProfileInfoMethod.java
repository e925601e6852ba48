/*
 * Turns a list of per-item profile save entries into one POST request to the "me" endpoint and
 * reads the reply back as a string. getRequest rejects a null or empty list. groupBySection then
 * buckets the entries by the section name derived from each entry's type. serializeSection renders
 * each bucket as a JSON string, which becomes one form parameter named after its section. Apart
 * from the mapper, whose generator factory is used, the instance holds no state, so one instance
 * can build any number of requests.
 */
package com.facebook.identitygrowth.coreprofileinfo;

import com.facebook.common.json.FbObjectMapper;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiRequest;
import com.facebook.http.protocol.ApiResponse;
import com.facebook.http.protocol.ApiResponseType;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Api method for 'save_core_profile_info'
 */
public class SaveCoreProfileInfoMethod implements ApiMethod<List<SaveSectionProfileInfoParams>, String> {

    private final ObjectMapper objectMapper;

    private static SaveCoreProfileInfoMethod createInstance(InjectorLike injector) {
        return new SaveCoreProfileInfoMethod(FbObjectMapper.getInstance(injector));
    }

    /**
     * Builds a new instance on every call, with the mapper taken from the injector; nothing is
     * cached.
     */
    public static SaveCoreProfileInfoMethod getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public SaveCoreProfileInfoMethod(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    @Override
    public ApiRequest getRequest(List<SaveSectionProfileInfoParams> params) {

        List<NameValuePair> jsonSaveParams = Lists.newArrayList();

        // An empty list would yield a request with no parameters, so it fails here before any
        // grouping.
        if ((params == null) || (params.isEmpty())) {
            throw new IllegalArgumentException(
                "Unexpected params list. Must have at least one valid entry");
        }

        //first group the params by section
        HashMap<String, List<SaveSectionProfileInfoParams>> groupedParams = groupBySection(params);

        // Iteration follows HashMap order, so the order of section parameters in the request is
        // not fixed; each section appears once, since keys are unique.
        Iterator it = groupedParams.keySet().iterator();
        while(it.hasNext()) {
            String sectionName = (String) it.next();
            List<SaveSectionProfileInfoParams> list = groupedParams.get(sectionName);
            //and build a json method parameter with it
            String paramsJsonString = serializeSection(sectionName, list);
            // Example: two entries whose types both map to section "work" yield a single parameter
            // "work" whose value is a JSON array of two objects.
            jsonSaveParams.add(new BasicNameValuePair(sectionName, paramsJsonString));
        }

        return ApiRequest.newBuilder()
            .setName("save_core_profile_info")
            .setMethod("POST")
            .setRelativeUri("me")
            .setParameters(jsonSaveParams)
            .setResponseType(ApiResponseType.JSON)
            .build();
    }

    @Override
    public String getResponse(List<SaveSectionProfileInfoParams> params, ApiResponse response) {
        response.checkResponse();
        return response.getResponseNode().asText();
    }

    /**
     * Within a section, entries keep the order of the input list; a section's list is created the
     * first time its name is seen.
     */
    private HashMap<String, List<SaveSectionProfileInfoParams>> groupBySection(
                            @Nonnull List<SaveSectionProfileInfoParams> list) {
        HashMap<String, List<SaveSectionProfileInfoParams>> groupedParams = Maps.newHashMap();

        for (SaveSectionProfileInfoParams p : list){
          String sectionName = SaveCoreProfileInfoHelper.getSectionName(p.getType());

          List<SaveSectionProfileInfoParams> sectionList = groupedParams.get(sectionName);
          if (sectionList == null) {
              sectionList = Lists.newArrayList();
              groupedParams.put(sectionName, sectionList);
          }
          sectionList.add(p);
        }
        return groupedParams;
    }

    /**
     * Writes UTF-8 JSON into an in-memory buffer. Education and work become an array of objects.
     * Any other section must hold exactly one entry, which becomes a bare object; otherwise
     * checkArgument throws IllegalArgumentException.
     */
    private String serializeSection(@Nonnull String sectionName,
                                    @Nonnull List<SaveSectionProfileInfoParams> list) {
        try {
            ByteArrayOutputStream byteos = new ByteArrayOutputStream();
            JsonGenerator gen = objectMapper.getFactory().createGenerator(byteos, JsonEncoding.UTF8);

            // education and work are written as an array, any other section as a single object
            if (sectionName.equals("education") || sectionName.equals("work")) {
                gen.writeStartArray();
            } else {
                // Without an enclosing array, a second object would not form a single JSON value,
                // hence the single-entry rule.
                Preconditions.checkArgument(list.size() == 1);
            }

            for (SaveSectionProfileInfoParams p : list) {
                gen.writeStartObject();
                gen.writeStringField("id", p.getId());
                gen.writeStringField("privacy", p.getPrivacy());
                gen.writeStringField("ref", p.getRef());

                //education exceptions
                if (p.getType().equals("high_school")) {
                    // A type field is added only for high_school ("High School") and college
                    // ("College"); entries of every other type have no type field.
                    gen.writeStringField("type", "High School");
                } else if (p.getType().equals("college")) {
                    gen.writeStringField("type", "College");
                }
                gen.writeEndObject();
            }

            // close the array opened for education and work
            if (sectionName.equals("education") || sectionName.equals("work")) {
                gen.writeEndArray();
            }

            // Closing flushes the generator's buffered output into byteos; reading the bytes
            // before this could return incomplete JSON.
            gen.close();
            return new String(byteos.toByteArray(), "UTF-8");
        } catch (IOException e) {
            // The IOException leaves unwrapped although getRequest declares no checked exceptions;
            // sneakyThrow never returns, and the throw keyword only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the compiler accepts this; the
        // cast is unchecked and erased, so the original exception object is thrown as is.
        throw (T) thrown;
    }
}
