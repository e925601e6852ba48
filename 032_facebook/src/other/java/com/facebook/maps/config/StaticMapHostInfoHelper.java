/*
 * Builds a StaticMapHostInfo, carrying the map CDN URL and an absolute expiry time, from a fetched
 * map configuration model, and serializes such objects to JSON. fromModel flattens the config
 * nodes into a map from node name to that node's parameter name-value pairs, then looks up the URL
 * and the lifetime, each under a config node and parameter of the same name. The lifetime becomes
 * an expiry by adding it to the clock's current time. If either value is missing or the lifetime
 * is not a number, no object is produced.
 */
package com.facebook.maps.config;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.json.FbObjectMapperMethodAutoProvider;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel;
import com.facebook.maps.protocol.FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StaticMapHostInfoHelper {

  private static final String TAG = StaticMapHostInfoHelper.class.getSimpleName();
  /**
   * volatile so a thread that skips the lock in getInstance still sees a fully constructed helper.
   */
  private static volatile StaticMapHostInfoHelper instance;

  private final Clock clock;
  private final ObjectMapper objectMapper;
  private final FbErrorReporter errorReporter;

  private static StaticMapHostInfoHelper createInstance(InjectorLike injector) {
    return new StaticMapHostInfoHelper((Clock)SystemClockMethodAutoProvider.getInstance(injector), (ObjectMapper)FbObjectMapperMethodAutoProvider.getInstance(injector), (FbErrorReporter)FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * Same double-checked locking and scope handling as the configuration component: returns null
   * until an injector is supplied, then one shared instance built from the application injector.
   */
  public static StaticMapHostInfoHelper getInstance(@Nullable InjectorLike injector) {
    if(null == instance) {
      synchronized(StaticMapHostInfoHelper.class){
        if(null == instance && null != injector) {
          ScopeSet scopeSet = ScopeSet.get();
          byte marker = scopeSet.enterScope();
          try {
            InjectorThreadStack stack = ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
            try {
              instance = StaticMapHostInfoHelper.createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(marker);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public StaticMapHostInfoHelper(Clock clock, ObjectMapper objectMapper, FbErrorReporter errorReporter) {
    this.clock = clock;
    this.objectMapper = objectMapper;
    this.errorReporter = errorReporter;
  }

  /**
   * A failure to write JSON is soft-reported under TAG and turned into an empty string instead of
   * an exception.
   */
  public final String serialize(StaticMapHostInfo staticMapHostInfo) {
    try {
      return objectMapper.writeValueAsString(staticMapHostInfo);
    } catch (JsonProcessingException e) {
      errorReporter.softReport(TAG, "Failed to serialize staticMapHostInfo");
      return "";
    }
  }

  /**
   * Returns absent when the model or its configs are null or there are no config nodes, and also
   * when either value is missing or the lifetime does not parse; a StaticMapHostInfo is built only
   * when both are found.
   */
  public final Optional<StaticMapHostInfo> fromModel(@Nullable FetchMapsConfigGraphQLModels$ViewerMapConfigModel model) {
    Optional result;
    boolean isComplete = true;
    if (model == null || model.getConfigs() == null || model.getConfigs().getNodes().isEmpty()) {
      return Optional.absent();
    }
    ImmutableMap<String, ImmutableMap<String, String>> configMap = StaticMapHostInfoHelper.buildConfigMap(model.getConfigs().getNodes());
    Optional<String> cdnUrl = StaticMapHostInfoHelper.getCdnUrl(configMap);
    Optional<Long> cdnUrlLifetime = getCdnUrlLifetime(configMap);
    if (!cdnUrlLifetime.isPresent() || !cdnUrl.isPresent()) {
      isComplete = false;
    }
    if (isComplete) {
      // The expiry passed here is already absolute, since getCdnUrlLifetime has added the current
      // clock time.
      result = Optional.of(new StaticMapHostInfo$Builder().setCdnUrl((String)cdnUrl.get()).setExpirationTimeMs(((Long)cdnUrlLifetime.get()).longValue()).build());
    } else {
      result = Optional.absent();
    }
    return result;
  }

  /**
   * Nodes with a null or empty name are skipped; two nodes with the same name make ImmutableMap's
   * build() throw IllegalArgumentException.
   */
  private static ImmutableMap<String, ImmutableMap<String, String>> buildConfigMap(ImmutableList<FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel> configNodes) {
    ImmutableMap.Builder builder = ImmutableMap.builder();
    for (FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel configNode : configNodes) {
      if (!StringUtil.isEmptyOrNull(configNode.getName())) {
        builder.put(configNode.getName(), StaticMapHostInfoHelper.buildParameterMap(configNode));
      }
    }
    return builder.build();
  }

  /**
   * Parameters from every parameter set of the node are merged into one flat map. A node without
   * parameter sets yields an empty map, entries whose name or string value is null or empty are
   * dropped, and a name repeated across sets makes build() throw.
   */
  private static ImmutableMap<String, String> buildParameterMap(FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel model) {
    if (model.getParameterSets() == null || model.getParameterSets().getNodes().isEmpty()) {
      return ImmutableMap.of();
    }
    ImmutableMap.Builder builder = ImmutableMap.builder();
    for (FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel parameterSet : model.getParameterSets().getNodes()) {
      for (FetchMapsConfigGraphQLModels$ViewerMapConfigModel$ConfigsModel$NodesModel$ParameterSetsModel$ParameterSetsNodesModel$ParametersModel parametersModel : parameterSet.getParameters()) {
        if (!StringUtil.isAnyEmptyOrNull(new CharSequence[]{parametersModel.getName(), parametersModel.getStringValue()})) {
          builder.put(parametersModel.getName(), parametersModel.getStringValue());
        }
      }
    }
    return builder.build();
  }

  private static Optional<String> getCdnUrl(ImmutableMap<String, ImmutableMap<String, String>> immutableMap) {
    return StaticMapHostInfoHelper.getOptionalValue(immutableMap, "map_cdn_url");
  }

  /**
   * An instance method because it needs the injected clock. Example: a value of "3600" with now =
   * 1,000,000 ms gives 3,600 × 1,000 + 1,000,000 = 4,600,000. A value Long.parseLong rejects, such
   * as "6h", gives absent instead of an exception.
   */
  private Optional<Long> getCdnUrlLifetime(ImmutableMap<String, ImmutableMap<String, String>> immutableMap) {
    Optional result;
    Optional<String> optionalValue = StaticMapHostInfoHelper.getOptionalValue(immutableMap, "map_cdn_url_lifetime");
    try {
      if (optionalValue.isPresent()) {
        long now = this.clock.now();
        // Lifetime is in seconds; turn it into an absolute time in milliseconds
        result = Optional.of(Long.parseLong(optionalValue.get()) * 1000 + now);
      } else {
        result = Optional.absent();
      }
    } catch (NumberFormatException e) {
      result = Optional.absent();
    }
    return result;
  }

  // The config node and its parameter are looked up under the same name.
  private static Optional<String> getOptionalValue(ImmutableMap<String, ImmutableMap<String, String>> immutableMap, String str) {
    // Example: {"map_cdn_url": {"map_cdn_url": "v"}} yields "v", while the same parameter under a
    // differently named node is not found. A found value is never empty, because buildParameterMap
    // drops empty strings.
    if (immutableMap.containsKey(str) && immutableMap.get(str).containsKey(str)) {
      return Optional.of(immutableMap.get(str).get(str));
    }
    return Optional.absent();
  }
}
