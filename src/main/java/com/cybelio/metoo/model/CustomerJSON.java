package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The logged-in customer as listeners hear of it; names are set for a VK login only.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerJSON implements Serializable {
    public int id;
    public String first_name;
    public String last_name;
}
