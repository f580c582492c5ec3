package com.cybelio.metoo.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Reports whether any network interface is connected, given a Context able to reach the
 * connectivity service.
 */
public class ConnectionDetector{
    private Context mContext;

    public ConnectionDetector(Context context){
        mContext = context;
    }

    /**
     * Checking for all possible internet providers || Need permission ACCESS_NETWORK_STATE
     * **/
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From Lollipop on, networks are listed as Network handles; older versions read the
        // NetworkInfo array instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivity.getAllNetworks();
            // Returns as soon as any network is CONNECTED; false if none are. A network that went
            // away since it was listed has no info.
            for (Network network : networks) {
                NetworkInfo networkInfo = connectivity.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        }else{
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
