/*
 * Holds the four image paths of one game type, set only by the constructor and read through
 * getters that pick the small or long size, light or dark.
 */
package com.ld.sport.config;

/**
 * Background images of one game type, as paths relative to the image server.
 */
public class PlateformBgUrl {
    private String smallLightUrl;
    private String smallDarkUrl;
    private String longLightUrl;
    private String longDarkUrl;

    /**
     * Argument order matters: Constants passes small light, small dark, long light, long dark, all
     * under "game/bg/<type>/".
     */
    public PlateformBgUrl(String smallLightUrl, String smallDarkUrl, String longLightUrl, String longDarkUrl) {
        this.smallLightUrl = smallLightUrl;
        this.smallDarkUrl = smallDarkUrl;
        this.longLightUrl = longLightUrl;
        this.longDarkUrl = longDarkUrl;
    }

    public String getSmallLightUrl() {
        return smallLightUrl;
    }

    public String getSmallDarkUrl() {
        return smallDarkUrl;
    }

    public String getLongLightUrl() {
        return longLightUrl;
    }

    public String getLongDarkUrl() {
        return longDarkUrl;
    }
}
