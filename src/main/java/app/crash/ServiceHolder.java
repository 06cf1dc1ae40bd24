/*
 * Wraps an AppCrashService reference so it can be passed as a CrashCallbacks.ServiceCallback.
 */
package app.crash;

import com.telvifen.appcrash.AppCrashService;

public class ServiceHolder implements CrashCallbacks.ServiceCallback {

    public final AppCrashService service;

    public ServiceHolder(AppCrashService service) {
        this.service = service;
    }
}
