/*
 * Describes how an order receipt's JSON keys map onto its Java fields, and registers that mapping
 * for the receipt model class. Eight keys are bound by looking up fields by name in a static block
 * that runs once at class load, after a fresh instance has been placed in the global cache.
 * getField checks this table before deferring to the base class.
 */
package com.facebook.messaging.graphql.threads;

import com.facebook.common.json.FbJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.common.json.GlobalAutoGenDeserializerCache;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer extends FbJsonDeserializer {
  public static final Map<String, FbJsonField> jsonFields;

  static {
    // Registered under the receipt model class, so a lookup in the global cache for that class
    // returns this instance.
    GlobalAutoGenDeserializerCache.register(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class, new CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer());
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      // Keys are the snake_case JSON names and the looked-up names are Java fields; for example,
      // receipt_id becomes receiptId and partner_logo becomes partnerLogo.
      fields.put("id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("id")));
      fields.put("receipt_id", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("receiptId")));
      fields.put("receipt_url", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("receiptUrl")));
      fields.put("status", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("status")));
      fields.put("total", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("total")));
      fields.put("tax", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("tax")));
      fields.put("subtotal", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("subtotal")));
      fields.put("partner_logo", FbJsonField.jsonField(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class.getDeclaredField("partnerLogo")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A misspelt field name throws NoSuchFieldException, and the propagated error stops the
      // class from initializing.
      throw Throwables.propagate(e);
    }
  }

  /**
   * Returns a fresh union of the eight receipt keys and the base names, so callers may change it
   * without affecting jsonFields.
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

  @Override
  public FbJsonField getField(String fieldName) {
    // Lookup order is this table first, then super.getField for any name the table does not hold.
    FbJsonField field = jsonFields.get(fieldName);
    if (field != null) {
      return field;
    }
    return super.getField(fieldName);
  }

  public CommerceThreadFragmentsModels_CommerceOrderReceiptBaseQueryFragmentModelDeserializer() {
    // Points the base deserializer at the receipt model class whose fields the table names.
    init(CommerceThreadFragmentsModels$CommerceOrderReceiptBaseQueryFragmentModel.class);
  }
}
