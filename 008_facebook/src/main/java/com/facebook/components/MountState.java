/*
 * Mounts the flattened outputs of a LayoutState into a tree of ComponentHost views under one root
 * host, reusing content left from the previous mount. mount() moves the currently mounted items
 * into previousItems, then mountOutputs walks the outputs in order: content comes first from a
 * previous item of the same type id, else from ComponentsPools; the host is found by marker, and
 * nested hosts are created on demand. Each piece of content is positioned relative to its host and
 * recorded as a new MountItem. commitMountItems then unmounts whatever was not reused and attaches
 * the new items. Offsets and the static tmpBounds are shared scratch state, and the public entry
 * points assert the main thread.
 */
package com.facebook.components;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for mounting and unmounting {@link Component} instances using the
 * provided {@link LayoutState} and {@link ComponentHost}. Content left over from the previous
 * mount is recycled by component type where possible.
 */
class MountState {

  /**
   * Items attached by the last commit; detachFromHost unmounts all of them.
   */
  private final List<MountItem> mountedItems;
  /**
   * Filled from mountedItems at the start of a mount; reused items are removed from it, and
   * commitMountItems unmounts whatever remains.
   */
  private final List<MountItem> previousItems;
  /**
   * Items recorded by mountDrawable and mountView during the current pass, held until
   * commitMountItems attaches them.
   */
  private final List<MountItem> newItems;
  /**
   * Host for each marker in the current pass, with the root under marker 0; it is cleared at the
   * end of mountOutputs.
   */
  private final SparseArray<ComponentHost> hostsByMarker;

  private Context context;
  private ComponentHost rootHost;

  /**
   * Sum of left/top of the current host and its ancestor hosts below the root. It is subtracted in
   * calculateBounds so root-relative output coordinates become host-relative: a host at left 10
   * inside a host at left 5 gives offsetX 15.
   */
  private int offsetX;
  private int offsetY;
  /**
   * Static scratch rect shared by every instance; it holds a result only from calculateBounds to
   * the following setBounds, measure or layout.
   */
  private static final Rect tmpBounds = new Rect();

  public MountState() {
    mountedItems = new ArrayList<MountItem>();
    previousItems = new ArrayList<MountItem>();
    newItems = new ArrayList<MountItem>();
    hostsByMarker = new SparseArray<ComponentHost>();
  }

  final void setContext(Context context) {
    this.context = context;
  }

  /**
   * Leftovers are unmounted before the new items are attached, and previousItems ends empty, ready
   * for the next mount.
   */
  private void commitMountItems() {
    unmountItems(context, previousItems);

    mountedItems.clear();
    mountedItems.addAll(newItems);
    attachMountItems(mountedItems);

    newItems.clear();
  }

  /**
   * Walks up through parent markers until it reaches rootHost, so every ancestor of the host must
   * already be in hostsByMarker.
   */
  private void updateOffsets(ComponentHost host) {
    offsetX = offsetY = 0;

    while (host != rootHost) {
      offsetX += host.getLeft();
      offsetY += host.getTop();

      host = hostsByMarker.get(host.getParentHostMarker());
    }
  }

  /**
   * Copies bounds, both markers and index into a pooled output, which the caller must release.
   */
  private static LayoutOutput copyLayoutOutput(LayoutOutput output) {
    final LayoutOutput clone = ComponentsPools.acquireLayoutOutput();
    clone.setBounds(output.getLeft(), output.getTop(), output.getRight(), output.getBottom());
    clone.setHostMarker(output.getHostMarker());
    clone.setParentHostMarker(output.getParentHostMarker());
    clone.setIndex(output.getIndex());
    return clone;
  }

  /**
   * Leaves offsetX/offsetY set for the returned host, which mountContent relies on right after.
   */
  private ComponentHost getOrCreateHost(LayoutOutput output) {
    final int hostMarker = output.getHostMarker();
    final int hostParentMarker = output.getParentHostMarker();

    ComponentHost host = hostsByMarker.get(hostMarker);
    if (host != null) {
      updateOffsets(host);
    } else {
      // A host that is not known yet: reuse a recycled host if there is one, otherwise create it,
      // then mount it inside its parent host.

      host = (ComponentHost) obtainContent(-1);
      if (host == null) {
        host = new ComponentHost(context);
      }
      // A recycled host may still carry click state from its earlier use.
      host.setClickable(false);
      host.setOnClickListener(null);

      hostsByMarker.put(hostMarker, host);

      // Offsets of the parent host are needed so the new host is placed relative to its parent.
      updateOffsets(hostsByMarker.get(hostParentMarker));

      // The host is mounted with a pooled copy of the output, which is released right after.
      final LayoutOutput hostOutput = copyLayoutOutput(output);
      mountContent(-1, host, hostsByMarker.get(hostParentMarker), hostOutput);
      ComponentsPools.releaseLayoutOutput(hostOutput);
      // Stored so a later updateOffsets can walk up from this host.
      host.setParentHostMarker(hostParentMarker);

      // Switches the offsets to the new host for the content mounted into it next.
      updateOffsets(host);
    }

    return host;
  }

  /**
   * Drawable or null content has no view of its own, so the host takes the click. With no handler,
   * only a separate view is reset, because the host's click state was cleared when the host was
   * obtained. Any other content type throws.
   */
  private void bindClickHandler(
      final ComponentInput<?> input,
      final Object content,
      final ComponentHost host) {

    final View clickTarget;
    if (content == null || content instanceof Drawable) {
      clickTarget = host;
    } else if (content instanceof View) {
      clickTarget = (View) content;
    } else {
      throw new IllegalStateException("Unsupported mounted content: " + content.getClass());
    }

    final EventHandler handler = input.getClickHandler();
    if (handler == null) {
      if (clickTarget == host) {
        return;
      }
      clickTarget.setClickable(false);
      clickTarget.setOnClickListener(null);
    } else {
      clickTarget.setClickable(true);
      clickTarget.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              com.facebook.components.Component.dispatchClickEvent(handler, v);
            }
          });
    }
  }

  private void mountOutputs(LayoutState layoutState) {
    // Registering the root under marker 0 lets hosts whose parent marker is 0 mount into it and
    // stops updateOffsets there.
    hostsByMarker.put(0, rootHost);
    rootHost.setClickable(false);
    rootHost.setOnClickListener(null);

    for (int i = 0, size = layoutState.getOutputCount(); i < size; i++) {
      final LayoutOutput currentOutput = layoutState.getOutputAt(i);
      final ComponentInput<?> input = currentOutput.getInput();
      final Component component = input.getComponent();
      final int componentType = component.getTypeId();

      // The recycled object (or pooled content) is handed to component.mount, whose return value
      // is what gets mounted.
      final Object recycled = obtainContent(componentType);
      final Object content = component.mount(context, recycled, input);

      // Resolved after the content exists; this also sets the offsets used by mountContent.
      final ComponentHost host = getOrCreateHost(currentOutput);
      mountContent(componentType, content, host, currentOutput);

      bindClickHandler(input, content, host);
    }

    // Hosts themselves live on as MountItems of type -1, so the next pass rebuilds this map from
    // recycled items.
    hostsByMarker.clear();
  }

  /**
   * The output index stored in the item decides where the host places the content.
   */
  private static void attachMountItem(MountItem item) {
    final ComponentHost host = item.getHost();
    final Object content = item.getContent();
    final int index = item.getIndex();

    if (content instanceof Drawable) {
      host.attachDrawable((Drawable) content, index);
    }

    if (content instanceof View) {
      host.attachView((View) content, index);
    }
  }

  private static void attachMountItems(List<MountItem> mountItems) {
    for (int i = 0, size = mountItems.size(); i < size; i++) {
      attachMountItem(mountItems.get(i));
    }
  }

  private static void unmountItem(Context context, MountItem mountItem) {

    final ComponentHost host = mountItem.getHost();
    final Object content = mountItem.getContent();
    if (content instanceof Drawable) {
      host.detachDrawable((Drawable) content);
    }

    if (content instanceof View) {
      host.detachView((View) content);
    }

    // After detaching, the item is handed back to ComponentsPools.
    ComponentsPools.releaseMountItem(context, mountItem);
  }

  /**
   * Removing from the end avoids shifting the list; the list is empty afterwards.
   */
  private static void unmountItems(Context context, List<MountItem> mountItems) {
    while (!mountItems.isEmpty()) {
      final int lastIndex = mountItems.size() - 1;
      unmountItem(context, mountItems.get(lastIndex));
      mountItems.remove(lastIndex);
    }
  }

  /**
   * Throws if a root is already set; a later mount does nothing unless this was called.
   */
  final void attachToHost(ComponentHost rootHost) {
    ThreadUtils.assertMainThread();

    if (this.rootHost != null) {
      throw new IllegalStateException("Mount state is already attached to a host view");
    }

    this.rootHost = rootHost;
  }

  /**
   * Clearing rootHost makes later mount calls no-ops until attachToHost is called again.
   */
  final void detachFromHost() {
    ThreadUtils.assertMainThread();

    if (this.rootHost == null) {
      throw new IllegalStateException("Mount state is already detached");
    }

    this.rootHost = null;
    unmountItems(context, mountedItems);
  }

  final void mount(LayoutState layoutState) {
    ThreadUtils.assertMainThread();

    if (rootHost != null) {
      previousItems.addAll(mountedItems);

      mountOutputs(layoutState);
      commitMountItems();
    }
  }

  private Object obtainContent(int componentType) {
    ThreadUtils.assertMainThread();

    // A matched previous item is taken out of previousItems, so commitMountItems will not unmount
    // its content.
    final MountItem recycledItem = removeRecycledItem(componentType);
    return recycledItem != null ?
        recycledItem.getContent() :
        ComponentsPools.acquireMountContent(context, componentType);
  }

  /**
   * Linear scan returning the first match by type id, or null.
   */
  private MountItem removeRecycledItem(int componentType) {
    for (int i = 0, size = previousItems.size(); i < size; i++) {
      if (previousItems.get(i).getType() == componentType) {
        return previousItems.remove(i);
      }
    }

    return null;
  }

  /**
   * Insets the output by its padding and shifts it by the host offsets. Example: left 40, right
   * 140, paddingLeft 4, paddingRight 6, offsetX 15 gives left 29 and right 119.
   */
  private void calculateBounds(LayoutOutput output, Rect outBounds) {
    final int paddingLeft = output.getPaddingLeft();
    final int paddingTop = output.getPaddingTop();
    final int paddingRight = output.getPaddingRight();
    final int paddingBottom = output.getPaddingBottom();

    outBounds.left = output.getLeft() + paddingLeft - offsetX;
    outBounds.top = output.getTop() + paddingTop - offsetY;
    outBounds.right = output.getRight() - paddingRight - offsetX;
    outBounds.bottom = output.getBottom() - paddingBottom - offsetY;
  }

  private void mountContent(
      int type,
      Object content,
      ComponentHost host,
      LayoutOutput output) {

    // Content that is null records no MountItem.
    if (content == null) {
      return;
    }

    if (content instanceof View) {
      mountView(type, (View) content, host, output);
    } else if (content instanceof Drawable) {
      mountDrawable(type, (Drawable) content, host, output);
    } else {
      throw new IllegalStateException("Unsupported mounted content");
    }
  }

  private void mountDrawable(
      int type,
      Drawable drawable,
      ComponentHost host,
      LayoutOutput output) {
    ThreadUtils.assertMainThread();

    calculateBounds(output, tmpBounds);

    drawable.setBounds(tmpBounds.left, tmpBounds.top, tmpBounds.right, tmpBounds.bottom);

    newItems.add(ComponentsPools.acquireMountItem(type, host, drawable, output.getIndex()));
  }

  private void mountView(
      int type,
      View view,
      ComponentHost host,
      LayoutOutput output) {

    ThreadUtils.assertMainThread();

    calculateBounds(output, tmpBounds);
    // The view is measured exactly to the computed size before being laid out at that position.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(tmpBounds.width(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(tmpBounds.height(), View.MeasureSpec.EXACTLY));

    final int l = tmpBounds.left;
    final int t = tmpBounds.top;
    final int r = tmpBounds.right;
    final int b = tmpBounds.bottom;
    view.layout(l, t, r, b);

    newItems.add(ComponentsPools.acquireMountItem(type, host, view, output.getIndex()));
  }
}
