/*
 * Maps the JSON key image to the image field of NodeModel, the innermost model of the commerce
 * card answer. An instance is registered in GlobalAutoGenDeserializerCache when the class
 * initializes. Lookups use this class's one-entry map first and the FbJsonDeserializer base
 * second.
 */
package com.facebook.pages.identity.protocol.graphql;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // The instance is registered before jsonFields is assigned, so the map is still null while its
    // constructor runs.
    GlobalAutoGenDeserializerCache.register(PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class, new PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // image is registered without an element class.
      fields.put("image", FbJsonField.jsonField(PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class.getDeclaredField("image")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A missing image field makes getDeclaredField throw, and propagate rethrows it unchecked,
      // so class initialization fails.
      throw Throwables.propagate(e);
    }
  }

  public static Map<String, FbJsonField> getFieldMap() {
    return jsonFields;
  }

  public static Set<String> getJsonFields() {
    // Returns a fresh set on each call, for example image plus any non-null base names, so callers
    // may change it.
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
    // Only image is resolved here, and other names fall through to super.getField.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public PageIdentityCommerceCardGraphQLModels_PageIdentityCommerceCardQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModelDeserializer() {
    init(PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel.class);
  }
}
