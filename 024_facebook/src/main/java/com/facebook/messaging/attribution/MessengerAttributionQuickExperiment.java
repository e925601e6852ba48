/*
 * Turns the quick-experiment parameter "app_install_links" into a Config. The parameter holds a
 * JSON object whose field names are app ids and whose values are URI strings, and each one is
 * parsed into an android Uri. When the parameter is missing or is not valid JSON, the result is a
 * Config with an empty map. PlatformLaunchHelper asks the experiment controller for this config
 * each time it opens an install page.
 */
package com.facebook.messaging.attribution;

import android.net.Uri;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.util.JSONUtil;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class MessengerAttributionQuickExperiment implements QuickExperiment<MessengerAttributionQuickExperiment$Config> {
    private final ObjectMapper objectMapper;

    private static MessengerAttributionQuickExperiment createInstance(InjectorLike injector) {
        return new MessengerAttributionQuickExperiment(FbObjectMapper.getInstance(injector));
    }

    /**
     * Not cached: each call builds a new experiment object around the injector's shared object
     * mapper.
     */
    public static MessengerAttributionQuickExperiment getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return parseConfig(quickExperimentParameters);
    }

    @Inject
    public MessengerAttributionQuickExperiment(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * Example: a parameter of {"42": "some-uri"} gives a map with the single entry "42" ->
     * Uri.parse("some-uri").
     */
    private MessengerAttributionQuickExperiment$Config parseConfig(QuickExperimentParameters parameters) {
        String param = parameters.getString("app_install_links", null);
        if (param != null) {
            try {
                // readTree throws IOException on malformed JSON, which the catch below turns into
                // the empty config.
                Iterator<Map.Entry<String, JsonNode>> jsonIterator = this.objectMapper.readTree(param).fields();
                ImmutableMap.Builder<String, Uri> linksBuilder = ImmutableMap.builder();
                while (jsonIterator.hasNext()) {
                    Map.Entry<String, JsonNode> entry = (Map.Entry) jsonIterator.next();
                    linksBuilder.put(entry.getKey(), Uri.parse(JSONUtil.getString(entry.getValue())));
                }
                return new MessengerAttributionQuickExperiment$Config(linksBuilder.build(), (byte) 0);
            } catch (IOException e) {
            }
        }
        return new MessengerAttributionQuickExperiment$Config(ImmutableMap.of(), (byte) 0);
    }
}
