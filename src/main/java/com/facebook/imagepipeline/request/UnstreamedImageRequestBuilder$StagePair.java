package com.facebook.imagepipeline.request;

import com.facebook.imagepipeline.stages.Stage;

import javax.annotation.Nullable;

/**
 * The entry (first) and exit (last) stage of the chain an {@link UnstreamedImageRequestBuilder}
 * is building; empty while either is unset.
 */
class UnstreamedImageRequestBuilder$StagePair {
  final UnstreamedImageRequestBuilder builder;
  @Nullable Stage first;
  @Nullable Stage last;

  UnstreamedImageRequestBuilder$StagePair(UnstreamedImageRequestBuilder builder) {
    this.builder = builder;
  }
}
