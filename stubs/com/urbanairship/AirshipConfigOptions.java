package com.urbanairship;

/**
 * Stand-in for com.urbanairship.AirshipConfigOptions of the Airship push SDK, which no registry
 * here serves: the configuration a take-off uses. The app key and secret in force are the
 * production or the development pair, as inProduction says, falling back to the common pair.
 */
public final class AirshipConfigOptions {
    public enum Site { SITE_US, SITE_EU }

    public final String appKey;
    public final String appSecret;
    public final String developmentAppKey;
    public final String developmentAppSecret;
    public final String productionAppKey;
    public final String productionAppSecret;
    public final boolean inProduction;
    public final Site site;
    public final int notificationIcon;
    public final String notificationChannel;

    private AirshipConfigOptions(Builder builder) {
        appKey = builder.appKey;
        appSecret = builder.appSecret;
        developmentAppKey = builder.developmentAppKey;
        developmentAppSecret = builder.developmentAppSecret;
        productionAppKey = builder.productionAppKey;
        productionAppSecret = builder.productionAppSecret;
        inProduction = builder.inProduction;
        site = builder.site;
        notificationIcon = builder.notificationIcon;
        notificationChannel = builder.notificationChannel;
    }

    /** The key in force: the production or development key, else the common one. */
    public String getEffectiveAppKey() {
        String key = inProduction ? productionAppKey : developmentAppKey;
        return key != null ? key : appKey;
    }

    /** The secret in force, chosen as {@link #getEffectiveAppKey()} is. */
    public String getEffectiveAppSecret() {
        String secret = inProduction ? productionAppSecret : developmentAppSecret;
        return secret != null ? secret : appSecret;
    }

    public static final class Builder {
        private String appKey;
        private String appSecret;
        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private boolean inProduction;
        private Site site = Site.SITE_US;
        private int notificationIcon;
        private String notificationChannel;

        public Builder setAppKey(String value) { appKey = value; return this; }
        public Builder setAppSecret(String value) { appSecret = value; return this; }
        public Builder setDevelopmentAppKey(String value) { developmentAppKey = value; return this; }
        public Builder setDevelopmentAppSecret(String value) { developmentAppSecret = value; return this; }
        public Builder setProductionAppKey(String value) { productionAppKey = value; return this; }
        public Builder setProductionAppSecret(String value) { productionAppSecret = value; return this; }
        public Builder setInProduction(boolean value) { inProduction = value; return this; }
        public Builder setSite(Site value) { site = value; return this; }
        public Builder setNotificationIcon(int value) { notificationIcon = value; return this; }
        public Builder setNotificationChannel(String value) { notificationChannel = value; return this; }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
