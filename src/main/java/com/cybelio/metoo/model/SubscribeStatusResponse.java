/*
 * Plain holder for an action string and the int subscribe_stats value.
 */
package com.cybelio.metoo.model;

public class SubscribeStatusResponse {
    public String action;
    public int subscribe_stats;
}
