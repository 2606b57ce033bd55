/*
 * Plain data holder mapped column by column to one table row. The three flags are stored as 0 or 1
 * integers, and id stays null until the row is inserted, when the DAO writes the new row id into
 * it.
 */
package com.lanridex.bestdpandquotes.features.screen.database;

/**
 * The user's notification, sound and ads choices, stored by NotificationSettingsDao under
 * notificationKey.
 */
public class NotificationSettings {
    private Long id;
    /**
     * Primitive, so it defaults to 0 and is always bound; its column is NOT NULL.
     */
    private int notificationKey;
    private boolean showNotification;
    private boolean playSound;
    private boolean showAds;

    /**
     * No-argument constructor for building a row before setting fields; all three flags start
     * false.
     */
    public NotificationSettings() {
    }

    public NotificationSettings(Long id, int notificationKey, boolean showNotification,
            boolean playSound, boolean showAds) {
        this.id = id;
        this.notificationKey = notificationKey;
        this.showNotification = showNotification;
        this.playSound = playSound;
        this.showAds = showAds;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNotificationKey() {
        return notificationKey;
    }

    public void setNotificationKey(int notificationKey) {
        this.notificationKey = notificationKey;
    }

    /**
     * The boolean getters use the get prefix, and the DAO calls them by these names.
     */
    public boolean getShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public boolean getPlaySound() {
        return playSound;
    }

    public void setPlaySound(boolean playSound) {
        this.playSound = playSound;
    }

    public boolean getShowAds() {
        return showAds;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }
}
