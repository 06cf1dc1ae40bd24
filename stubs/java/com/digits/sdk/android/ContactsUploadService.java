package com.digits.sdk.android;

import android.app.IntentService;
import android.content.Intent;

/**
 * Stand-in for Digits' service that uploads the address book. The Digits service can't be
 * reached, so nothing is read or sent and the service stops at once.
 */
public class ContactsUploadService extends IntentService {
    public ContactsUploadService() {
        super("UPLOAD_WORKER");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
