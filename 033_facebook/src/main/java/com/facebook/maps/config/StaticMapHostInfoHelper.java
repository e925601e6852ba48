/*
 * Turns the GraphQL map-config response into a StaticMapHostInfo that holds a host name and an
 * absolute expiration time. It also converts a StaticMapHostInfo to and from a JSON string with
 * the injected ObjectMapper. fromConfigModel flattens the response into a map from node name to
 * parameter name/value, using buildNodesMap and buildParametersMap, then reads the map_cdn_url and
 * map_cdn_url_lifetime entries through getConfigValue. If either entry is missing or cannot be
 * parsed, the result is absent. Serialization failures are soft-reported and returned as an empty
 * string or absent rather than thrown.
 */
package com.facebook.maps.config;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class to perform serialization/deserialization operations as well
 * as result parsing for StaticMapHostInfo
 */
@Singleton
public class StaticMapHostInfoHelper {
  private static final String logTag = StaticMapHostInfoHelper.class.getSimpleName();
  private final Clock clock;
  private final ObjectMapper objectMapper;
  private final FbErrorReporter errorReporter;

  /**
   * Lazily built shared instance, read and written only under the class lock in getInstance.
   */
  private static StaticMapHostInfoHelper instance;

  @Inject
  public StaticMapHostInfoHelper(
      Clock clock,
      ObjectMapper objectMapper,
      FbErrorReporter errorReporter) {
    this.clock = clock;
    this.objectMapper = objectMapper;
    this.errorReporter = errorReporter;
  }

  /**
   * Returns the shared instance, creating it on the first call that passes a non-null injector;
   * while none exists, a null injector yields null. Creation runs inside both the ScopeSet
   * singleton scope and the injector's SingletonScope. The nested finally blocks leave them in
   * reverse order even if construction throws, so the thread's scope state is restored.
   */
  public static StaticMapHostInfoHelper getInstance(@Nullable InjectorLike injector) {
    synchronized (StaticMapHostInfoHelper.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            // Dependencies are taken from the injector returned by getApplicationInjector, not
            // from the one passed in.
            instance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }

  private static StaticMapHostInfoHelper createInstance(InjectorLike injector) {
    return new StaticMapHostInfoHelper(
        SystemClockMethodAutoProvider.getInstance(injector),
        FbObjectMapper.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector)
    );
  }

  /**
   * A JsonProcessingException is soft-reported and turns into an empty string, so callers must
   * treat an empty result as a failed write.
   */
  public String serialize(StaticMapHostInfo hostInfo) {
    try {
      return objectMapper.writeValueAsString(hostInfo);
    } catch (JsonProcessingException e) {
      errorReporter.softReport(logTag, "Failed to serialize staticMapHostInfo");
      return "";
    }
  }

  /**
   * Reads a string written by serialize. A JSON null gives absent through fromNullable, and any
   * IOException is soft-reported together with the offending input and also gives absent.
   */
  public Optional<StaticMapHostInfo> deserialize(String serializedHostInfo) {
    try {
      return Optional.fromNullable(objectMapper.readValue(serializedHostInfo, StaticMapHostInfo.class));
    } catch (IOException e) {
      errorReporter.softReport(logTag, StringLocaleUtil.format("Failed to deserialize the string for " +
          "staticMapHostInfo: %s", serializedHostInfo));
      return Optional.absent();
    }
  }

  /**
   * Try to generate a {@link StaticMapHostInfo} from a GraphQL fetch configs model
   */
  public Optional<StaticMapHostInfo> fromConfigModel(@Nullable FetchMapsConfigGraphQLModels$ViewerMapConfigModel model) {
    // A null model, null configs or an empty node list each give absent before any map is built.
    if (model == null
        || model.getConfigs() == null
        || model.getConfigs().getNodes().isEmpty()) {
      return Optional.absent();
    }
    // Example: a node named map_cdn_url with parameter map_cdn_url=hostA and a node named
    // map_cdn_url_lifetime with parameter map_cdn_url_lifetime=600 become {map_cdn_url:
    // {map_cdn_url: hostA}, map_cdn_url_lifetime: {map_cdn_url_lifetime: 600}}.
    ImmutableMap<String, ImmutableMap<String, String>> nodesMap = buildNodesMap(
        model.getConfigs().getNodes());
    Optional<String> optionalMapCdnUrl = getCdnUrl(nodesMap);
    Optional<Long> optionalMapCdnUrlExpiration = getCdnUrlExpiration(nodesMap);
    // Both values are required; a host without a lifetime, or a lifetime without a host, produces
    // no host info.
    if (!optionalMapCdnUrlExpiration.isPresent() || !optionalMapCdnUrl.isPresent()) {
      return Optional.absent();
    }
    return Optional.of(new StaticMapHostInfo$Builder()
        .setHostName(optionalMapCdnUrl.get())
        .setExpirationTime(optionalMapCdnUrlExpiration.get())
        .build());
  }

  /**
   * Build a map of nodes' names and parameters
   *
   * @return map of parameter's names and values keyed by node names
   */
  private ImmutableMap<String, ImmutableMap<String, String>> buildNodesMap(
      ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel> nodes) {
    // Nodes with a null or empty name are skipped. ImmutableMap.Builder.build throws
    // IllegalArgumentException when two nodes share a name, so node names must be unique in the
    // response.
    ImmutableMap.Builder<String, ImmutableMap<String, String>> nodesMapBuilder = ImmutableMap.builder();
    for(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel node : nodes) {
      if (StringUtil.isEmpty(node.getName())) {
        continue;
      }
      nodesMapBuilder.put(node.getName(), buildParametersMap(node));
    }
    return nodesMapBuilder.build();
  }

  /**
   * Build a map of paramaeters' names and values
   *
   * @return map of parameter's names and values
   */
  private ImmutableMap<String, String> buildParametersMap(
      FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel node) {
    // A node without parameter sets maps to an empty map, so it stays in the nodes map but yields
    // no values.
    if (node.getParameterSets() == null || node.getParameterSets().getNodes().isEmpty()) {
      return ImmutableMap.of();
    }
    ImmutableMap.Builder<String, String> parameterMapBuilder = ImmutableMap.builder();
    for(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel
      parameterNode : node.getParameterSets().getNodes()) {
      for(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel
        parameter :
        parameterNode.getParameters()) {
        // Parameters missing a name or a string value are dropped. Parameters from every set of
        // the node go into one map, so a name repeated anywhere in the node, even across different
        // sets, makes build throw.
        if (StringUtil.isAnyEmpty(parameter.getName(), parameter.getStringValue())) {
          continue;
        }
        parameterMapBuilder.put(parameter.getName(), parameter.getStringValue());
      }
    }
    return parameterMapBuilder.build();
  }

  private Optional<String> getCdnUrl(ImmutableMap<String, ImmutableMap<String, String>> nodesMap) {
    // The same string serves as both the node name and the parameter name that getConfigValue
    // looks up.
    String configName = "map_cdn_url";
    return getConfigValue(nodesMap, configName);
  }

  private Optional<Long> getCdnUrlExpiration(
      ImmutableMap<String, ImmutableMap<String, String>> nodesMap) {
    String configName = "map_cdn_url_lifetime";
    Optional<String> optionalCdnUrlExpiration = getConfigValue(nodesMap, configName);
    Optional<Long> cdnUrlExpiration;
    // Example: a lifetime of "600" with clock.now() at 1,000,000 gives 1,000,000 + 600 * 1000 =
    // 1,600,000. A non-numeric lifetime makes parseLong throw NumberFormatException, which is
    // caught and gives absent.
    try {
      // The lifetime is given in seconds
      cdnUrlExpiration = optionalCdnUrlExpiration.isPresent() ?
          Optional.of(clock.now() + Long.parseLong(
              optionalCdnUrlExpiration.get()) * 1000L) :
          Optional.absent();
    } catch(NumberFormatException e) {
      cdnUrlExpiration = Optional.absent();
    }
    return cdnUrlExpiration;
  }

  /**
   * A helper function to fetch the config
   *
   * @param nodesMap Map of the nodes and parameter names and values.
   * @param configName The config name to find the value for
   *
   * @return The config value
   */
  private Optional<String> getConfigValue(
      ImmutableMap<String, ImmutableMap<String, String>> nodesMap,
      String configName) {
    // Looks up configName twice, first as a node name and then as a parameter name inside that
    // node, so a value is found only when the node and its parameter share the name.
    if (nodesMap.containsKey(configName)) {
      ImmutableMap<String, String> config = nodesMap.get(configName);
      if (config.containsKey(configName)) {
        return Optional.of(config.get(configName));
      }
    }
    return Optional.absent();
  }
}
