package com.google.android.gms.common.api;

/**
 * Stand-in for the Play Games client: the games service and its sign-in cannot be had here, so
 * connect() signs in at once, as a local player.
 */
public class GoogleApiClient {

    private boolean mConnected;

    public boolean isConnected() {
        return mConnected;
    }

    public void connect() {
        mConnected = true;
    }
}
