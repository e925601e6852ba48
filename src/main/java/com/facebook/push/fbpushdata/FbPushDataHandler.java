package com.facebook.push.fbpushdata;

/**
 * A handler of the data that comes with a push; the modules that handle such data add theirs to
 * the set of these. No caller names a member yet, so it declares none.
 */
public interface FbPushDataHandler {
}
