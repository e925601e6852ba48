/*
 * Contract for a text plus its entity spans. Both the text and the span list may be null, and the
 * list is immutable.
 */
package com.facebook.graphql.querybuilder.common;

import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields extends Parcelable {
  @Nullable
  String getText();

  @Nullable
  ImmutableList<? extends CommonGraphQL2Interfaces$DefaultTextWithEntitiesLongFields$Ranges> getRanges();
}
