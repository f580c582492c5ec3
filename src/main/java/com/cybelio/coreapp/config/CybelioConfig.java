package com.cybelio.coreapp.config;

import com.cybelio.metoo.BuildConfig;

/**
 * Build-wide settings of the core library.
 */
public class CybelioConfig {

    public enum Environment {
        DEVELOPMENT,
        PRODUCTION
    }

    /**
     * A release build runs as PRODUCTION, which turns debug logging off.
     */
    public static Environment APP_ENVIRONMENT = BuildConfig.DEBUG ? Environment.DEVELOPMENT : Environment.PRODUCTION;
}
