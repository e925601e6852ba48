/*
 * Maps the JSON keys url and commerce_collections to the CommerceStoreModel fields url and
 * commerceCollections. An instance is registered with GlobalAutoGenDeserializerCache during class
 * initialization. Field names are resolved through this class's map first and the
 * FbJsonDeserializer base second. CommerceStoreModel.getJsonFields returns this static map, which
 * triggers that initialization.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is registered before jsonFields is assigned, so the map is still null during
    // this constructor.
    GlobalAutoGenDeserializerCache.register(PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel.class, new PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("url", FbJsonField.jsonField(PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel.class.getDeclaredField("url")));
      // commerceCollections is an ImmutableList in the model, and the element class
      // CommerceCollectionsModel is passed alongside the field.
      fields.put("commerce_collections", FbJsonField.jsonField(PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel.class.getDeclaredField("commerceCollections"), PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel.class));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A missing declared field, reported as NoSuchFieldException, is rethrown unchecked and
      // fails class initialization.
      throw Throwables.propagate(e);
    }
  }

  public static Map<String, FbJsonField> getFieldMap() {
    return jsonFields;
  }

  public static Set<String> getJsonFields() {
    // Returns a new mutable set each time: url and commerce_collections plus any non-null base
    // names.
    Set<String> names = Sets.newHashSet();
    names.addAll(jsonFields.keySet());
    Set<String> superNames = FbJsonDeserializer.getJsonFields();
    if (superNames != null) {
      names.addAll(superNames);
    }
    return names;
  }

  @Override
  public FbJsonField getField(String fieldName) {
    FbJsonField field = jsonFields.get(fieldName);
    // Only url and commerce_collections are answered here; every other name is delegated to the
    // base class.
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModelDeserializer() {
    init(PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel.class);
  }
}
