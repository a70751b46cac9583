package mig.socket;

/**
 * Callback of a REST request; requestType is the id the request was sent with.
 */
public interface Response {
    void onResponseObtained(Object response, int requestType, boolean isFromCache);

    void onErrorObtained(String error, int requestType);
}
