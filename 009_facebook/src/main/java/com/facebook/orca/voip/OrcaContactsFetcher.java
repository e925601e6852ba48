/*
 * Loads a contact's name and cover-photo URL and passes them to the registered
 * ContactFetchedObserver. loadContact answers from the contacts cache when it can; otherwise it
 * starts one asynchronous fetch. The fetch callbacks run on the UI executor and may start a
 * second, server-checking fetch when the first result is not usable. contactId and fetchFuture
 * describe the single in-flight request and are shared by fetchContact, the callbacks and stop.
 * Results that arrive while no observer is set are dropped, so setObserver should come before
 * loadContact.
 */
package com.facebook.orca.voip;

import android.support.annotation.Nullable;

import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.contacts.cache.ContactsCache;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactGraphQLModels$CoverPhotoModel$PhotoModel;
import com.facebook.contacts.server.FetchContactResult;
import com.facebook.contacts.util.ContactFetchUtil;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.fbservice.service.DataFreshnessParam;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.AlsoProvides;
import com.facebook.inject.InjectorLike;
import com.facebook.rtc.interfaces.ContactFetchedObserver;
import com.facebook.rtc.interfaces.ContactFetcher;
import com.facebook.user.model.UserKey;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.inject.Inject;

@AlsoProvides(type=ContactFetcher.class)
public class OrcaContactsFetcher implements ContactFetcher {
  static final String TAG = OrcaContactsFetcher.class.getSimpleName();

  private ContactsCache contactsCache;
  private ContactFetchUtil contactFetchUtil;
  private ContactFetchedObserver observer;
  long contactId;
  /**
   * Non-null only while a fetch runs. Each callback clears it before acting, which lets
   * handleFetchResult start a follow-up fetch.
   */
  ListenableFuture<OperationResult> fetchFuture;
  private final Executor uiExecutor;
  
  private static OrcaContactsFetcher create(InjectorLike injector) {
    return new OrcaContactsFetcher(ContactsCache.getInstance(injector),
        ContactFetchUtil.getInstance(injector),
        (Executor) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public OrcaContactsFetcher(
      ContactsCache contactsCache,
      ContactFetchUtil contactFetchUtil,
      @ForUiThread Executor uiExecutor) {
    this.contactsCache = contactsCache;
    this.contactFetchUtil = contactFetchUtil;
    this.uiExecutor = uiExecutor;
  }

  public static OrcaContactsFetcher getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Nullable
  private Contact getCachedContact(long contactId) {
    UserKey userKey = UserKey.fromFbId(Long.toString(contactId));
    return contactsCache.getContact(userKey);
  }

  @Override
  public final void loadContact(long contactId) {
    // A cache hit notifies the observer synchronously on the caller's thread and starts no fetch.
    Contact contact = getCachedContact(contactId);
    if (contact != null) {
      notifyObserver(contact);
    } else {
      fetchContact(contactId, DataFreshnessParam.STALE_DATA_OKAY);
    }
  }

  private void fetchContact(long contactId, DataFreshnessParam freshness) {
    // At most one fetch runs at a time. A repeat request for the same id is ignored, while a
    // different id cancels the running fetch without interrupting it.
    if (fetchFuture != null) {
      if (this.contactId == contactId) {
        return;
      }
      fetchFuture.cancel(false);
      fetchFuture = null;
    }

    // Set before the fetch starts so the callbacks and the failure log refer to this id.
    this.contactId = contactId;

    fetchFuture = contactFetchUtil.startFetch(UserKey.fromFbId(Long.toString(this.contactId)),
        freshness);

    Futures.addCallback(
        fetchFuture,
        new OperationResultFutureCallback() {

          @Override
          protected final void onServiceException(ServiceException e) {
            fetchFuture = null;
            BLog.warn(TAG, "Failed to fetch contact %d", OrcaContactsFetcher.this.contactId);
          }

          protected void onSuccessfulResult(OperationResult result) {
            fetchFuture = null;
            handleFetchResult(result);
          }
        },
        uiExecutor);
  }

  private void handleFetchResult(OperationResult result) {
    FetchContactResult contactResult = (FetchContactResult) result.getResultData();
    DataFreshnessResult dataFreshness = null;
    if (contactResult != null) {
      notifyObserver(contactResult.getContact());
      dataFreshness = contactResult.getFreshness();
    }
    // Any other freshness, including null when the result carries no data, triggers a second fetch
    // that forces a server check. fetchFuture is already null at this point, so fetchContact does
    // not skip that request.
    if ((dataFreshness != DataFreshnessResult.FROM_SERVER) &&
        (dataFreshness != DataFreshnessResult.FROM_CACHE_UP_TO_DATE) &&
        (dataFreshness != DataFreshnessResult.FROM_CACHE_STALE)) {
      // No usable result yet; ask the server for new data.
      fetchContact(contactId, DataFreshnessParam.CHECK_SERVER_FOR_NEW_DATA);
    }
  }

  /**
   * Does nothing without an observer. The name is sent only when present, and the photo URL is
   * computed only if the observer asks for it, so onPhotoFetched may receive null.
   */
  private void notifyObserver(Contact contact) {
    if (observer != null) {
      if (contact.getName() != null) {
        observer.onNameFetched(contact.getName().getDisplayName(), contact.getName().getFirstName());
      }

      if (observer.needsPhoto()) {
        String photoUrl = getPhotoUri(contact);
        observer.onPhotoFetched(photoUrl);
      }
    }
  }


  /**
   * Prefers the mid-resolution cover image and falls back to the low-resolution one when the
   * mid-res model or its URI is missing. Returns null when there is no cover photo or no photo
   * model.
   */
  private static String getPhotoUri(Contact contact) {
    String uri = null;
    if (contact.getCoverPhoto() != null) {
      ContactGraphQLModels$CoverPhotoModel$PhotoModel cover =
          (ContactGraphQLModels$CoverPhotoModel$PhotoModel) contact.getCoverPhoto().getPhoto();
      if (cover != null) {
        if (cover.getImageMidresModel() != null) {
          uri = cover.getImageMidresModel().getUri();
        }
        if (uri == null && cover.getImageLowres() != null) {
          uri = cover.getImageLowres().getUri();
        }
      }
    }
    return uri;
  }

  @Override
  public final void setObserver(ContactFetchedObserver observer) {
    this.observer = observer;
  }

  @Override
public final void stop() {
    // Once the observer is cleared, a result that still arrives reaches notifyObserver and is
    // dropped there.
    observer = null;
    if (fetchFuture != null) {
      fetchFuture.cancel(false);
      fetchFuture = null;
    }
  }
}
