/*
 * Gives an empty, no-op body for each Listener callback, so a subclass overrides only the events
 * it cares about and the rest do nothing. Because this class is concrete and implements Listener,
 * it compiles only if every callback is covered.
 */
package com.facebook.imagepipeline.orchestrator;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * A Listener with empty implementations for all listener methods.
 * <p/>
 * Subclass this to implement only relevant listener methods.
 */
public class BaseListener implements Listener {

  @Override
  public void onBeforeRequestSubmit(final UnstreamedRequestFuture future) {
  }

  @Override
  public void onBeforeRequestStart(final UnstreamedRequestFuture future) {
  }

  @Override
  public void onBeforeRunNextStage(final UnstreamedRequestFuture future) {
  }

  @Override
  public void onBeforeStageSubmit(final UnstreamedRequestFuture future) {
  }

  @Override
  public void onAfterStageSubmit(final UnstreamedRequestFuture future) {
  }

  /**
   * The long argument is unused here; a subclass that needs the stage end time must override and
   * use it.
   */
  @Override
  public void onStageDone(final UnstreamedRequestFuture future, final long ignored) {
  }

  @Override
  public void onStageSuccess(
      final UnstreamedRequestFuture future,
      final long requestEndTime,
      @Nullable final ImmutableMap<String, String> extras) {
  }

  @Override
  public void onStageFailure(
      final UnstreamedRequestFuture future,
      final long requestEndTime,
      final Throwable throwable) {
  }

  /**
   * A subclass can tell whether cancellation was immediate from the boolean, which this default
   * ignores.
   */
  @Override
  public void onStageCancellation(
      final UnstreamedRequestFuture future,
      final long requestEndTime,
      final boolean immediateCancellation) {
  }

  @Override
  public void onRequestSuccess(
      final UnstreamedRequestFuture future,
      final long ignored) {
  }

  @Override
  public void onRequestFailure(
      final UnstreamedRequestFuture future,
      final long requestEndTime,
      final Throwable throwable) {
  }

  @Override
  public void onRequestCancellationBegin(
      final UnstreamedRequestFuture future,
      final long ignored) {
  }

  /**
   * Default for the end of request cancellation; it does nothing.
   */
  @Override
  public void onRequestCancellationCompletion(
      final UnstreamedRequestFuture future,
      final long requestEndTime) {
  }
}
