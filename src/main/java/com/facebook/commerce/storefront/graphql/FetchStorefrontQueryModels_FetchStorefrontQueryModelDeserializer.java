/*
 * Deserializer for the top-level storefront model. Loading the class registers one instance in
 * GlobalAutoGenDeserializerCache. It also builds a map from each JSON key to the model field it
 * fills, found by reflection. getField looks names up there before the base class, and the model's
 * getJsonFields returns the same map.
 */
package com.facebook.commerce.storefront.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class FetchStorefrontQueryModels_FetchStorefrontQueryModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    GlobalAutoGenDeserializerCache.register(FetchStorefrontQueryModels$FetchStorefrontQueryModel.class, new FetchStorefrontQueryModels_FetchStorefrontQueryModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // getDeclaredField takes the Java field name, e.g. commerceStore for key commerce_store and
      // graphqlObjectType for __type__. Renaming a model field throws NoSuchFieldException here.
      fields.put("id", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel.class.getDeclaredField("id")));
      fields.put("commerce_store", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel.class.getDeclaredField("commerceStore")));
      fields.put("__type__", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel.class.getDeclaredField("graphqlObjectType")));
      fields.put("name", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel.class.getDeclaredField("name")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // Throwables.propagate rethrows as unchecked. Inside a static block, a missing field
      // therefore fails class initialization with ExceptionInInitializerError.
      throw Throwables.propagate(e);
    }
  }

  /**
   * A static method that hides the base one rather than overriding it. Each call returns a new
   * set: the four keys here plus any names the base class reports.
   */
  public static Set<String> getJsonFields() {
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  /**
   * Keys here win over any same-named field the base class knows.
   */
  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public FetchStorefrontQueryModels_FetchStorefrontQueryModelDeserializer() {
    init(FetchStorefrontQueryModels$FetchStorefrontQueryModel.class);
  }
}
