/*
 * Wraps one API client in a ClientProvider. A request subclass of Callback is passed to execute,
 * which hands it the client at once through success, and success forwards to verifyPin. The
 * request then reports its own outcome to the inner callback it holds.
 */
package digits.login.ui;

import com.digits.sdk.android.DigitsApiClient;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;

/**
 * The phone verification service as the screens reach it: a request is run once the API client is
 * at hand, and its answer goes to the request's callback.
 */
public class CheckboxClickListener {
    public final ClientProvider clientProvider;

    public CheckboxClickListener(DigitsApiClient apiClient) {
        this.clientProvider = new ClientProvider(apiClient);
    }

    /** Hands the API client to each request that it runs. */
    public static class ClientProvider {
        private final DigitsApiClient apiClient;

        ClientProvider(DigitsApiClient apiClient) {
            this.apiClient = apiClient;
        }

        public void execute(Callback<?> request) {
            // Runs synchronously on the caller's thread and always takes the success path; the
            // request's failure method runs only if some other code calls it.
            request.success(new Result<>(apiClient, null));
        }
    }

    /**
     * A request that needs the API client; what it asks ends at the callback given here, as does a
     * failure to get the client.
     */
    public abstract static class Callback<T> extends com.twitter.sdk.android.core.Callback<DigitsApiClient> {
        public final com.twitter.sdk.android.core.Callback<T> callback;

        public Callback(com.twitter.sdk.android.core.Callback<T> callback) {
            this.callback = callback;
        }

        public abstract void verifyPin(Result<DigitsApiClient> session);

        @Override
        public void success(Result<DigitsApiClient> result) {
            verifyPin(result);
        }

        @Override
        public void failure(TwitterException exception) {
            // Failures pass straight to the wrapped callback, unchanged.
            callback.failure(exception);
        }
    }
}
