// Stand-in for the helper SDK (outside code): the callback of its REST controller.
package com.syrofen.megohelper.socket;

public interface Response {
    void onResponseObtained(Object response, int requestType, boolean isFromCache);

    void onErrorObtained(String error, int requestType);
}
