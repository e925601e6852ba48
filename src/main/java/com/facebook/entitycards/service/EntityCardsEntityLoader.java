package com.facebook.entitycards.service;

import android.os.Parcelable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Loads the models of entity cards by their ids; the future's map holds each loaded card under
 * the id it reports.
 */
public interface EntityCardsEntityLoader {
  ListenableFuture<ImmutableMap<String, ? extends Parcelable>> loadEntities(
      ImmutableList<String> idList);
}
