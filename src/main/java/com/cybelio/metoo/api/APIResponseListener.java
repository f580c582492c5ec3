/*
 * Callback pair that reports either a result object or an error message.
 */
package com.cybelio.metoo.api;

public interface APIResponseListener {
    void onSuccess(Object data);

    void onError(String msg);
}
