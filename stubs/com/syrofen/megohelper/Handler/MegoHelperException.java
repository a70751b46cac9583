// Stand-in for the helper SDK (outside code): the error its calls throw.
package com.syrofen.megohelper.Handler;

public class MegoHelperException extends Exception {
    public MegoHelperException(String message) {
        super(message);
    }
}
