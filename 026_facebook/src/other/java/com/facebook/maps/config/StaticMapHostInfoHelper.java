/*
 * Turns the map config GraphQL response into a StaticMapHostInfo, and converts that value to and
 * from JSON for storage. extractHostInfo flattens the config nodes into a map from each node name
 * to that node's name-value parameters, then looks up the CDN host and its lifetime. The lifetime
 * is added to the clock's current time to give the expiry. serialize and deserialize wrap the
 * ObjectMapper, report failures to the error reporter, and return an empty string or absent
 * instead of throwing.
 */
package com.facebook.maps.config;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;
import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StaticMapHostInfoHelper {
    private static final String LOG_TAG = StaticMapHostInfoHelper.class.getSimpleName();
    private final Clock clock;
    private final FbErrorReporter errorReporter;
    private final ObjectMapper objectMapper;

    @Inject
    public StaticMapHostInfoHelper(Clock clock, ObjectMapper objectMapper, FbErrorReporter errorReporter) {
        this.clock = clock;
        this.objectMapper = objectMapper;
        this.errorReporter = errorReporter;
    }

    /**
     * Only JsonProcessingException is caught, and in that case the caller gets "", so an empty
     * string signals failure.
     */
    public String serialize(StaticMapHostInfo staticMapHostInfo) {
        try {
            return this.objectMapper.writeValueAsString(staticMapHostInfo);
        } catch (JsonProcessingException e) {
            this.errorReporter.report(LOG_TAG, "Failed to serialize staticMapHostInfo");
            return "";
        }
    }

    /**
     * Any IOException, including malformed JSON, yields absent after a report that contains the
     * input string. A JSON null also yields absent through fromNullable. The result is not checked
     * with isValid.
     */
    public Optional<StaticMapHostInfo> deserialize(String serializedStaticMapHostInfo) {
        try {
            return Optional.fromNullable(this.objectMapper.readValue(serializedStaticMapHostInfo, StaticMapHostInfo.class));
        } catch (IOException e) {
            this.errorReporter.report(LOG_TAG, StringLocaleUtil.format("Failed to deserialize the string for staticMapHostInfo: %s", serializedStaticMapHostInfo));
            return Optional.absent();
        }
    }

    /**
     * Returns absent when the model, its configs or the node list is missing or empty. It also
     * returns absent unless both the host and a numeric lifetime are found, and only then is a
     * value built.
     */
    public Optional<StaticMapHostInfo> extractHostInfo(@Nullable FetchMapsConfigGraphQLModels$ViewerMapConfigModel mapConfig) {
        Optional<StaticMapHostInfo> hostInfo = Optional.absent();
        if (!(mapConfig == null || mapConfig.getConfigs() == null || mapConfig.getConfigs().getNodes().isEmpty())) {
            ImmutableMap<String, ImmutableMap<String, String>> configMap = buildConfigMap(mapConfig.getConfigs().getNodes());
            Optional<String> cdnHost = getCdnUrl(configMap);
            Optional<Long> cdnExpirationTime = getCdnUrlExpiration(configMap);
            if (cdnExpirationTime.isPresent() && cdnHost.isPresent()) {
                hostInfo = Optional.of(new StaticMapHostInfo$Builder().setHostName(cdnHost.get()).setExpirationTime(cdnExpirationTime.get().longValue()).build());
            }
        }
        return hostInfo;
    }

    /**
     * Skips nodes with a null or empty name. Two nodes with the same name make build() throw
     * IllegalArgumentException, because Guava's builder rejects duplicate keys.
     */
    private ImmutableMap<String, ImmutableMap<String, String>> buildConfigMap(ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel> configNodes) {
        ImmutableMap.Builder<String, ImmutableMap<String, String>> builder = ImmutableMap.builder();
        Iterator it = configNodes.iterator();
        while (it.hasNext()) {
            FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel node = (FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel) it.next();
            if (!StringUtil.isEmpty(node.getName())) {
                builder.put(node.getName(), buildParameterMap(node));
            }
        }
        return builder.build();
    }

    /**
     * Merges the parameters from every parameter set of the node into one map, skipping any whose
     * name or value is empty. A name repeated across sets makes build() throw, and a node with no
     * parameter sets gives an empty map.
     */
    private ImmutableMap<String, String> buildParameterMap(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel mapModel) {
        if (mapModel.getParameterSets() == null || mapModel.getParameterSets().getNodes().isEmpty()) {
            return ImmutableMap.of();
        }
        ImmutableMap.Builder<String, String> builder = ImmutableMap.builder();
        Iterator it = mapModel.getParameterSets().getNodes().iterator();
        while (it.hasNext()) {
            ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel> parameterNodes = ((FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel) it.next()).getParameters();
            Iterator it2 = parameterNodes.iterator();
            while (it2.hasNext()) {
                FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel parameterNode = (FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel) it2.next();
                if (!StringUtil.isAnyEmpty(new CharSequence[]{parameterNode.getName(), parameterNode.getStringValue()})) {
                    builder.put(parameterNode.getName(), parameterNode.getStringValue());
                }
            }
        }
        return builder.build();
    }

    private Optional<String> getCdnUrl(ImmutableMap<String, ImmutableMap<String, String>> mapConfig) {
        return getConfigValue(mapConfig, "map_cdn_url");
    }

    private Optional<Long> getCdnUrlExpiration(ImmutableMap<String, ImmutableMap<String, String>> mapConfig) {
        Optional<String> expirationTime = getConfigValue(mapConfig, "map_cdn_url_lifetime");
        if (expirationTime.isPresent()) {
            // For example, with clock.now() at 1,000 and a lifetime of "60", the result is 1,000 +
            // 60 × 1000 = 61,000. A value such as "60s" or "1.5" fails parseLong and gives absent.
            try {
                // The lifetime is given in seconds; the result is an absolute time in milliseconds.
                return Optional.of(Long.valueOf(this.clock.now() + (Long.parseLong(expirationTime.get()) * 1000)));
            } catch (NumberFormatException e) {
                return Optional.absent();
            }
        } else {
            return Optional.absent();
        }
    }

    /**
     * The key is used twice: it names the config node and the parameter inside it. So the host is
     * read only from a node named "map_cdn_url" that holds a parameter also named "map_cdn_url". A
     * missing node or parameter gives absent.
     */
    private Optional<String> getConfigValue(ImmutableMap<String, ImmutableMap<String, String>> mapConfig, String key) {
        return (!mapConfig.containsKey(key) || !mapConfig.get(key).containsKey(key)) ? Optional.<String>absent() : Optional.of(mapConfig.get(key).get(key));
    }
}
