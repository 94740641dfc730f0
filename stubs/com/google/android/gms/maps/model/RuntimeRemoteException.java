// Stand-in for the Google Maps SDK's RuntimeRemoteException (the real one wraps a failed call to the Play services
// process): an unchecked wrapper of a RemoteException.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
