/*
 * Keeps app settings as static getters and setters over one private SharedPreferences file named
 * "NAVM8". init must run first with a Context, because every accessor reaches the file through
 * getSharedPreferences, which uses the stored Context. Setters write with apply(), which updates
 * the in-memory copy at once and saves to disk in the background, so a getter called right after a
 * setter already sees the new value. Each getter supplies its own default for a key that was never
 * written, so absent and stored values can look alike.
 */
package com.my.navm8.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    private static final String PREFERENCE_KEY_NICKNAME = "nickname";
    private static final String PREFERENCE_KEY_USER_ID = "userId";
    private static final String PREFERENCE_KEY_ZOOM_LEVEL = "zoom_level";
    private static final String PREFERENCE_KEY_NOTIFICATIONS = "notifications";
    private static final String PREFERENCE_KEY_CONNECTED = "connected";
    private static final String PREFERENCE_KEY_CLUSTER = "cluster";
    private static final String PREFERENCE_KEY_GROUP_CHANNEL_DISTINCT = "channelDistinct";
    private static final String PREFERENCE_KEY_NOTIFICATIONS_SHOW_PREVIEWS = "notificationsShowPreviews";
    private static final String PREFERENCE_KEY_NOTIFICATIONS_DO_NOT_DISTURB = "notificationsDoNotDisturb";
    private static final String PREFERENCE_KEY_NOTIFICATIONS_DO_NOT_DISTURB_FROM = "notificationsDoNotDisturbFrom";
    /**
     * Shared by all accessors and stays null until init runs.
     */
    private static Context mAppContext;
    private static final String PREFERENCE_KEY_MANAGE_LIST = "manage_list";
    private static final String PREFERENCE_KEY_FROM_TOP = "fromTop";


    private PreferenceUtils() {
    }

    /**
     * Precondition for every other method: if this is never called, the first getter or setter
     * throws NullPointerException.
     */
    public static void init(Context context) {
        mAppContext = context;
    }

    /**
     * Every call goes through this helper, so all keys live in the same "NAVM8" file, and clearAll
     * wipes them together.
     */
    private static SharedPreferences getSharedPreferences() {
        return mAppContext.getSharedPreferences("NAVM8", Context.MODE_PRIVATE);
    }

    /**
     * The value is stored under the "zoom_level" key and read back with a default of 10 when
     * nothing is saved.
     */
    public static int getMile() {
        return getSharedPreferences().getInt(PREFERENCE_KEY_ZOOM_LEVEL, 10);
    }

    public static void setMile(int mile) {
        getSharedPreferences().edit().putInt(PREFERENCE_KEY_ZOOM_LEVEL, mile).apply();
    }

    public static String getNickname() {
        return getSharedPreferences().getString(PREFERENCE_KEY_NICKNAME, "");
    }

    public static void setNickname(String nickname) {
        getSharedPreferences().edit().putString(PREFERENCE_KEY_NICKNAME, nickname).apply();
    }

    /**
     * Returns an empty string, not null, when no id is stored, so callers check for an empty
     * string rather than null.
     */
    public static String getUserId() {
        return getSharedPreferences().getString(PREFERENCE_KEY_USER_ID, "");
    }

    public static void setUserId(String userId) {
        getSharedPreferences().edit().putString(PREFERENCE_KEY_USER_ID, userId).apply();
    }

    public static boolean getConnected() {
        return getSharedPreferences().getBoolean(PREFERENCE_KEY_CONNECTED, false);
    }

    public static void setConnected(boolean connected) {
        getSharedPreferences().edit().putBoolean(PREFERENCE_KEY_CONNECTED, connected).apply();
    }

    /**
     * This setter and getCluster share the "cluster" key; until something is written, getCluster
     * reports true.
     */
    public static void setPreferenceKeyCluster(boolean isCluster) {
        getSharedPreferences().edit().putBoolean(PREFERENCE_KEY_CLUSTER, isCluster).apply();
    }

    public static boolean getCluster() {
        return getSharedPreferences().getBoolean(PREFERENCE_KEY_CLUSTER, true);
    }

    public static boolean getGroupChannelDistinct() {
        return getSharedPreferences().getBoolean(PREFERENCE_KEY_GROUP_CHANNEL_DISTINCT, true);
    }

    public static void setGroupChannelDistinct(boolean isDistinct) {
        getSharedPreferences().edit().putBoolean(PREFERENCE_KEY_GROUP_CHANNEL_DISTINCT, isDistinct).apply();
    }

    public static boolean getNotifications() {
        return getSharedPreferences().getBoolean(PREFERENCE_KEY_NOTIFICATIONS, true);
    }

    public static void setNotifications(boolean enabled) {
        getSharedPreferences().edit().putBoolean(PREFERENCE_KEY_NOTIFICATIONS, enabled).apply();
    }

    public static boolean getNotificationsShowPreviews() {
        return getSharedPreferences().getBoolean(PREFERENCE_KEY_NOTIFICATIONS_SHOW_PREVIEWS, true);
    }

    public static void setNotificationsShowPreviews(boolean enabled) {
        getSharedPreferences().edit().putBoolean(PREFERENCE_KEY_NOTIFICATIONS_SHOW_PREVIEWS, enabled).apply();
    }

    public static boolean getNotificationsDoNotDisturb() {
        return getSharedPreferences().getBoolean(PREFERENCE_KEY_NOTIFICATIONS_DO_NOT_DISTURB, false);
    }

    public static void setNotificationsDoNotDisturb(boolean enabled) {
        getSharedPreferences().edit().putBoolean(PREFERENCE_KEY_NOTIFICATIONS_DO_NOT_DISTURB, enabled).apply();
    }

    /**
     * The value is kept as a plain string, with no format check on write; an empty string means
     * nothing was saved.
     */
    public static String getNotificationsDoNotDisturbFrom() {
        return getSharedPreferences().getString(PREFERENCE_KEY_NOTIFICATIONS_DO_NOT_DISTURB_FROM, "");
    }

    public static void setNotificationsDoNotDisturbFrom(String from) {
        getSharedPreferences().edit().putString(PREFERENCE_KEY_NOTIFICATIONS_DO_NOT_DISTURB_FROM, from).apply();
    }

    /**
     * Removes every key in the file, including the user id and nickname, so each getter falls back
     * to its default afterwards.
     */
    public static void clearAll() {
        getSharedPreferences().edit().clear().apply();
    }


    /**
     * The "sbscription" key is a literal here and in the getter, so both must stay spelled the
     * same or the read will miss the write.
     */
    public static void setSbscription(boolean sbscription) {
        getSharedPreferences().edit().putBoolean("sbscription", sbscription).apply();
    }

    public static boolean getSbscription() {
        return getSharedPreferences().getBoolean("sbscription", true);
    }


    /**
     * The latitude is stored as text; callers must parse it, and an empty string means none was
     * saved.
     */
    public static void setLat(String lat) {
        getSharedPreferences().edit().putString("LAT", lat).apply();
    }

    public static String getLat() {
        return getSharedPreferences().getString("LAT", "");

    }

    /**
     * Returns 0 when no value was ever stored, which cannot be told apart from a stored 0.
     */
    public static int getMapView() {
        return getSharedPreferences().getInt("MAP_VIEW", 0);
    }

    public static void setMapView(int mapView) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt("MAP_VIEW", mapView).apply();

        editor.apply();
    }


    public static void setLog(String log) {
        getSharedPreferences().edit().putString("LOG", log).apply();
    }

    public static String getLog() {
        return getSharedPreferences().getString("LOG", "");

    }

    /**
     * As with getMapView, 0 is returned both for a stored 0 and for a missing key.
     */
    public static int getViewOnMapId() {
        return getSharedPreferences().getInt("VIEW_ON_MAP_ID", 0);
    }

    public static void setViewOnMapId(int viewOnMapId) {
        getSharedPreferences().edit().putInt("VIEW_ON_MAP_ID", viewOnMapId).apply();
    }

    public static void setZoomEnable(boolean zoomEnable) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("ZOOM_ENABLE", zoomEnable).apply();
        editor.apply();
    }

    /**
     * Defaults to true, so zoom counts as enabled until setZoomEnable(false) is saved.
     */
    public static boolean getZoomEnable() {
        return getSharedPreferences().getBoolean("ZOOM_ENABLE", true);
    }

    public static void setCurrentSelectPosition(int position) {
        getSharedPreferences().edit().putInt("CurrentSelectPosition", position).apply();
    }

    /**
     * The default of -1 lets callers tell "nothing selected" from a real position 0, for example
     * the first item of a list.
     */
    public static int getCurrentSelectPosition() {
        return getSharedPreferences().getInt("CurrentSelectPosition", -1);
    }

    /**
     * Defaults to false until setFromTop stores a value under the "fromTop" key.
     */
    public static boolean getFromTop() {
        return getSharedPreferences().getBoolean(PREFERENCE_KEY_FROM_TOP, false);
    }

    public static void setFromTop(boolean fromTop) {
        getSharedPreferences().edit().putBoolean(PREFERENCE_KEY_FROM_TOP, fromTop).apply();
    }

}
