/*
 * Implemented as a Runnable so any thread or executor can do the clearing. It keeps the state it
 * was given and passes eight of its char-array fields to CharArrays.wipe.
 */
package app.net.request;

import app.core.CharArrays;

// Clears the sensitive buffers held by a request state.
public class WipeTask implements Runnable {

    public final RequestState state;

    public WipeTask(RequestState requestState) {
        this.state = requestState;
    }

    @Override
    public void run() {
        CharArrays.wipe(this.state.confirmCode);
        CharArrays.wipe(this.state.cancelData);
        CharArrays.wipe(this.state.verifyData);
        CharArrays.wipe(this.state.resendData);
        CharArrays.wipe(this.state.signature);
        CharArrays.wipe(this.state.salt);
        CharArrays.wipe(this.state.iv);
        CharArrays.wipe(this.state.secretKey);
    }
}
