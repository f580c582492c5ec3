/*
 * Notifies of customer login, of profile changes with the new CustomerJSON, and of logout.
 */
package com.cybelio.metoo.listener;

import com.cybelio.metoo.model.CustomerJSON;

public interface CustomerListener {
    void onCustomerLoggedIn(CustomerJSON customerJSON);

    void onCustomerProfileChanged(CustomerJSON customerJSON);

    void onCustomerLogout();
}
