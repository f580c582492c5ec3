/*
 * Wraps a ChannelJSON and exposes its fields through getters; getTitle and getName both return the
 * same name field.
 */
package com.cybelio.metoo.model;

import java.io.Serializable;

public class ChannelModel implements Serializable {
    private ChannelJSON channelJSON;

    private String thumbnail;


    /**
     * Keeps the given object by reference, so a null argument makes each getter throw
     * NullPointerException.
     */
    public ChannelModel(ChannelJSON channelJSON) {
        this.channelJSON = channelJSON;
    }

    public String getTitle(){
        return channelJSON.name;
    }

    public String getName(){
        return channelJSON.name;
    }

    public int getId() {
        return channelJSON.id;
    }

    public boolean isGenres() {
        return channelJSON.isGenres;
    }
}
