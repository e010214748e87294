/*
 * Outcome labels carried by Resource.
 */
package com.dorteno.gardenex.model;

public enum ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING;

    private ResourceStatus() {
    }
}
