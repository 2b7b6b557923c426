// Stands in for the Veriff SDK's Configuration: the options a verification session starts with.
package com.veriff;

import java.util.Locale;

public final class Configuration {
    public final Locale locale;

    private Configuration(Builder b) {
        locale = b.locale;
    }

    public static final class Builder {
        private Locale locale = Locale.getDefault();

        public Builder locale(Locale locale) {
            this.locale = locale;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
