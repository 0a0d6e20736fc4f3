/*
 * Holds the shared string and integer constants that watch-face services and their host use to
 * talk to each other: component keys for each face, intent action strings, numeric codes for
 * lifecycle steps, events and cover layers, and the key names read from and written to Bundles and
 * stores. Everything is static final, and the nested classes only group values, so nothing here
 * holds state or runs at call time. Both sides of an exchange must use the same literal, which is
 * why these live in one place.
 */
package com.heytap.wearable.support.watchface.runtime;

/**
 * Final and holds only nested holder classes, so it serves as a namespace and is never meant to
 * carry instance data.
 */
public final class Constants {
    /**
     * Single-character path separator; the face keys below join package and class with a literal
     * "/" instead, which yields the same text.
     */
    public static final String SLASH = "/";

    /**
     * Lists nine faces (aod, classic, smallVideo, activity, handpainted, wallpaper, album, outfit,
     * omoji), each with its own package, and forms each key as package + "/" + class name, so
     * package "p.x" with class "q.Impl" gives key "p.x/q.Impl". WatchFaceKeyOsOne below reuses six
     * of these class names (classic, handpainted, wallpaper, activity, album, outfit) under one
     * shared package, so the same face has two different key strings. Code that matches a running
     * face must check whichever set applies.
     */
    public static final class WatchFaceKey {
        /**
         * aod
         * packageName
         */
        public static final String AOD_PACKAGE_NAME = "com.heytap.wearable.watchface.aod";
        /**
         * aod
         * 完整包名+类名
         */
        public static final String AOD_CLASS_NAME = "com.heytap.wearable.watchface.impl.aod.WatchFaceServiceImpl";
        /**
         * aod
         * packageName/className
         */
        public static final String AOD_KEY = AOD_PACKAGE_NAME + "/" + AOD_CLASS_NAME;


        /**
         * classic
         * packageName
         */
        public static final String CLASSIC_PACKAGE_NAME = "com.heytap.wearable.watchface.classic";
        /**
         * classic
         * 完整包名+类名
         */
        public static final String CLASSIC_CLASS_NAME = "com.heytap.wearable.watchface.impl.classic.WatchFaceServiceImpl";
        /**
         * classic
         * packageName/className
         */
        public static final String CLASSIC_KEY = CLASSIC_PACKAGE_NAME + "/" + CLASSIC_CLASS_NAME;


        /**
         * smallVideo
         * packageName
         */
        public static final String SMALLVIDEO_PACKAGE_NAME = "com.heytap.wearable.watchface.smallvideo";
        /**
         * smallVideo
         * 完整包名+类名
         */
        public static final String SMALLVIDEO_CLASS_NAME = "com.heytap.wearable.watchface.impl.smallvideo.WatchFaceServiceImpl";
        /**
         * smallVideo
         * packageName/className
         */
        public static final String SMALLVIDEO_KEY = SMALLVIDEO_PACKAGE_NAME + "/" + SMALLVIDEO_CLASS_NAME;

        /**
         * activity
         * packageName
         */
        public static final String ACTIVITY_PACKAGE_NAME = "com.heytap.wearable.watchface.activity";
        /**
         * activity
         * 完整包名+类名
         */
        public static final String ACTIVITY_CLASS_NAME = "com.heytap.wearable.watchface.impl.activity.WatchFaceServiceImpl";
        /**
         * activity
         * packageName/className
         */
        public static final String ACTIVITY_KEY = ACTIVITY_PACKAGE_NAME + "/" + ACTIVITY_CLASS_NAME;

        /**
         * handpainted
         * packageName
         */
        public static final String HANDPAINTED_PACKAGE_NAME = "com.heytap.wearable.watchface.handpainted";
        /**
         * handpainted
         * 完整包名+类名
         */
        public static final String HANDPAINTED_CLASS_NAME = "com.heytap.wearable.watchface.impl.handpainted.WatchFaceServiceImpl";
        /**
         * handpainted
         * packageName/className
         */
        public static final String HANDPAINTED_KEY = HANDPAINTED_PACKAGE_NAME + "/" + HANDPAINTED_CLASS_NAME;

        /**
         * wallpaper
         * packageName
         */
        public static final String WALLPAPER_PACKAGE_NAME = "com.heytap.wearable.watchface.wallpaper";
        /**
         * wallpaper
         * 完整包名+类名
         */
        public static final String WALLPAPER_CLASS_NAME = "com.heytap.wearable.watchface.impl.wallpaper.WatchFaceServiceImpl";
        /**
         * wallpaper
         * packageName/className
         */
        public static final String WALLPAPER_KEY = WALLPAPER_PACKAGE_NAME + "/" + WALLPAPER_CLASS_NAME;

        /**
         * album
         * packageName
         */
        public static final String ALBUM_PACKAGE_NAME = "com.heytap.wearable.watchface.album";
        /**
         * album
         * 完整包名+类名
         */
        public static final String ALBUM_CLASS_NAME = "com.heytap.wearable.watchface.impl.album.WatchFaceServiceImpl";
        /**
         * album
         * packageName/className
         */
        public static final String ALBUM_KEY = ALBUM_PACKAGE_NAME + "/" + ALBUM_CLASS_NAME;


        /**
         * outfit
         * packageName
         */
        public static final String OUTFITS_PACKAGE_NAME = "com.heytap.wearable.watchface.outfit";
        /**
         * outfit
         * 完整包名+类名
         */
        public static final String OUTFITS_CLASS_NAME = "com.heytap.wearable.watchface.impl.outfit.WatchFaceServiceImpl";
        /**
         * outfit
         * packageName/className
         */
        public static final String OUTFITS_KEY = OUTFITS_PACKAGE_NAME + "/" + OUTFITS_CLASS_NAME;

        /**
         * omoji
         * packageName
         */
        public static final String OMOJI_PACKAGE_NAME = "com.heytap.wearable.watchface.omoji";
        /**
         * omoji
         * 完整包名+类名
         */
        public static final String OMOJI_CLASS_NAME = "com.heytap.wearable.watchface.impl.omoji.WatchFaceServiceImpl";
        /**
         * omoji
         * packageName/className
         */
        public static final String OMOJI_KEY = OMOJI_PACKAGE_NAME + "/" + OMOJI_CLASS_NAME;
    }

    //所有表盘共用同一个包名的key值
    public static final class WatchFaceKeyOsOne {

        /**
         * packageName
         */
        public static final String PACKAGE_NAME = "com.heytap.wearable.watchface";
        /**
         * classic
         * 完整包名+类名
         */
        public static final String CLASSIC_CLASS_NAME = "com.heytap.wearable.watchface.impl.classic.WatchFaceServiceImpl";
        /**
         * classic
         * packageName/className
         */
        public static final String CLASSIC_KEY = PACKAGE_NAME + "/" + CLASSIC_CLASS_NAME;

        /**
         * handpainted
         * 完整包名+类名
         */
        public static final String HANDPAINTED_CLASS_NAME = "com.heytap.wearable.watchface.impl.handpainted.WatchFaceServiceImpl";
        /**
         * handpainted
         * packageName/className
         */
        public static final String HANDPAINTED_KEY = PACKAGE_NAME + "/" + HANDPAINTED_CLASS_NAME;

        /**
         * wallpaper
         * 完整包名+类名
         */
        public static final String WALLPAPER_CLASS_NAME = "com.heytap.wearable.watchface.impl.wallpaper.WatchFaceServiceImpl";
        /**
         * wallpaper
         * packageName/className
         */
        public static final String WALLPAPER_KEY = PACKAGE_NAME + "/" + WALLPAPER_CLASS_NAME;

        /**
         * activity
         * 完整包名+类名
         */
        public static final String ACTIVITY_CLASS_NAME = "com.heytap.wearable.watchface.impl.activity.WatchFaceServiceImpl";
        /**
         * activity
         * packageName/className
         */
        public static final String ACTIVITY_KEY = PACKAGE_NAME + "/" + ACTIVITY_CLASS_NAME;

        /**
         * album
         * 完整包名+类名
         */
        public static final String ALBUM_CLASS_NAME = "com.heytap.wearable.watchface.impl.album.WatchFaceServiceImpl";
        /**
         * album
         * packageName/className
         */
        public static final String ALBUM_KEY = PACKAGE_NAME + "/" + ALBUM_CLASS_NAME;

        /**
         * outfit
         * 完整包名+类名
         */
        public static final String OUTFITS_CLASS_NAME = "com.heytap.wearable.watchface.impl.outfit.WatchFaceServiceImpl";
        /**
         * outfit
         * packageName/className
         */
        public static final String OUTFITS_KEY = PACKAGE_NAME + "/" + OUTFITS_CLASS_NAME;
    }

    /**
     * 表盘动作常量
     */
    public static final class Command {
        /**
         * Each command is identified only by its exact action string. All of them share one common
         * prefix, so changing any character breaks matching on whichever side was not updated.
         */
        public static final String ON_LIFECYCLE_CHANGED =
                "heytap.wearable.intent.action.watchface.ON_LIFECYCLE_CHANGED";
        public static final String FIRST_FRAME_FINISHED =
                "heytap.wearable.intent.action.watchface.FIRST_FRAME_FINISHED";
        public static final String ON_SEND_FILE_PATH =
                "heytap.wearable.intent.action.watchface.ON_SEND_FILE_PATH";
        public static final String ON_SEND_FILE_NAMES =
                "heytap.wearable.intent.action.watchface.ON_SEND_FILE_NAMES";
        public static final String ON_SEND_SET_WF_MSG =
                "heytap.wearable.intent.action.watchface.ON_SEND_SET_WF_MSG";
        public static final String ON_DELETE_WF_BG =
                "heytap.wearable.intent.action.watchface.ON_DELETE_WF_BG";
        public static final String ON_SEND_COMMON_DATA_MSG = "heytap.wearable.intent.action.watchface.ON_SEND_COMMON_DATA_MSG";
        public static final String SET_SDCARD_UPDATE_WATCH_FACE =
                "heytap.wearable.intent.action.watchface.SET_SDCARD_UPDATE_WATCH_FACE";
        public static final String ON_EVENT =
                "heytap.wearable.intent.action.watchface.ON_EVENT";
        public static final String ON_CREATE_FINISHED_RESULT =
                "heytap.wearable.intent.action.watchface.ON_CREATE_FINISHED_RESULT";
        public static final String WATCH_FACE_RESOURCES_READY =
                "heytap.wearable.intent.action.watchface.WATCH_FACE_RESOURCES_READY";
        public static final String WATCH_FACE_FILENAMES_FROM_MCU =
                "heytap.wearable.intent.action.watchface.WATCH_FACE_FILENAMES_FROM_MCU";
        public static final String SYNC_ALBUM_FILE_MSG =
                "heytap.wearable.intent.action.watchface.SYNC_ALBUM_FILE_MSG";
        public static final String SYNC_WATCH_FACE_RESOURCES_COMPLETED =
                "heytap.wearable.intent.action.watchface.SYNC_WATCH_FACE_RESOURCES_COMPLETED";

        /**
         * The constant name starts with ON_, but the string ends in ROLL_BACK_TIME without it, so
         * a text search by one will not find the other.
         */
        public static final String ON_ROLL_BACK_TIME =
                "heytap.wearable.intent.action.watchface.ROLL_BACK_TIME";
        public static final String ON_COMPLICATION_DATA_UPDATE =
                "heytap.wearable.intent.action.watchface.ON_COMPLICATION_DATA_UPDATE";

        public static final String SET_COMPLICATION_PROVIDERS =
                "heytap.wearable.intent.action.watchface.SET_COMPLICATION_PROVIDERS";
        public static final String SET_DEFAULT_SYSTEM_PROVIDER =
                "heytap.wearable.intent.action.watchface.SET_DEFAULT_SYSTEM_PROVIDER";
        public static final String ACTIVATE_COMPLICATIONS =
                "heytap.wearable.intent.action.watchface.ACTIVATE_COMPLICATIONS";
        public static final String DEACTIVATE_COMPLICATIONS =
                "heytap.wearable.intent.action.watchface.DEACTIVATE_COMPLICATIONS";

        public static final String ACTIVATE_LOCATION =
                "heytap.wearable.intent.action.watchface.ACTIVATE_LOCATION";
        public static final String ON_LOCATION_DATA_UPDATE =
                "heytap.wearable.intent.action.watchface.ON_LOCATION_DATA_UPDATE";
        public static final String ON_MODE_CHANGED =
                "heytap.wearable.intent.action.watchface.ON_MODE_CHANGED";
        public static final String ON_BACK_FROM_EDIT =
                "heytap.wearable.intent.action.watchface.ON_BACK_FROM_EDIT";
        public static final String ON_BACKGROUND_CHANGED =
                "heytap.wearable.intent.action.watchface.ON_BACKGROUND_CHANGED";
        /**
         * As with ON_ROLL_BACK_TIME, the constant name and the string's last segment differ
         * (ALBUM_REPLACE_DIR_EVENT_ACTION vs ALBUM_REPLACE_DIR).
         */
        public static final String ALBUM_REPLACE_DIR_EVENT_ACTION =
                "heytap.wearable.intent.action.watchface.ALBUM_REPLACE_DIR";
        public static final String ON_STYLE_CHANGED_RESULT =
                "heytap.wearable.intent.action.watchface.ON_STYLE_CHANGED_RESULT";
        public static final String ON_PRESENT_WATCH_FACE_CHANGED =
                "heytap.wearable.intent.action.watchface.ON_PRESENT_WATCH_FACE_CHANGED";
        public static final String ON_LONG_CLICK_JUMP_TO_EDIT = "heytap.wearable.intent.action.watchface.ON_LONG_CLICK_JUMP_TO_EDIT";
        public static final String ON_PREVIEW_UPDATE_CHANGED = "heytap.wearable.intent.action.watchface.ON_PREVIEW_UPDATE_CHANGED";
        public static final String SET_UPDATE_WATCH_FACE = "heytap.wearable.intent.action.watchface.SET_UPDATE_WATCH_FACE";
        public static final String SEND_PREVIEW = "heytap.wearable.intent.action.watchface.SEND_PREVIEW";
    }

    /**
     * Codes shared by every face type: the service action and category used to find faces, plus
     * integer codes for screen state, mode, lifecycle, destroy reason, events and cover layers.
     */
    public static final class WatchFace {
        // 协议服务 Action
        public static final String ACTION_WALLPAPER_SERVICE =
                "heytap.wearable.intent.action.watchface.WATCH_FACE_SERVICE";

        /**
         * Category string paired with ACTION_WALLPAPER_SERVICE; despite the WALLPAPER in that
         * constant's name, its string value ends in WATCH_FACE_SERVICE.
         */
        public static final String CATEGORY_WATCH_FACE = "heytap.wearable.intent.category.WATCH_FACE";


        /************表盘类型通用变量**************/
        public static final int SCREEN_STATE_UNLOCKED = 1;
        /**
         * Locked is 0 and unlocked is 1, the reverse of the order in which they are declared.
         */
        public static final int SCREEN_STATE_LOCKED = 0;

        /**
         * Only two modes exist, normal 0 and interact 1.
         */
        public static final int WATCH_FACE_MODE_NORMAL = 0;
        public static final int WATCH_FACE_MODE_INTERACT = 1;

        /**
         * The numbers follow the order of the steps: 0 before any step, then create 1 through
         * destroy 6. Renumbering them would change any comparison or switch that relies on these
         * values.
         */
        public static final int LIFECYCLE_STATE_DEFAULT = 0;
        public static final int LIFECYCLE_STATE_CREATE = 1;
        public static final int LIFECYCLE_STATE_START = 2;
        public static final int LIFECYCLE_STATE_RESUME = 3;
        public static final int LIFECYCLE_STATE_PAUSE = 4;
        public static final int LIFECYCLE_STATE_STOP = 5;
        public static final int LIFECYCLE_STATE_DESTROY = 6;

        /**
         * Two destroy reasons, 0 and 1, separate from the lifecycle numbers, so a reason of 0 must
         * not be read as LIFECYCLE_STATE_DEFAULT.
         */
        public static final int DESTROY_REASON_REPLACE_WIDGET = 0;
        public static final int DESTROY_REASON_DELETE_WATCHFACE = 1;

        //EVENT类型
        public static final int EVENT_TYPE_USER_VISIBILITY_CHANGE = 1;
        /**
         * Event type codes run from 1 to 12 without gaps or repeats, starting at
         * EVENT_TYPE_USER_VISIBILITY_CHANGE = 1 just above.
         */
        public static final int EVENT_TYPE_BROADCAST_RECEIVED = 2;
        public static final int EVENT_TYPE_SCROLL_CHANGE = 3;
        public static final int EVENT_TYPE_ON_COVER = 4;
        public static final int EVENT_TYPE_LOCK_SCREEN_STATE_CHANGE = 5;
        public static final int EVENT_TYPE_ON_CLICK = 6;
        public static final int EVENT_TYPE_MCU_STYLE_CHANGE = 7;
        public static final int EVENT_TYPE_INVALIDATE_FRONT_LAYER = 8;
        public static final int EVENT_TYPE_AOD = 9;
        public static final int EVENT_TYPE_AOD_UPDATE = 10;
        public static final int EVENT_TYPE_LONG_CLICK_RECT = 11;
        public static final int EVENT_TYPE_NOTIFICATION_UNREAD = 12;
        /**
         * These two reuse the values 1 and 2 that already mean user-visibility change and
         * broadcast received. The receiver must tell them apart by where the value came from, and
         * they cannot sit in one switch with those two as case labels.
         */
        public static final int EVENT_TYPE_CALL_PHONE_OUTFITS = 1;
        public static final int EVENT_TYPE_CALL_PHONE_ALBUM = 2;

        //覆盖层类型
        public static final int COVER_TYPE_APPLIST = 0;
        /**
         * Cover layer codes run 0 to 3, starting at COVER_TYPE_APPLIST = 0 just above.
         */
        public static final int COVER_TYPE_NOTIFICATION = 1;
        public static final int COVER_TYPE_STATUSBAR = 2;
        public static final int COVER_TYPE_MORE_WATCHFACE = 3;

        /**
         * 表盘预览图
         */
        public static final String WATCH_FACE_PREVIEW_RES_ID = "heytap.wearable.watchface.PREVIEW";
        /**
         * Key strings for preview images, in full, small and circular variants, plus the style
         * file, all under one shared prefix like WATCH_FACE_PREVIEW_RES_ID.
         */
        public static final String WATCH_FACE_PREVIEW_RES_ID_SMALL = "heytap.wearable.watchface.PREVIEW_SMALL";
        public static final String WATCH_FACE_CIRCULAR_PREVIEW_RES_ID = "heytap.wearable.watchface.PREVIEW_CIRCULAR";
        public static final String WATCH_FACE_STYLE_FILE = "heytap.wearable.watchface.STYLE_FILE";
    }

    /**
     * 表盘内部intent extra
     */
    public static final class Extra {
        /**
         * Intent extra key names. The sender's put and the receiver's get must use the same
         * constant, because a key spelled differently simply comes back empty.
         */
        public static final String WATCH_FACE_COMPLICATION_ID = "extra_watch_face_complication_id";
        public static final String LIFECYCLE_STATE = "extra_lifecycle_state";
        public static final String WATCH_FACE_URI = "extra_watch_face_uri";
        public static final String IS_VISIBLE = "extra_is_visible";
        public static final String LOCATION_DATA = "extra_location_data";
        public static final String WATCH_FACE_MODE = "extra_watch_face_mode";
        public static final String DESTROY_REASON = "extra_destroy_reason";
        public static final String FILE_PATH = "extra_file_path";
        public static final String EVENT_TYPE = "extra_event_type";
        public static final String EVENT_BROADCAST_DATA = "extra_event_broadcast_data";
        public static final String EVENT_USER_VISIBILITY = "extra_event_user_visibility";
        public static final String EVENT_SCROLL_STATE = "extra_event_scroll_state";
        public static final String EVENT_COVER_TYPE = "extra_event_cover_type";
        public static final String EVENT_COVER_VISIBILITY = "extra_event_cover_visibility";
        public static final String EVENT_LOCK_SCREEN_STATE = "extra_event_lock_screen_state";
        public static final String EVENT_CLICK_X = "extra_event_click_x";
        public static final String EVENT_CLICK_Y = "extra_event_click_y";
        /**
         * Unlike the other keys here, this value has no "extra_" prefix, so it cannot be found by
         * searching for that prefix.
         */
        public static final String COMMON_DATA_BYTES = "common_data_bytes";
        public static final String COMPONENT_NAME = "extra_component_name";
        public static final String COMPLICATION_DATA = "extra_complication_data";
        /**
         * STYLE_INDEX, WATCH_FACE_STYLE_INDEX below and MCU.STYLE_INDEX are three different
         * strings. A value stored under one cannot be read back under another.
         */
        public static final String STYLE_INDEX = "extra_style_index";
        public static final String WATCH_FACE_STYLE_INDEX = "extra_watch_face_style_index";

        public static final String COMPLICATION_MODE = "extra_complication_mode";
        public static final String COMPLICATION_SYSTEM_PROVIDER_ID = "extra_complication_system_provider_id";
        public static final String EVENT_ENTER_AOD_EXTRA = "extra_event_enter_aod_extra";
        public static final String EVENT_AOD_ANIMATION_DURATION = "extra_event_aod_animation_duration";
        public static final String BACKGROUND_INDEX = "extra_background_index";

        public static final String EXTRA_LONG_CLICK_RECT = "extra_log_click_rect";
    }

    /**
     * Names of the launcher package and the Bundle keys for the data it exchanges with faces.
     */
    public static final class LauncherExtra {
        public static final String LAUNCHER_PACKAGE_NAME =
                "com.heytap.wearable.launcher";

        public static final String BUNDLE_DATA =
                "bundle_data";

        /**
         * Same string, "package_name", as MCU.PACKAGE_NAME. If both are written into one Bundle,
         * the second write replaces the first.
         */
        public static final String PACKAGE_NAME =
                "package_name";

        public static final String CLASS_NAME =
                "class_name";
        public static final String WATCH_FACE_CONFIG =
                "watch_face_config";
    }


    /**
     * 定位
     */
    public static final class Location {
        /**
         * LOCATION_SP_NAME names the store itself; the other six are keys for entries within it.
         */
        public static final String LOCATION_SP_NAME = "location_sp";
        public static final String LOCATION_CITY = "location_city";
        public static final String LOCATION_PROVINCE = "location_province";
        public static final String LOCATION_DISTRICT = "location_district";
        public static final String LOCATION_LATITUDE = "location_latitude";
        public static final String LOCATION_LAST_UPDATETIME = "location_lastUpdateTime";
        public static final String LOCATION_LONGITUDE = "location_longitude";
    }

    /**
     * Complication
     */
    public static final class Complication {

        /**
         * Action and extra key for removing complications, on a complication action prefix
         * separate from the Command strings.
         */
        public static final String ACTION_REMOVE_COMPLICATIONS =
                "heytap.wearable.intent.action.complication.ACTION_REMOVE_COMPLICATIONS";

        public static final String EXTRA_COMPLICATION_IDS =
                "heytap.wearable.intent.extra.complication.EXTRA_COMPLICATION_IDS";
        /**
         * Has a short "extra_" value, unlike the longer prefixed EXTRA_COMPLICATION_IDS above.
         */
        public static final String EXTRA_LATEST_HR = "extra_latest_hr";
    }

    /**
     * MCU的一些字段
     */
    public static final class MCU {
        /**
         * Bundle key names for data exchanged with the MCU side, such as preview and background
         * ids and paths, the current face's package and resource path, and the style index.
         */
        public static final String PREVIEW_ID = "preview_id";
        public static final String PREVIEW_PATH = "preview_path";
        public static final String BACKGROUND_ID = "background_id";
        public static final String BACKGROUND_PATH = "background_path";
        public static final String PACKAGE_NAME = "package_name";//当前表盘包名
        public static final String WATCHFACE_RESOURCE_PATH = "watchface_resource_path";//当前表盘资源所处路径
        public static final String STYLE_INDEX = "style_index";
        public static final String EVENT_DELETE_IMAGE_NAME = "extra_event_image_name";
        /**
         * The upper-case value "SEND_FILE_PATH" is a different key from Extra.FILE_PATH
         * ("extra_file_path"), so each reader must use the key its sender used.
         */
        public static final String SEND_FILE_PATH = "SEND_FILE_PATH";

    }

    /**
     * Album
     */
    public static final class Album {
        /**
         * Both directory names end in "/", so a file name can be appended straight on: "Album/" +
         * "a.jpg" gives "Album/a.jpg" with no extra separator.
         */
        public static final String ALBUM_NAME = "Album/";
        public static final String ALBUM_MEMORY_NAME = "AlbumMemory/";
        /**
         * Bundle keys for album sync and directory messages.
         */
        public static final String ALBUM_REPLACE_DIR_DATA_TAG = "dir_tag";
        public static final String ALBUM_TYPE = "album_type";
        public static final String ALBUM_TYPE_ADD = "album_type_add";
        public static final String ALBUM_FILE_NAMES = "album_file_names";
        public static final String ALBUM_FILE_NAME = "album_file_name";
        public static final String ALBUM_DIR_DELETE = "album_dir_delete";
        public static final String ALBUM_MCU_FILE_REFRESH = "album_mcu_config_file_need_refresh";

        /**
         * ALBUM_SP_NAME names the store, while ALBUM_IS_AUTO_PLAY_ON and ALBUM_SP_KEY_INDEX are
         * keys within it.
         */
        public static final String ALBUM_IS_AUTO_PLAY_ON = "album_is_auto_play_on";
        public static final String ALBUM_SP_NAME = "album_sp";
        public static final String ALBUM_SP_KEY_INDEX = "album_sp_key_index";
    }
}
