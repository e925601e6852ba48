/*
 * Hooks into module setup to add a Deserializers lookup that Jackson asks whenever it needs a
 * deserializer for a collection or map type, including types nested in beans. Only exact raw
 * classes match, an ImmutableList or an ImmutableMap keyed by String; any other type gets null, so
 * Jackson falls back to its other registered or default deserializers. The element and key
 * deserializers Jackson offers are ignored, and each match is built from the full type alone.
 */
package com.facebook.common.json;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.deser.Deserializers;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.MapType;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * Lets Jackson's own bean deserializers read Guava's ImmutableList and ImmutableMap (String
 * keys) with this package's deserializers, as FbObjectMapper does at the root.
 */
class FbGuavaModule extends SimpleModule {
  FbGuavaModule() {
    super("FbGuavaModule");
  }

  @Override
  public void setupModule(SetupContext context) {
    // super.setupModule still registers whatever SimpleModule holds; the lookup below is added
    // alongside it.
    super.setupModule(context);
    context.addDeserializers(new Deserializers.Base() {
      @Override
      public JsonDeserializer<?> findCollectionDeserializer(CollectionType type,
          DeserializationConfig config, BeanDescription beanDesc,
          TypeDeserializer elementTypeDeserializer, JsonDeserializer<?> elementDeserializer) {
        // Compared with ==, so a subclass or a plain List type is not matched.
        if (type.getRawClass() == ImmutableList.class) {
          return new ImmutableListDeserializer<Object>(type);
        }
        return null;
      }

      @Override
      public JsonDeserializer<?> findMapDeserializer(MapType type, DeserializationConfig config,
          BeanDescription beanDesc, KeyDeserializer keyDeserializer,
          TypeDeserializer elementTypeDeserializer, JsonDeserializer<?> elementDeserializer) {
        // A map with non-String keys, such as ImmutableMap<Integer, X>, gets null and goes to
        // Jackson's default handling.
        if (type.getRawClass() == ImmutableMap.class
            && type.getKeyType().getRawClass() == String.class) {
          return new ImmutableMapDeserializer<Object>(type);
        }
        return null;
      }
    });
  }
}
