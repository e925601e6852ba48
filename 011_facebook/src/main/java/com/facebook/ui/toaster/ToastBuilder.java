/*
 * Fluent holder for one toast's text or string resource, gravity, error type and force-show flag,
 * which Toaster.show reads back through the getters. The setters return this so calls can chain;
 * featureName and className have no setter here and stay null.
 */
package com.facebook.ui.toaster;

public class ToastBuilder {
    private String className;
    private String errorType;
    private String featureName;
    private boolean forceShow = false;
    private int gravity;
    private int resId;
    private CharSequence text;

    /**
     * Leaves text null, which makes Toaster.show resolve resId instead.
     */
    public ToastBuilder(int resId) {
        this.resId = resId;
    }

    /**
     * A non-null text takes priority in Toaster.show, and resId stays 0.
     */
    public ToastBuilder(CharSequence text) {
        this.text = text;
    }

    public ToastBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ToastBuilder setErrorType(String errorType) {
        this.errorType = errorType;
        return this;
    }

    public ToastBuilder enableForceShow() {
        this.forceShow = true;
        return this;
    }

    public CharSequence getText() {
        return this.text;
    }

    public int getResId() {
        return this.resId;
    }

    public int getGravity() {
        return this.gravity;
    }

    public String getFeatureName() {
        return this.featureName;
    }

    public String getClassName() {
        return this.className;
    }

    public String getErrorType() {
        return this.errorType;
    }

    public boolean isForceShow() {
        return this.forceShow;
    }
}
