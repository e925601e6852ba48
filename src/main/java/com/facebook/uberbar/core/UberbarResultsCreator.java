package com.facebook.uberbar.core;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.data.uberbar.UberbarResult;

import java.util.List;

import javax.inject.Inject;

/**
 * Makes search bar results of the contacts found on the device. Such a result is known by its
 * contact id; stored contacts carry no picture, so it has none.
 */
public class UberbarResultsCreator {

  @Inject
  public UberbarResultsCreator() {
  }

  public static UberbarResultsCreator getInstance(InjectorLike injector) {
    return new UberbarResultsCreator();
  }

  /** A person, with their phone numbers. */
  public UberbarResult createContactResult(
      String contactId, String name, long fbid, List<String> phones) {
    return new UberbarResult(UberbarResult.Type.USER, contactId, fbid, name, null, phones);
  }

  /** A page. */
  public UberbarResult createPageResult(String contactId, String name, long fbid) {
    return new UberbarResult(UberbarResult.Type.PAGE, contactId, fbid, name, null, null);
  }
}
