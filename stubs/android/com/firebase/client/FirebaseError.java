// Stand-in for the legacy Firebase client's FirebaseError: why a listener was cancelled. The in-memory
// stand-in never cancels one.
package com.firebase.client;

public class FirebaseError {
}
