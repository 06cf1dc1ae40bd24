/*
 * Carries the caller's chosen action into RequestState, which checks cancel, verify, confirm and
 * resend in that order.
 */
package app.net.request;

import app.core.SdkConstants;

public class RequestParams {

    public char[] extraParam;
    public char[] verifyValue;
    public char[] confirmValue;
    public char[] resendValue;
    public char[] cancelValue;
    public boolean forceComplete;


    /**
     * extraParam is not set here, so it stays null until a caller assigns it.
     */
    public RequestParams() {
        this.cancelValue = SdkConstants.EMPTY_CHARS;
        this.verifyValue = SdkConstants.EMPTY_CHARS;
        this.confirmValue = SdkConstants.EMPTY_CHARS;
        this.forceComplete = false;
        this.resendValue = SdkConstants.EMPTY_CHARS;
    }
}
