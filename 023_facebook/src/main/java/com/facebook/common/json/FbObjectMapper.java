package com.facebook.common.json;

import android.annotation.SuppressLint;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.Base64Variants;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.cfg.BaseSettings;
import com.fasterxml.jackson.databind.deser.DefaultDeserializationContext;
import com.fasterxml.jackson.databind.ser.DefaultSerializerProvider;
import com.fasterxml.jackson.databind.ser.SerializerFactory;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.util.StdDateFormat;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * ObjectMapper that looks for generated (de)serializers first and falls back to
 * Jackson's own ones only when none is found.
 *
 * Serializers are registered explicitly; deserializers are found by loading a class
 * named after the target type. Lists and maps with String keys use the deserializers
 * of this package.
 */
@Singleton
public class FbObjectMapper extends ObjectMapper {
  /**
   * Serializers keyed by exact runtime class. registerSerializer fills this map, and
   * FbSerializerProvider reads it before Jackson's own lookup.
   */
  static final ConcurrentMap<Class<?>, JsonSerializer<Object>> serializers;

  static {
    // The same introspector instance goes into the settings below and into the static
    // DEFAULT_INTROSPECTOR field by reflection.
    FbObjectMapperIntrospector introspector = new FbObjectMapperIntrospector();
    // GMT is the time zone, and the locale is the default taken when this class loads.
    BaseSettings settings = new BaseSettings(
        introspector,
        DEFAULT_ANNOTATION_INTROSPECTOR, STD_VISIBILITY_CHECKER,
        null, TypeFactory.defaultInstance(),
        null,
        StdDateFormat.instance,
        null,
        Locale.getDefault(),
        TimeZone.getTimeZone("GMT"),
        Base64Variants.getDefaultVariant());

    // Hack in the modifications.
    try {
      // These are static fields of ObjectMapper, so the change is process wide. If the first
      // field is missing, the catch is reached before the second is tried, and either failure
      // leaves the old values in place.
      Field defaultAnnotationIntrospector = ObjectMapper.class.getDeclaredField("DEFAULT_INTROSPECTOR");
      defaultAnnotationIntrospector.setAccessible(true);
      defaultAnnotationIntrospector.set(null, introspector);

      Field defaultSettings = ObjectMapper.class.getDeclaredField("DEFAULT_BASE");
      defaultSettings.setAccessible(true);
      defaultSettings.set(null, settings);
    } catch (NoSuchFieldException e) {
      // Wheeee, ignore this
    } catch (IllegalAccessException e) {
      // Wheeee, ignore this
    }

    serializers = Maps.newConcurrentMap();
  }

  /**
   * Modules are registered first. The remaining arguments turn off auto-detection for every
   * PropertyAccessor, disable FAIL_ON_UNKNOWN_PROPERTIES and pass NON_NULL inclusion.
   */
  @Inject
  @SuppressLint("BadMethodUse-<init>")
  @VisibleForTesting
  public FbObjectMapper(JsonFactory jsonFactory) {
    super(jsonFactory);
    registerModule(new FbGuavaModule());
    registerModule(new AndroidJacksonModule());
    setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
    configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    setSerializationInclusion(JsonInclude.Include.NON_NULL);
  }

  /** The injector's FbObjectMapper. */
  public static FbObjectMapper getInstance(InjectorLike injector) {
    return injector.getInstance(FbObjectMapper.class);
  }

  public static Lazy<FbObjectMapper> getLazy(InjectorLike injector) {
    return injector.getLazy(FbObjectMapper.class);
  }

  /**
   * Allow the serialization code to register serializers for specific classes.
   */
  public static <T> void registerSerializer(
      Class<? extends T> clazz, JsonSerializer<T> serializer) {
    // The first registration for a class wins and later ones are ignored. The double cast drops
    // the type check, so the caller must pass a serializer that really handles clazz.
    serializers.putIfAbsent(clazz, (JsonSerializer<Object>) (JsonSerializer<?>) serializer);
  }

  /**
   * Every serializer provider made here is an FbSerializerProvider, so registered serializers are
   * consulted first.
   */
  @Override
  protected DefaultSerializerProvider _serializerProvider(SerializationConfig config) {
    return new FbSerializerProvider(_serializerProvider, config, _serializerFactory);
  }

  /**
   * A plain Class goes to the generated-deserializer cache. Any other Type, such as List<Foo>, is
   * turned into a JavaType first so builtinDeserializer can match it.
   */
  public <T> JsonDeserializer<T> deserializerForType(
      DeserializationContext context,
      Type type) throws JsonMappingException {
    return type instanceof Class ?
        deserializerForClass(context, (Class<T>) type) :
        this.<T>deserializerForJavaType(context, _typeFactory.constructType(type));
  }

  /**
   * Order: GlobalAutoGenDeserializerCache, then Jackson with a log line. builtinDeserializer is
   * not tried here, so a raw List.class goes to Jackson.
   */
  public <T> JsonDeserializer<T> deserializerForClass(
      DeserializationContext context,
      Class<T> clazz) throws JsonMappingException {
    JsonDeserializer ret = GlobalAutoGenDeserializerCache.get(clazz);
    if (ret == null) {
      JavaType fallbackType = _typeFactory.constructType((Type) clazz);
      BLog.debug(
          FbObjectMapper.class,
          "Falling back to Jackson for %s",
          fallbackType.toString());

      // Fall back to the regular ObjectMapper behavior
      ret = super._findRootDeserializer(context, fallbackType);
    }
    return ret;
  }

  /**
   * Order: cache (skipped when the type has type parameters), then builtinDeserializer, then
   * Jackson. Each
   * step runs only if the previous one gave null.
   */
  public <T> JsonDeserializer<T> deserializerForJavaType(
      DeserializationContext context,
      JavaType type) throws JsonMappingException {
    JsonDeserializer ret = null;
    if (!type.hasGenericTypes()) {
      ret = GlobalAutoGenDeserializerCache.get(type.getRawClass());
    }
    if (ret == null) {
      ret = builtinDeserializer(type);
    }
    if (ret == null) {
      BLog.debug(
          FbObjectMapper.class,
          "Falling back to Jackson for %s",
          type.toString());

      ret = super._findRootDeserializer(context, type);
    }
    return ret;
  }

  /**
   * Jackson's own lookups come back through deserializerForJavaType, so nested types also try
   * generated and builtin deserializers first. That method calls super._findRootDeserializer
   * directly, so this does not recurse.
   */
  @Override
  protected JsonDeserializer<Object> _findRootDeserializer(DeserializationContext context,
      JavaType type) throws JsonMappingException {
    return this.<Object> deserializerForJavaType(context, type);
  }

  /**
   * Only these exact classes match; ArrayList or HashMap do not. Maps need type parameter 0 to be
   * String, so Map<Integer, Foo> returns null and falls through to Jackson.
   */
  private <T> JsonDeserializer<T> builtinDeserializer(JavaType type) {
    JsonDeserializer ret = null;

    Class<?> clazz = type.getRawClass();
    if (clazz.equals(List.class)) {
      ret = new ListDeserializer<T>(type);
    } else if (clazz.equals(ImmutableList.class)) {
      ret = new ImmutableListDeserializer<T>(type);
    } else if (clazz.equals(Map.class)
        && type.containedType(0).getRawClass().equals(String.class)) {
      ret = new MapDeserializer<T>(type);
    } else if (clazz.equals(ImmutableMap.class)
        && type.containedType(0).getRawClass().equals(String.class)) {
      ret = new ImmutableMapDeserializer<T>(type);
    }

    return ret;
  }

  /**
   * The collection deserializers cast the parser's codec to FbObjectMapper, so a parser without
   * a codec is given this mapper before reading. The overload below does the same.
   */
  @Override
  protected Object _readMapAndClose(JsonParser jp, JavaType valueType) throws IOException {
    if (jp.getCodec() == null) {
      jp.setCodec(this);
    }
    return super._readMapAndClose(jp, valueType);
  }

  @Override
  protected Object _readValue(DeserializationConfig cfg, JsonParser jp, JavaType valueType)
      throws IOException {
    if (jp.getCodec() == null) {
      jp.setCodec(this);
    }
    return super._readValue(cfg, jp, valueType);
  }

  @Override
  @VisibleForTesting
  protected DefaultDeserializationContext createDeserializationContext(JsonParser jp,
      DeserializationConfig cfg) {
    return super.createDeserializationContext(jp, cfg);
  }

  static class FbSerializerProvider extends DefaultSerializerProvider {
    public FbSerializerProvider(
        SerializerProvider src,
        SerializationConfig config,
        SerializerFactory f) {
      super(src, config, f);
    }

    public FbSerializerProvider withConfig(SerializationConfig config, SerializerFactory f) {
      return new FbSerializerProvider(this, config, f);
    }

    /**
     * Order: map, then Class.forName on the generated class, then the map again, then Jackson. A
     * miss is not remembered, so a class with no generated serializer is looked up by name on
     * every call.
     */
    @Override
    public JsonSerializer<Object> findTypedValueSerializer(Class<?> clazz, boolean cache,
        BeanProperty property) throws JsonMappingException {
      JsonSerializer<Object> ret = serializers.get(clazz);
      if (ret == null) {
        preloadSerializer(clazz);
        ret = serializers.get(clazz);
        if (ret == null) {
          ret = super.findTypedValueSerializer(clazz, cache, property);
        }
      }
      return ret;
    }

    @Override
    public DefaultSerializerProvider createInstance(SerializationConfig config, SerializerFactory f) {
      return withConfig(config, f);
    }

    /**
     * Example: com.x.Outer$Inner gives com.x.Outer_InnerSerializer. Loading it runs its static
     * initialization.
     */
    private void preloadSerializer(Class<?> clazz) {
      // Look up the name of the generated class by getting the name of the type
      // we are serializing and tacking on "Serializer" to the end
      String deserClassName = clazz.getName().replace('$', '_') + "Serializer";

      try {
        Class.forName(deserClassName);
      } catch (ClassNotFoundException exn) {
        // it's legitimate to not have a serializer, do nothing
      }
    }
  }
}
