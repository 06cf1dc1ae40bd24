package com.braintreepayments.api.dropin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Braintree Drop-in's DropInRequest (the payment form is outside code that no
 * registry serves): what the payment form is opened with.
 */
public class DropInRequest implements Parcelable {
    private String tokenizationKey;

    public DropInRequest() {
    }

    protected DropInRequest(Parcel in) {
        tokenizationKey = in.readString();
    }

    public DropInRequest tokenizationKey(String key) {
        tokenizationKey = key;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tokenizationKey);
    }

    public static final Creator<DropInRequest> CREATOR = new Creator<DropInRequest>() {
        @Override
        public DropInRequest createFromParcel(Parcel in) {
            return new DropInRequest(in);
        }

        @Override
        public DropInRequest[] newArray(int size) {
            return new DropInRequest[size];
        }
    };
}
