/*
 * Getter-only pair of a country code and its name, both Strings that may be null.
 */
package com.torritro.f.ch.network.newModel;

import java.io.Serializable;

public class EcoCountryDTO implements Serializable {
    private String countryCode;
    private String countryName;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }
}
