package com.braintreepayments.api.dropin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Braintree Drop-in's DropInResult: the nonce of a payment method that the payment
 * form accepted.
 */
public class DropInResult implements Parcelable {
    /**
     * Braintree's class returns a PaymentMethodNonce object from getPaymentMethodNonce(); this
     * stub keeps a plain string.
     */
    public final String paymentMethodNonce;

    public DropInResult(String paymentMethodNonce) {
        this.paymentMethodNonce = paymentMethodNonce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentMethodNonce);
    }

    public static final Creator<DropInResult> CREATOR = new Creator<DropInResult>() {
        @Override
        public DropInResult createFromParcel(Parcel in) {
            return new DropInResult(in.readString());
        }

        @Override
        public DropInResult[] newArray(int size) {
            return new DropInResult[size];
        }
    };
}
