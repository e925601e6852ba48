package com.facebook.contacts.picker;

import android.view.ViewGroup;

import com.google.common.collect.Lists;

import java.util.Queue;

/**
 * Shows one header controller at a time, taking pending ones in the order they were added.
 */
public class ContactPickerHeaderViewManager {
  private final ViewGroup container;
  private final Queue<ContactPickerHeaderViewController> pendingControllers;
  private ContactPickerHeaderViewController activeController;
  private ContactPickerHeaderViewController.Listener listener;

  public ContactPickerHeaderViewManager(ViewGroup container) {
    this.container = container;
    this.pendingControllers = Lists.newLinkedList();
    this.listener = new ContactPickerHeaderViewManager$1(this);
  }

  /** Adds a controller to the manager. */
  public void addController(ContactPickerHeaderViewController controller) {
    // A controller is skipped only while it is still waiting. Once it has been shown, it can be
    // queued again.
    if (!pendingControllers.contains(controller)) {
      pendingControllers.add(controller);
    }
    // If we're not showing anything, immediately start showing the next controller
    if (activeController == null) {
      showNextController();
    }
  }

  /** Clears the active controller. */
  public void reset() {
    clearActiveController();
  }

  /**
   * Controllers whose shouldShow is false are removed and dropped for good. If none can show,
   * nothing is active until the next addController.
   */
  final void showNextController() {
    clearActiveController();
    while (!pendingControllers.isEmpty()) {
      ContactPickerHeaderViewController controller = pendingControllers.remove();
      // Only show controllers that report they can be shown
      if (controller.shouldShowHeader()) {
        controller.showHeader(container, listener);
        // Set only after show, so the next addController while this one is showing just queues.
        this.activeController = controller;
        break;
      }
    }
  }

  private void clearActiveController() {
    if (activeController != null) {
      activeController = null;
    }
  }
}
