// Stand-in for Firebase's FirebaseNetworkException: the failure a Firebase call reports when the
// device is offline. Nothing in the stand-ins goes to a network, so only the app throws it.
package com.google.firebase;

public class FirebaseNetworkException extends Exception {

    public FirebaseNetworkException(String message) {
        super(message);
    }
}
