/*
 * Carries one boolean, locationPermissionOpen, with a setter that returns the bean for chaining.
 */
package com.ralmetec.xingdong.service;

public class LocationPermissionBean {
    private boolean locationPermissionOpen;

    public boolean isLocationPermissionOpen() {
        return locationPermissionOpen;
    }

    public LocationPermissionBean setLocationPermissionOpen(boolean locationPermissionOpen) {
        this.locationPermissionOpen = locationPermissionOpen;
        return this;
    }
}
