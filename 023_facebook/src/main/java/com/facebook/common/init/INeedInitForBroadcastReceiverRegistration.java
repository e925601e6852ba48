/*
 * Base for action receivers that pair a broadcast manager, a fixed list of action strings and an
 * optional handler with a lazily obtained target. On each broadcast it fetches the target from the
 * lazy and passes it, with the intent, to the subclass's onReceive.
 */
package com.facebook.common.init;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.facebook.base.broadcast.FbBroadcastManagerType;
import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

public abstract class INeedInitForBroadcastReceiverRegistration<T> implements ActionReceiver {
  private FbBroadcastManagerType broadcastManager;
  private ImmutableList<String> actions;
  private final Lazy<T> target;
  @Nullable private final Handler handler;

  protected INeedInitForBroadcastReceiverRegistration(
      FbBroadcastManagerType broadcastManager, Lazy<T> target, String... actions) {
    this(broadcastManager, target, null, actions);
  }

  protected INeedInitForBroadcastReceiverRegistration(
      FbBroadcastManagerType broadcastManager,
      Lazy<T> target,
      @Nullable Handler handler,
      String... actions) {
    this.broadcastManager = broadcastManager;
    this.target = target;
    this.handler = handler;
    // The varargs actions are copied into an immutable list, so later changes to the caller's
    // array do not affect it, and a null element makes copyOf throw.
    this.actions = ImmutableList.copyOf(actions);
  }

  /**
   * The thread the receiver runs on, null for the main thread.
   */
  @Nullable
  public Handler getHandler() {
    return handler;
  }

  @Override
  public void onReceive(Context context, Intent intent, BroadcastReceiverLike receiver) {
    // The context and receiver arguments are dropped here, so only the intent and the target from
    // the lazy reach the subclass.
    onReceive(intent, target.get());
  }

  /**
   * Handles one broadcast with the target, created on the first broadcast.
   */
  protected abstract void onReceive(Intent intent, Object target);

  public FbBroadcastManagerType getBroadcastManager() {
    return this.broadcastManager;
  }

  public List<String> getActions() {
    return this.actions;
  }
}
