// Stand-in for the ironSource SDK (an ad service, not here): see README.
package com.ironsource.mediationsdk.logger;

/** Why a load, show or credit request failed. */
public class IronSourceError {
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
