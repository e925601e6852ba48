/*
 * Persists check-in history query results as JSON rows in the places model table and reads them
 * back. Each setter serializes a model with the shared object mapper and writes it under a fixed
 * integer type key. The getter reads the row for that key and deserializes it into the concrete
 * model class. Every public method asserts it is not on the UI thread, so callers must run them in
 * the background, and serialization or parse failures are logged rather than thrown.
 */
package com.facebook.places.checkin.protocol;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.facebook.places.db.PlacesModelTable;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery;
import com.facebook.places.graphql.PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery;
import com.facebook.places.graphql.PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.google.common.base.Preconditions;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Caches models for fast access in the adapter.
 */
public class CheckinHistoryStore {
  private static final Class<?> logTag = CheckinHistoryStore.class;

  private FbObjectMapper objectMapper;
  private PlacesModelTable modelTable;
  private AndroidThreadUtil threadUtil;

  /**
   * Builds a fresh store on each call, and getInstance only delegates here, so no instance is
   * cached by this class.
   */
  private static CheckinHistoryStore get(InjectorLike injector) {
    return new CheckinHistoryStore(
        FbObjectMapper.getInstance(injector),
        PlacesModelTable.getInstance(injector),
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector));
  }

  public static CheckinHistoryStore getInstance(InjectorLike injector) {
    return get(injector);
  }

  @Inject
  public CheckinHistoryStore(
      FbObjectMapper objectMapper,
      PlacesModelTable modelTable,
      AndroidThreadUtil threadUtil) {
    this.objectMapper = objectMapper;
    this.modelTable = modelTable;
    this.threadUtil = threadUtil;
  }

  public void setMostRecentQuery(PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery query) {
    threadUtil.assertNotOnUiThread();
    // A null query fails with an IllegalStateException from checkState before anything is written.
    Preconditions.checkState(query != null);
    // Key 2 must match the key getMostRecentQuery reads, where the row is parsed as the concrete
    // most-recent model class.
    storeModel(2, query);
  }

  public PlacesGraphQLInterfaces$CheckinHistoryMostRecentQuery getMostRecentQuery() {
    threadUtil.assertNotOnUiThread();
    return loadModel(
        2,
        PlacesGraphQLModels$CheckinHistoryMostRecentQueryModel.class);
  }

  public void setMostVisitedQuery(PlacesGraphQLInterfaces$CheckinHistoryMostVisitedQuery query) {
    threadUtil.assertNotOnUiThread();
    Preconditions.checkState(query != null);
    // Stored under key 1; no getter in this class reads that key back.
    storeModel(1, query);
  }

  /**
   * Store the model into the database
   */
  private <T> void storeModel(int modelType, T model) {
    try {
      // If serialization throws JsonProcessingException, putModel is skipped, so the row already
      // stored for this type stays as it was.
      String json = objectMapper.writeValueAsString(model);
      modelTable.putModel(modelType, json);
    } catch (JsonProcessingException e) {
      BLog.error(logTag, "failed to serialize model", e);
    }
  }

  /**
   * Returns null both when no row exists for modelType and when the stored JSON cannot be read
   * into clazz.
   */
  private <T> T loadModel(int modelType, Class<T> clazz) {
    try {
      T model = null;
      String json = modelTable.getModel(modelType);
      if (json != null) {
        model = objectMapper.readValue(json, clazz);
      }
      return model;
    } catch (IOException e) {
      BLog.error(logTag, "failed to de-serialize model", e);
    }
    return null;
  }

}
