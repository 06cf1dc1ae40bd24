/*
 * Public string fields with no defaults or checks, so any field left unassigned is null.
 */
package app.net.request;

/**
 * What a RequestState is built from: the session's identifiers, the message version and the
 * protocol.
 */
public class RequestConfig {

    public String sessionId;
    public String tokenHash;
    public String nonce;
    public String version;
    public String protocol;
}
