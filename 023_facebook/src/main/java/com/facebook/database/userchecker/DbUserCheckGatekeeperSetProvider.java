/*
 * Supplies a fixed one-element set of gatekeeper names through GatekeeperSetProvider. The
 * constructor takes no arguments, so injecting it needs no other bindings.
 */
package com.facebook.database.userchecker;

import com.facebook.gk.GatekeeperSetProvider;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * Declares android_db_user_check as an active GK.
 */
public class DbUserCheckGatekeeperSetProvider implements GatekeeperSetProvider {

  @Inject
  public DbUserCheckGatekeeperSetProvider() {
  }

  @Override
  public ImmutableSet<String> getGatekeepers() {
    return ImmutableSet.of("android_db_user_check");
  }
}
