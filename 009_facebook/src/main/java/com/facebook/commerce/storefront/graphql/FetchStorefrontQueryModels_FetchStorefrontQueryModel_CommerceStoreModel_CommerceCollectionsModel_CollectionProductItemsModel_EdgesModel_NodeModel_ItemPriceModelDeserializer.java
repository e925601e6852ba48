/*
 * Maps the JSON property names of an item price model to the model's declared Java fields, so a
 * lookup by JSON name yields the matching field. A lazily built, read-only static map holds three
 * entries. Building it also registers an instance of this deserializer in
 * GlobalAutoGenDeserializerCache, and the static block forces both steps when the class loads.
 * getField and getJsonFields consult this map first and then fall back to or add the parent's
 * names.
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

/**
 * Deserializer for the item price model of a storefront collection product node.
 */
public class FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ItemPriceModelDeserializer extends FbJsonDeserializer {

  /**
   * Stays null until a build succeeds; once set, it is never replaced.
   */
  private static Map<String, FbJsonField> jsonFieldMap = null;

  static {
    getJsonFieldMap();
  }

  /**
   * Synchronized so the null check, the build and the one-time registration cannot run twice under
   * concurrent calls. The constructor called during registration runs while this lock is held.
   */
  public static synchronized Map<String, FbJsonField> getJsonFieldMap() {
    if (jsonFieldMap == null) {
      try {
        Map<String, FbJsonField> jsonMap = Maps.newHashMap();
        jsonMap.put("currency", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel.class.getDeclaredField("currency")));
        jsonMap.put("offset", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel.class.getDeclaredField("offset")));
        // The JSON name and the Java name differ here: "offset_amount" resolves to the declared
        // field offsetAmount.
        jsonMap.put("offset_amount", FbJsonField.jsonField(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel.class.getDeclaredField("offsetAmount")));

        jsonFieldMap = Collections.unmodifiableMap(jsonMap);
      } catch (Exception ex) {
        // getDeclaredField throws a checked NoSuchFieldException when a name is absent, and
        // propagate rethrows it unchecked. jsonFieldMap is assigned only after all three lookups
        // succeed, so on failure it stays null and registration is skipped.
        throw Throwables.propagate(ex);
      }

      // Placed inside the null branch and after a successful build, so registration happens at
      // most once.
      GlobalAutoGenDeserializerCache.register(
          FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel.class,
          new FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ItemPriceModelDeserializer());
    }
    return jsonFieldMap;
  }

  @Override
  public final FbJsonField getField(String propertyName) {
    FbJsonField f = getJsonFieldMap().get(propertyName);
    // For example, "currency" is found in this map, while any name outside the three falls through
    // to the parent's getField.
    return f != null ? f : super.getField(propertyName);
  }

  public static Set<String> getJsonFields() {
    Set<String> s = Sets.newHashSet();
    s.addAll(getJsonFieldMap().keySet());
    // The parent may return null, hence the check. A fresh HashSet is built on each call, so
    // callers can modify it, and names that appear in both sets collapse into one entry.
    Set<String> parentJsonFields = FbJsonDeserializer.getJsonFields();
    if (parentJsonFields != null) {
      s.addAll(parentJsonFields);
    }
    return s;
  }

  public FetchStorefrontQueryModels_FetchStorefrontQueryModel_CommerceStoreModel_CommerceCollectionsModel_CollectionProductItemsModel_EdgesModel_NodeModel_ItemPriceModelDeserializer() {
    init(FetchStorefrontQueryModels$FetchStorefrontQueryModel$CommerceStoreModel$CommerceCollectionsModel$CollectionProductItemsModel$EdgesModel$NodeModel$ItemPriceModel.class);
  }

}
