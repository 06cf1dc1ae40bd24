/*
 * Declares a contract for fetching media from an Android Uri with request headers, then exposing
 * the fetched bytes and their MIME type.
 */
package app.media.fetch;

import android.net.Uri;

import java.util.Map;

public interface MediaFetcher {
    void setSource(Uri source); // Prepare the fetcher for being used with this source
    void setHeaders(Map<String, String> headers); // Headers used to perform this fetch
    String getMimeType(); // Returns the type of content being fetched
    int write(byte[] data);
    byte[] getBody(); // Return the raw data fetched for this operation
}
