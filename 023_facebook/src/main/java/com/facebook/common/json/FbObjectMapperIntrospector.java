package com.facebook.common.json;

import com.fasterxml.jackson.databind.BeanDescription;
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
   * Both b overloads defer to the a overloads, so every description goes through the same checks.
   */
  @Override
  public BeanDescription b(
      DeserializationConfig config,
      JavaType type,
      ClassIntrospector.MixInResolver r) {
    return a(config, type, r);
  }

  @Override
  public BeanDescription b(
      SerializationConfig config,
      JavaType type,
      ClassIntrospector.MixInResolver r) {
    return a(config, type, r);
  }

  /**
   * a(type) is tried first. When it gives null, a type whose JsonDeserialize annotation sets using
   * goes through super.b, and every other type goes through super.a.
   */
  @Override
  public BasicBeanDescription a(
      DeserializationConfig config,
      JavaType type,
      ClassIntrospector.MixInResolver r) {
    BasicBeanDescription ret = a(type);
    if (ret == null) {
      JsonDeserialize anno = type.c().getAnnotation(JsonDeserialize.class);
      if (anno == null || anno.using() == null) {
        ret = super.a(config, type, r);
      } else {
        ret = super.b((MapperConfig<?>) config, type, r);
      }
    }
    return ret;
  }

  /**
   * Same rule as the deserialization overload, keyed on JsonSerialize.
   */
  @Override
  public BasicBeanDescription a(
      SerializationConfig config,
      JavaType type,
      ClassIntrospector.MixInResolver r) {
    BasicBeanDescription ret = a(type);
    if (ret == null) {
      JsonSerialize anno = type.c().getAnnotation(JsonSerialize.class);
      if (anno == null || anno.using() == null) {
        ret = super.a(config, type, r);
      } else {
        ret = super.b((MapperConfig<?>) config, type, r);
      }
    }
    return ret;
  }
}
