// Stand-in for the sign-in SDK (outside code): the callback of MegoAuthorizer.register.
package com.syrofen.megoauth;

public interface IAuthorized {
    void onSucessAuthorization(String authKey, String authId, String authType);

    void onFailureAuthorization(String error);
}
