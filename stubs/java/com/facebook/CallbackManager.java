// Stand-in for CallbackManager (com.facebook, Facebook's sign-in SDK), whose served builds need
// artifacts that are not served: only the members this app calls, written from its callers.
package com.facebook;

import android.content.Intent;

/**
 * Receives activity results for a login flow.
 */
public interface CallbackManager {

    /** Returns true if the result was handled. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
