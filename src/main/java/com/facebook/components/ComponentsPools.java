/*
 * Pools layout outputs and mount items in two static stacks, and keeps the content of released
 * mount items per context and per component type so that a later mount of that type can reuse it.
 * releaseMountItem files content under the item's type through getContentPool, which builds the
 * per-context table on first use and then tries to register an activity lifecycle listener.
 * acquireMountContent only reads and never creates a table. When an activity is destroyed, every
 * context whose wrapper chain leads to that activity is dropped together with its content. All of
 * this state is static and unsynchronized.
 */
package com.facebook.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

/**
 * Reuses the objects a mount makes many of: layout outputs, mount items, and the content of
 * unmounted items, kept per context and component type for the next mount of that type. Used on
 * the main thread only.
 */
final class ComponentsPools {

  /** Content kept per type for each context; at most this many of one type. */
  static final int MAX_CONTENT_PER_TYPE = 8;

  /**
   * Both object pools are unbounded stacks: poll takes from the head and push adds to the head, so
   * the object released last is reused first.
   */
  private static final Deque<LayoutOutput> sLayoutOutputs = new ArrayDeque<LayoutOutput>();
  private static final Deque<MountItem> sMountItems = new ArrayDeque<MountItem>();
  /**
   * Keys are held weakly, so a context that nothing else references drops out with its content
   * even if the destroy callback never runs.
   */
  private static final Map<Context, SparseArray<Deque<Object>>> sMountContent =
      new WeakHashMap<Context, SparseArray<Deque<Object>>>();
  /**
   * Set once the lifecycle callbacks have been handed to the application, so they are registered
   * at most once.
   */
  private static boolean sDestroyListenerRegistered;

  private ComponentsPools() {
  }

  static LayoutOutput acquireLayoutOutput() {
    LayoutOutput output = sLayoutOutputs.poll();
    // An empty pool yields a new output; pooled outputs were reset on release, so either way the
    // caller gets an output in its initial state.
    return output != null ? output : new LayoutOutput();
  }

  static void releaseLayoutOutput(LayoutOutput output) {
    // The output is reset before it is pooled, so a pooled output holds no input reference.
    output.release();
    sLayoutOutputs.push(output);
  }

  static MountItem acquireMountItem(int type, ComponentHost host, Object content, int index) {
    MountItem item = sMountItems.poll();
    if (item == null) {
      item = new MountItem();
    }
    // init overwrites all four fields, so a reused item carries nothing over from its last use.
    item.init(type, host, content, index);
    return item;
  }

  /**
   * Keeps the item's content for the next mount of its type in this context, then pools the item.
   */
  static void releaseMountItem(Context context, MountItem item) {
    Deque<Object> contents = getContentPool(context, item.getType());
    // When the pool already holds MAX_CONTENT_PER_TYPE pieces, the content is not kept, but the
    // item is still pooled; for example, with 8 views already stored for a type, a ninth unmount
    // of that type just lets its view go.
    if (contents.size() < MAX_CONTENT_PER_TYPE) {
      contents.push(item.getContent());
    }
    // The content must be read before this line, because release clears it.
    item.release();
    sMountItems.push(item);
  }

  /**
   * Content of the given type left by an earlier unmount in this context, or null.
   */
  @Nullable
  static Object acquireMountContent(Context context, int type) {
    SparseArray<Deque<Object>> byType = sMountContent.get(context);
    if (byType == null) {
      // Without a table, nothing was ever released in this context; the method returns null
      // without creating one.
      return null;
    }
    Deque<Object> contents = byType.get(type);
    // poll gives null on an empty deque, so callers must handle null and make new content.
    return contents == null ? null : contents.poll();
  }

  private static Deque<Object> getContentPool(Context context, int type) {
    SparseArray<Deque<Object>> byType = sMountContent.get(context);
    if (byType == null) {
      byType = new SparseArray<Deque<Object>>();
      sMountContent.put(context, byType);
      // Reached only when a context gets its first table, which is when a listener may first be
      // needed.
      registerDestroyListener(context);
    }
    Deque<Object> contents = byType.get(type);
    if (contents == null) {
      contents = new ArrayDeque<Object>();
      byType.put(type, contents);
    }
    return contents;
  }

  private static void registerDestroyListener(Context context) {
    if (sDestroyListenerRegistered) {
      return;
    }
    Context app = context.getApplicationContext();
    // When nothing is registered, the flag stays false, so the next context that gets its first
    // table tries again.
    if (!(app instanceof Application)) {
      return;
    }
    sDestroyListenerRegistered = true;
    ((Application) app).registerActivityLifecycleCallbacks(
        new Application.ActivityLifecycleCallbacks() {
          @Override
          public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
          }

          @Override
          public void onActivityStarted(Activity activity) {
          }

          @Override
          public void onActivityResumed(Activity activity) {
          }

          @Override
          public void onActivityPaused(Activity activity) {
          }

          @Override
          public void onActivityStopped(Activity activity) {
          }

          @Override
          public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
          }

          @Override
          public void onActivityDestroyed(Activity activity) {
            releaseContentFor(activity);
          }
        });
  }

  private static void releaseContentFor(Activity activity) {
    // Removing through the iterator lets entries go while the key set is being walked.
    Iterator<Context> keys = sMountContent.keySet().iterator();
    while (keys.hasNext()) {
      if (findActivity(keys.next()) == activity) {
        keys.remove();
      }
    }
  }

  @Nullable
  private static Activity findActivity(Context context) {
    // Unwraps base contexts until an Activity turns up or the chain ends; a theme wrapper around
    // an activity resolves to that activity, while a context with no activity in its chain gives
    // null and is never removed here.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
