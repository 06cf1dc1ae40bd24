/*
 * Builds the state of one request from a RequestConfig and RequestParams. Identifiers are
 * converted to char arrays, and at most one action field is filled from the params. WipeTask later
 * clears buffers held here.
 */
package app.net.request;

import app.core.CharArrays;
import app.core.Logger;
import app.core.SdkConstants;

public class RequestState {

    public final Logger logger = Logger.getInstance();
    public RequestConfig config;
    public char[] sessionId, tokenHash, nonce;

    public char[] cancelData;
    public char[] verifyData;
    public char[] confirmCode;
    public char[] resendData;
    public char[] extraData;
    public char[] iv;
    public char[] signature;
    public char[] payload;
    public char[] version;
    public char[] requestType, secretKey, salt, legacyMarker, cancelReason, verifyCode;
    public boolean complete;

    public RequestState(RequestConfig requestConfig, RequestParams requestParams) {
        this.config = requestConfig;
        this.sessionId = CharArrays.toCharArray(requestConfig.sessionId);
        this.tokenHash = CharArrays.toCharArray(requestConfig.tokenHash);
        this.nonce = CharArrays.toCharArray(requestConfig.nonce);
        // Every request built here gets the same fixed message-type label.
        requestType = CharArrays.toCharArray("CReq");
        version = CharArrays.toCharArray(requestConfig.version);
        // Only the first non-empty value in the order cancel, verify, confirm, resend is used, so
        // if both cancel and verify are set, only cancelReason is filled.
        if (!CharArrays.isNullOrEmpty(requestParams.cancelValue)) {
            logger.logMessage("CREQ", "Cancel called");
            cancelReason = requestParams.cancelValue;
        } else if (!CharArrays.isNullOrEmpty(requestParams.verifyValue)) {
            logger.logMessage("CREQ", "Verify called");
            verifyCode = requestParams.verifyValue;
        } else if (!CharArrays.isNullOrEmpty(requestParams.confirmValue)) {
            confirmCode = requestParams.confirmValue;
        } else if (!CharArrays.isNullOrEmpty(requestParams.resendValue)) {
            logger.logMessage("CREQ", "Resend called");
            resendData = requestParams.resendValue;
        } else if (requestConfig.version.equalsIgnoreCase("2.2.0") && isCancelAllowed()) {
            legacyMarker = SdkConstants.FLAG_YES;
        }
        if (requestParams.extraParam != null && !(CharArrays.isNullOrEmpty(requestParams.extraParam))) {
            extraData = requestParams.extraParam;
        }
        // complete stays false unless forceComplete is set, and nothing here clears it once set.
        if (requestParams.forceComplete) {
            complete = true;
        }
    }

    /**
     * True for every protocol code except "04" and "05"; config and its protocol must be non-null.
     */
    public final boolean isCancelAllowed() {
        return (!config.protocol.equals("05") && !config.protocol.equals("04"));
    }
}
