package com.facebook.imagepipeline.producers;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.ContactsContract;

import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.request.StreamedRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * A {@link Producer} that fetches image from content provider, using uri with scheme "content".
 * There is special handling for contacts uris:
 * <ul>
 * <li> if this is a contact photo uri, we load the photo through
 * <code>ContactsContract.Contacts.openContactPhotoInputStream</code>
 * </ul>
 */
public class LocalContentUriFetchProducer extends LocalFetchProducer {
  private final ContentResolver contentResolver;

  public LocalContentUriFetchProducer(
      Executor executor,
      PooledByteBufferFactory pooledByteBufferFactory,
      ContentResolver contentResolver) {
    super(executor, pooledByteBufferFactory);
    this.contentResolver = contentResolver;
  }

  @Override
  protected InputStream openStream(StreamedRequest request) {
    try {
      Uri uri = request.getUri();
      // Contacts URIs outside the display-photo path are read through openContactPhotoInputStream.
      // Display-photo URIs and all other URIs use openInputStream.
      if (isContactsUri(uri)) {
        return ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, uri);
      }
      return contentResolver.openInputStream(uri);
    } catch (IOException e) {
      // The checked exception is rethrown unwrapped so it reaches the consumer through onFailure.
      throw sneakyThrow(e);
    }
  }

  private boolean isContactsUri(Uri uri) {
    // Calling equals on the literal means a URI with a null authority yields false instead of
    // throwing.
    if (!"com.android.contacts".equals(uri.getAuthority())) {
      return false;
    }
    if (!uri.getPath().startsWith(ContactsContract.DisplayPhoto.CONTENT_URI.getPath())) {
      return true;
    }
    return false;
  }

  @Override
  protected int getLength(StreamedRequest request) {
    // The length is never known in advance here, so the buffer is filled by reading the stream to
    // its end.
    return -1;
  }

  @Override
  protected String getProducerName() {
    return "LocalContentUriFetchProducer";
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
