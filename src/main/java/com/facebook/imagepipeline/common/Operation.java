package com.facebook.imagepipeline.common;

import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.prioritization.Priority;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * One step of an unstreamed image request (fetch, cache lookup, decode, ...): turns the input of
 * the step before into its output, given the parameter of its stage.
 */
public interface Operation<I, P, O> {
  ListenableFuture<ResultWithExtra<O>> execute(@Nullable I input, @Nullable P param, Priority priority);
}
