package com.facebook.common.json;

import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.BasicBeanDescription;
import com.fasterxml.jackson.databind.introspect.BasicClassIntrospector;
import com.fasterxml.jackson.databind.introspect.ClassIntrospector;

/**
 * Class introspector used by FbObjectMapper. Cached descriptions come first; types that
 * name their own (de)serializer through {@code using} take a separate introspection path.
 */
final class FbObjectMapperIntrospector extends BasicClassIntrospector {

  /**
   * The cached description is tried first. When there is none, a type whose JsonDeserialize
   * annotation sets using needs only its class annotations; every other type is introspected
   * in full.
   */
  @Override
  public BasicBeanDescription forDeserialization(
      DeserializationConfig config,
      JavaType type,
      ClassIntrospector.MixInResolver r) {
    BasicBeanDescription ret = _findCachedDesc(type);
    if (ret == null) {
      JsonDeserialize anno = type.getRawClass().getAnnotation(JsonDeserialize.class);
      if (anno == null || anno.using() == null) {
        ret = super.forDeserialization(config, type, r);
      } else {
        ret = super.forClassAnnotations((MapperConfig<?>) config, type, r);
      }
    }
    return ret;
  }

  /**
   * Same rule as the deserialization overload, keyed on JsonSerialize.
   */
  @Override
  public BasicBeanDescription forSerialization(
      SerializationConfig config,
      JavaType type,
      ClassIntrospector.MixInResolver r) {
    BasicBeanDescription ret = _findCachedDesc(type);
    if (ret == null) {
      JsonSerialize anno = type.getRawClass().getAnnotation(JsonSerialize.class);
      if (anno == null || anno.using() == null) {
        ret = super.forSerialization(config, type, r);
      } else {
        ret = super.forClassAnnotations((MapperConfig<?>) config, type, r);
      }
    }
    return ret;
  }
}
