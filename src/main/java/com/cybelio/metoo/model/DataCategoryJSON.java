/*
 * Jackson model of a category response whose listCategory holds the categories; unknown fields are
 * ignored.
 */
package com.cybelio.metoo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DataCategoryJSON implements Serializable {
    public List<CategoryJSON> listCategory = new ArrayList<>();
}
