/*
 * Base for drawer content: subclasses build the view in createRootView, and this class tracks the
 * attached DrawerController, its context, that root view and the shown and enabled flags the
 * controller sets. The root view is built at most once per attach cycle; detach clears the
 * controller, context and root view, so a later getRootView can build again. isReady needs both an
 * attach, which supplies the context, and a built root view.
 */
package com.facebook.ui.drawers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.executors.AndroidThreadUtil;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class BaseDrawerContentController implements DrawerController.DrawerContentController {
    protected Context context;
    protected boolean enabled;
    protected DrawerController drawerController;
    protected boolean shown;
    protected View rootView;
    protected AndroidThreadUtil threadUtil;

    public abstract View createRootView(Context context, ViewGroup viewGroup);

    public BaseDrawerContentController(AndroidThreadUtil androidThreadUtil) {
        this.drawerController = null;
        this.shown = false;
        this.enabled = false;
        this.context = null;
        this.rootView = null;
        this.threadUtil = null;
        this.threadUtil = androidThreadUtil;
    }

    @Override
    public final View getRootView(Context context, ViewGroup viewGroup) {
        // A second call before detach has reset rootView throws IllegalArgumentException.
        Preconditions.checkArgument(this.rootView == null, "Root view has already been created.");
        this.rootView = createRootView(context, viewGroup);
        return this.rootView;
    }

    @Override
    public void attach(DrawerController drawerController) {
        this.drawerController = drawerController;
        // The context is read from the controller at attach time, so it is null before attach and
        // after detach.
        this.context = this.drawerController.getContext();
    }

    @Override
    public void detach(DrawerController drawerController) {
        this.drawerController = null;
        this.context = null;
        this.rootView = null;
    }

    @Override
    public void setShown(boolean shown) {
        this.shown = shown;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean shouldIntercept() {
        return false;
    }

    public DrawerController getDrawerController() {
        return this.drawerController;
    }

    public Context getContext() {
        return this.context;
    }

    public boolean hasDrawerController() {
        return this.drawerController != null;
    }

    public boolean isReady() {
        return this.context != null && this.rootView != null;
    }

    public final ListenableFuture<Void> animateDrawer(boolean isDrawerShown) {
        // With no controller attached, this returns an already completed future holding null, so
        // callers can still chain on the result.
        return hasDrawerController() ? this.drawerController.animateDrawer(this, isDrawerShown) : Futures.immediateFuture(null);
    }
}
