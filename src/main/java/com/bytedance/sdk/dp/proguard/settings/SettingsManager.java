/*
 * Holds the parsed remote settings as one shared instance and hands them out through getters. A
 * settings JSON arrives at parseConfig, which splits it into six sections, turns each into a typed
 * object through ConfigParser and passes the resulting SettingsUpdate to update. update copies
 * every non-null section into the fields, and ConfigRefresher is asked to refresh only after that.
 * Until a section arrives, the field initializers serve as defaults. Several getters turn stored
 * integer codes into booleans or substitute fallbacks, and the personal-recommend mode is also
 * persisted through SpHelper.
 */
package com.bytedance.sdk.dp.proguard.settings;

import com.bytedance.sdk.dp.proguard.config.AppVersionConfig;
import com.bytedance.sdk.dp.proguard.config.BehaviorSettings;
import com.bytedance.sdk.dp.proguard.config.CacheSettings;
import com.bytedance.sdk.dp.proguard.config.GlobalSettings;
import com.bytedance.sdk.dp.proguard.config.LayoutSettings;
import com.bytedance.sdk.dp.proguard.config.SettingsUpdate;
import com.bytedance.sdk.dp.proguard.config.ThemeSettings;
import com.bytedance.sdk.dp.proguard.config.ThemeSettings.CategoryItem;
import com.bytedance.sdk.dp.proguard.task.ConfigRefresher;
import com.bytedance.sdk.dp.proguard.task.PersonalRecEvent;
import com.bytedance.sdk.dp.proguard.listener.SettingsListener;
import com.bytedance.sdk.dp.proguard.listener.SettingsListenerHub;
import com.bytedance.sdk.dp.proguard.bus.EventBus;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SpHelper;
import com.bytedance.sdk.dp.utils.TextUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设置项管理器，单例模式，保存解析后的配置并提供给功能接口使用
 */
public class SettingsManager implements SettingsListener {

    /**
     * Set through double-checked locking in getInstance; volatile lets threads that skip the lock
     * see the fully built object.
     */
    private static volatile SettingsManager instance;
    /**
     * Seven tiers, A to G, each keep a main, min and max value. applyGlobal replaces all three of
     * a tier together, and only when that tier is present, so an absent tier keeps these initial
     * values.
     */
    private int tierAMain = 4;
    private int tierAMin = 5;
    private int tierAMax = 5;

    private int tierBMain = 4;
    private int tierBMin = 5;
    private int tierBMax = 5;

    private int tierCMain = 4;
    private int tierCMin = 5;
    private int tierCMax = 5;

    private int tierDMain = 3;
    private int tierDMin = 3;
    private int tierDMax = 3;

    private int tierEMain = 4;
    private int tierEMin = 5;
    private int tierEMax = 5;

    private int tierFMain = 1;
    private int tierFMin = 3;
    private int tierFMax = 3;

    private int tierGMain = 3;
    private int tierGMin = 3;
    private int tierGMax = 3;
    /**
     * Written only by applyVersion, from the section read under the "commerce" key.
     */
    private int dataVersion = 0;
    // 缓存大小，千字节（KB）
    private int imageCacheMb = -1;
    // 缓存大小，千字节（KB）
    private int videoCacheMb = 800;
    // 缓存大小，千字节（KB）
    private int audioCacheMb = 800;
    // 缓存大小，千字节（KB）
    private int feedCacheMb = 800;
    // 缓存大小，千字节（KB）
    private int otherCacheMb = 800;
    /**
     * getMaxLayoutWidth substitutes 1440 for any negative value that applyCache stores here.
     */
    private int maxLayoutWidth = 1440;
    /**
     * isGridLayout is true only when this is 2, so the default 1 reports false until applyGlobal
     * overwrites it.
     */
    private int layoutMode = 1;

    /**
     * pageSize, preloadCount and loadRatio are the only cache values range-checked on update.
     * Invalid input falls back to these same initial values: 25, 400 and 0.4.
     */
    private int pageSize = 25;
    private int preloadCount = 400;
    private double loadRatio = 0.4;
    private long timeoutMillis = 3000L;
    /**
     * Each color getter passes the stored string, together with the same literal the field starts
     * with, to TextUtils2.valueOrDefault.
     */
    private String titleColor = "#f04142";
    private String titleColorDark = "#f04142";
    private String tagColor = "#f04142";
    private String tagBgColor = "#fff2f2";
    private String accentColor = "#f04142";
    private String bodyColor = "#222222";
    private String shadowColor = "#0a202225";
    private String inverseColor = "#ffffff";
    private String highlightColor = "#ec494c";
    private String secondaryColor = "#222222";
    private String captionColor = "#999999";
    private String hintColor = "#999999";
    private String alertColor = "#FA3E40";
    private String blackColor = "#000000";
    private int textSize = 24;
    /**
     * Written by setTabStyle and by applyGlobal. isFloatMode reads this field, not floatMode.
     */
    private int tabStyle = 0;

    private boolean flagExtra;

    /**
     * Read by isFloatModeOn, which is true only for 1.
     */
    private int floatMode = 0;

    private int pageLimit = 60;

    /**
     * isNewStyle tests for 2, so the initial value already reports the new style.
     */
    private int useNewStyle = 2;

    /**
     * isRewardMode is true only while this equals 1.
     */
    private int autoRefresh = 1;

    private int pullMode = 0;

    /**
     * Held in seconds. getReportDelayMillis multiplies by 1000, so the default 2 becomes 2000.
     */
    private int reportDelaySec = 2;

    /**
     * -1 is the starting value here and for the tab indexes, load mode and ad interval below.
     * Callers get it back unchanged until applyGlobal writes a global section.
     */
    private int primaryPosition = -1;

    private int topTabIndex = -1;

    private int bottomTabIndex = -1;

    private int loadMode = -1;

    private int adInterval = -1;

    private int enableDislike = 1;

    private int dislikeTime = 60;

    private int cacheDays = 0;

    private long firstTime = 0L;

    private long minTimeout = 7000L;

    private long delayTimeout = 5000L;

    private long retryTimeout = 7000L;

    private long longTimeout = 12000L;

    private long idleTimeout = 14000L;

    private boolean enableCache = false;

    private long delayMillis = 3000L;

    private long lastRetryDelay = 5000L;

    private int maxItems = 16;
    private boolean showLive = false;
    private int listMode = 0;
    private int feedbackCount = -1;
    private int idleTime = 60;
    private int retryTimes = 30;
    private int titleFontSize = 17;
    private int subtitleFontSize = 12;
    private int contentFontSize = 15;
    private int captionFontSize = 15;
    private int shareIconSize = 13;
    private int commentIconSize = 14;
    private int likeIconSize = 17;
    private int moreIconSize = 12;
    private int moreIconAltSize = 12;
    /**
     * Plain HashMaps with no locking. getLocalString returns null for a key never stored through
     * putLocalString.
     */
    private Map<String, String> localStrings = new HashMap<>();
    private Map<String, String> extraMap = new HashMap<>();

    /**
     * Read from SpHelper under "personalRec" when the singleton is built, defaulting to 1.
     * setPersonalRecommend writes to the same key, and this initializer reads that key on the next
     * construction.
     */
    private int personalRecMode = SpHelper.getDefault()
            .getInt("personalRec", 1);
    private int showFeedback = 0;
    private int feedbackEvents = 0;
    private int videoAutoplay = 1;
    private int enableShare = 1;
    private int enableComment = 1;
    private int enableFavorite = 1;
    private int enableDownload = 1;
    private int enableLike = 1;
    private int enableReport = 1;
    private int enableShortVideo = 0;
    private int enableLive = 1;
    private int enableMore = 0;
    private int enableWatermark = 0;
    private int enableCollect = 0;
    private int enableShake = 1;
    private int enableFollow = 1;
    /**
     * isHideAd returns true only when this is 0, so the default 1 reports false.
     */
    private int hideAd = 1;
    private int enableBrowse = 0;
    private int showRecommend = 0;
    private int cardWidth = 4;
    private int cardHeight = 4;
    private int minCount = 16;
    private int maxCount = 5;
    private int pictureQuality = 8;
    private int smallPictureSize = 20;
    private int videoBitrateLow = 70;
    private int videoBitrateMid = 70;
    private int videoBitrateHigh = 50;
    private int defaultPersonal = 1;
    private int subscribeMode = 1;
    private int shortCount = 1;
    private int loginMode = 1;
    private int tabMode = 1;
    private int feedColumns = 1;
    private int feedSpan = 1;
    /**
     * blockedIds starts as the immutable Collections.emptyList, so adding to it throws
     * UnsupportedOperationException until applyBehavior swaps in the behavior section's list.
     */
    private List<String> blockedIds = Collections.emptyList();
    private List<String> pinnedIds = Collections.emptyList();
    /**
     * A synchronized list that stays the same object for the singleton's lifetime. initDefaultTags
     * fills it in the constructor, and applyTheme clears and refills it in place, so any reference
     * already returned by getCategoriesByKey sees later changes.
     */
    private List<CategoryItem> categoryList = Collections
            .synchronizedList(new ArrayList<CategoryItem>());
    /**
     * Replaced as a whole by each cache section. getCategoriesByKey looks up JSONObject values in
     * it by key.
     */
    private Map<String, Object> rawConfigMap = new HashMap<>();
    /**
     * Both tag lists are replaced by the behavior section's lists, and their getters return the
     * stored reference itself.
     */
    private List<String> tagNames = new ArrayList<>();
    private List<String> excludedTags = new ArrayList<>();
    private boolean showLocal = true;
    private boolean showFollowTab = true;
    private boolean showAutoPlay = true;
    private int reportOn = 0;
    private int reportOff = 0;
    /**
     * isResetFlag is true only when this is 1; applyCache overwrites it.
     */
    private int resetFlag = 1;
    private int localUpdate = 1;

    /**
     * Registers this object with SettingsListenerHub before the default tags are filled, so the
     * hub holds it from construction onward. Being private, it leaves getInstance as the only way
     * to create it.
     */
    private SettingsManager() {
        SettingsListenerHub.getInstance().addListener(this);
        initDefaultTags();
    }

    /**
     * The unsynchronized first null test skips the lock once the instance exists. The second test
     * inside the lock stops two racing threads from each creating their own instance.
     */
    public static SettingsManager getInstance() {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called once, from the constructor. Each call passes a label, a category key and
     * categoryList, in the order shown, beginning with the "__all__" key. A theme section that
     * carries categories later clears whatever this leaves in the list.
     */
    private void initDefaultTags() {
        androidx.appcompat.view.menu.a_2.e("推荐", "__all__", categoryList);
        androidx.appcompat.view.menu.a_2.e("视频", "video", categoryList);
        androidx.appcompat.view.menu.a_2.e("热点", "news_hot", categoryList);
        androidx.appcompat.view.menu.a_2.e("社会", "news_society", categoryList);
        androidx.appcompat.view.menu.a_2.e("娱乐", "news_entertainment", categoryList);
        androidx.appcompat.view.menu.a_2.e("科技", "news_tech", categoryList);
        androidx.appcompat.view.menu.a_2.e("懂车帝", "news_car", categoryList);
        androidx.appcompat.view.menu.a_2.e("财经", "news_finance", categoryList);
        androidx.appcompat.view.menu.a_2.e("军事", "news_military", categoryList);
        androidx.appcompat.view.menu.a_2.e("体育", "news_sports", categoryList);
        androidx.appcompat.view.menu.a_2.e("宠物", "news_pet", categoryList);
        androidx.appcompat.view.menu.a_2.e("人文", "news_culture", categoryList);
        androidx.appcompat.view.menu.a_2.e("国际", "news_world", categoryList);
        androidx.appcompat.view.menu.a_2.e("时尚", "news_fashion", categoryList);
        androidx.appcompat.view.menu.a_2.e("游戏", "news_game", categoryList);
        androidx.appcompat.view.menu.a_2.e("旅游", "news_travel", categoryList);
        androidx.appcompat.view.menu.a_2.e("历史", "news_history", categoryList);
        androidx.appcompat.view.menu.a_2.e("探索", "news_discovery", categoryList);
        androidx.appcompat.view.menu.a_2.e("美食", "news_food", categoryList);
        androidx.appcompat.view.menu.a_2.e("养生", "news_regimen", categoryList);
        androidx.appcompat.view.menu.a_2.e("健康", "news_health", categoryList);
        androidx.appcompat.view.menu.a_2.e("育儿", "news_baby", categoryList);
        androidx.appcompat.view.menu.a_2.e("故事", "news_story", categoryList);
        androidx.appcompat.view.menu.a_2.e("美文", "news_essay", categoryList);
        androidx.appcompat.view.menu.a_2.e("教育", "news_edu", categoryList);
        androidx.appcompat.view.menu.a_2.e("房产", "news_house", categoryList);
        androidx.appcompat.view.menu.a_2.e("职场", "news_career", categoryList);
        androidx.appcompat.view.menu.a_2.e("摄影", "news_photography", categoryList);
        androidx.appcompat.view.menu.a_2.e("动漫", "news_comic", categoryList);
        androidx.appcompat.view.menu.a_2.e("星座", "news_astrology", categoryList);
    }

    /**
     * Tier getters return the value applyGlobal last stored for that tier, or the initial field
     * value if none was stored.
     */
    public int getTierAMain() {
        return tierAMain;
    }

    public int getTierAMin() {
        return tierAMin;
    }

    public int getTierAMax() {
        return tierAMax;
    }

    public int getTierBMain() {
        return tierBMain;
    }

    public int getTierBMin() {
        return tierBMin;
    }

    /**
     * Applies the sections in a fixed order. Every apply method returns early on a null section,
     * so a partial update leaves the other fields as they were. The six sections write disjoint
     * sets of fields, so reordering these calls would not change the final state.
     */
    public void update(SettingsUpdate update) {
        applyVersion(update.getVersionConfig());
        applyGlobal(update.getGlobalSettings());
        applyCache(update.getCacheSettings());
        applyBehavior(update.getBehaviorSettings());
        applyLayout(update.getLayoutSettings());
        applyTheme(update.getThemeSettings());
    }

    /**
     * Negative styles are ignored. The inequality test only skips a redundant write and has no
     * other effect. applyGlobal assigns tabStyle directly and bypasses this check.
     */
    public void setTabStyle(int style) {
        if (style > -1) {
            if (tabStyle != style) {
                tabStyle = style;
            }
        }
    }

    /**
     * The outer test repeats the one inside setFloatMode, so a negative mode is ignored either
     * way.
     */
    public void setFloatModeIfValid(int mode) {
        if (mode > -1) {
            setFloatMode(mode);
        }
    }

    /**
     * Same rule as setTabStyle: values below 0 are dropped, and an equal value is not rewritten.
     */
    public void setFloatMode(int mode) {
        if (mode > -1) {
            if (floatMode != mode) {
                floatMode = mode;
            }
        }
    }

    /**
     * Accepts any int without a range check. It updates the field, persists it under
     * "personalRec", then posts a PersonalRecEvent on the EventBus even when the mode did not
     * change.
     */
    public void setPersonalRecommend(int mode) {
        personalRecMode = mode;
        SpHelper.getDefault().put("personalRec", personalRecMode);
        PersonalRecEvent event = new PersonalRecEvent(mode);
        EventBus.getInstance().post(event);
    }

    /**
     * The next update that carries a behavior section overwrites this value from that section.
     */
    @Deprecated
    public void setDefaultPersonal(int mode) {
        defaultPersonal = mode;
    }

    /**
     * Returns null for a key that was never stored.
     */
    public String getLocalString(String key) {
        return localStrings.get(key);
    }

    public void putExtra(String key, String value) {
        extraMap.put(key, value);
    }

    /**
     * Each top-level key feeds one section: "commerce" goes to version, "video" to global, "style"
     * to cache, "features" to behavior, "content" to layout and "log" to theme. update applies all
     * of them before ConfigRefresher.refresh is called, so the refresh runs only once every field
     * holds its new value.
     */
    @Override
    public void parseConfig(JSONObject data) {
        SettingsUpdate update = new SettingsUpdate();
        update.setUpdateTime(JSON.getLong(data, "update_time"));
        JSONObject versionObj = JSON.getJsonObject(data, "commerce");
        update.setVersionConfig(ConfigParser.parseVersion(versionObj));
        JSONObject globalObj = JSON.getJsonObject(data, "video");
        update.setGlobalSettings(ConfigParser.parseGlobal(globalObj));
        JSONObject cacheObj = JSON.getJsonObject(data, "style");
        update.setCacheSettings(ConfigParser.parseCache(cacheObj));
        JSONObject behaviorObj = JSON.getJsonObject(data, "features");
        update.setBehaviorSettings(ConfigParser.parseBehavior(behaviorObj));
        JSONObject layoutObj = JSON.getJsonObject(data, "content");
        update.setLayoutSettings(ConfigParser.parseLayout(layoutObj));
        JSONObject themeObj = JSON.getJsonObject(data, "log");
        update.setThemeSettings(ConfigParser.parseTheme(themeObj));
        update(update);
        ConfigRefresher.getInstance().refresh();
    }

    /**
     * Only a JSONObject stored under key is parsed. A missing key, or a value of another type,
     * falls back to categoryList. That fallback is the live field rather than a copy, so a caller
     * that modifies it changes the stored categories.
     */
    public List<CategoryItem> getCategoriesByKey(String key) {
        JSONObject obj = null;
        if (rawConfigMap.get(key) instanceof JSONObject) {
            obj = (JSONObject) rawConfigMap.get(key);
        }
        if (obj == null) {
            return categoryList;
        }
        return ConfigParser.parseCategories(obj);
    }

    /**
     * Same guard as in setTabStyle itself, so -1 or lower is ignored.
     */
    public void setTabStyleIfValid(int style) {
        if (style > -1) {
            setTabStyle(style);
        }
    }

    public void putLocalString(String key, String value) {
        localStrings.put(key, value);
    }

    /**
     * A null section leaves dataVersion unchanged.
     */
    private void applyVersion(AppVersionConfig config) {
        if (config == null) {
            return;
        }
        dataVersion = config.getDataVersion();
    }

    /**
     * Each tier is replaced only when its object is present. Once the section exists, however,
     * every scalar after the tier block is overwritten unconditionally, with no range check. For
     * example, a section carrying tabStyle -1 stores -1, a value setTabStyle would have rejected.
     */
    private void applyGlobal(GlobalSettings global) {
        if (global == null) {
            return;
        }
        if (global.getTiers() != null) {
            if (global.getTiers().getTierA() != null) {
                tierAMain = global.getTiers().getTierA().getMain();
                tierAMin = global.getTiers().getTierA().getMin();
                tierAMax = global.getTiers().getTierA().getMax();
            }
            if (global.getTiers().getTierB() != null) {
                tierBMain = global.getTiers().getTierB().getMain();
                tierBMin = global.getTiers().getTierB().getMin();
                tierBMax = global.getTiers().getTierB().getMax();
            }
            if (global.getTiers().getTierC() != null) {
                tierCMain = global.getTiers().getTierC().getMain();
                tierCMin = global.getTiers().getTierC().getMin();
                tierCMax = global.getTiers().getTierC().getMax();
            }
            if (global.getTiers().getTierD() != null) {
                tierDMain = global.getTiers().getTierD().getMain();
                tierDMin = global.getTiers().getTierD().getMin();
                tierDMax = global.getTiers().getTierD().getMax();
            }
            if (global.getTiers().getTierE() != null) {
                tierEMain = global.getTiers().getTierE().getMain();
                tierEMin = global.getTiers().getTierE().getMin();
                tierEMax = global.getTiers().getTierE().getMax();
            }
            if (global.getTiers().getTierF() != null) {
                tierFMain = global.getTiers().getTierF().getMain();
                tierFMin = global.getTiers().getTierF().getMin();
                tierFMax = global.getTiers().getTierF().getMax();
            }
            if (global.getTiers().getTierG() != null) {
                tierGMain = global.getTiers().getTierG().getMain();
                tierGMin = global.getTiers().getTierG().getMin();
                tierGMax = global.getTiers().getTierG().getMax();
            }
        }
        pageLimit = global.getPageLimit();
        tabStyle = global.getTabStyle();
        floatMode = global.getFloatMode();
        useNewStyle = global.getUseNewStyle();
        layoutMode = global.getLayoutMode();
        primaryPosition = global.getPrimaryPosition();
        loadMode = global.getLoadMode();
        adInterval = global.getAdInterval();
        enableDislike = global.getEnableDislike();
        dislikeTime = global.getDislikeTime();
        topTabIndex = global.getTopTabIndex();
        bottomTabIndex = global.getBottomTabIndex();
        listMode = global.getListMode();
        feedbackCount = global.getFeedbackCount();
        idleTime = global.getIdleTime();
        retryTimes = global.getRetryTimes();
        feedColumns = global.getFeedColumns();
        feedSpan = global.getFeedSpan();
        autoRefresh = global.getAutoRefresh();
        pullMode = global.getPullMode();
        reportDelaySec = global.getReportDelaySec();
        cacheDays = global.getCacheDays();
        firstTime = global.getFirstTime();
        minTimeout = global.getMinTimeout();
        delayTimeout = global.getDelayTimeout();
        retryTimeout = global.getRetryTimeout();
        longTimeout = global.getLongTimeout();
        idleTimeout = global.getIdleTimeout();
        enableCache = global.isEnableCache();
        delayMillis = global.getDelayMillis();
        lastRetryDelay = global.getLastRetryDelay();
        maxItems = global.getMaxItems();
        showLive = global.isShowLive();
        flagExtra = global.isFlagExtra();
    }

    /**
     * When the colors block is present, all thirteen color fields are replaced together and stored
     * as given. blackColor comes from the cards block instead.
     */
    private void applyTheme(ThemeSettings theme) {
        if (theme == null) {
            return;
        }
        if (theme.getColors() != null) {
            titleColor = theme.getColors().getTitleColor();
            titleColorDark = theme.getColors().getTitleColorDark();
            tagColor = theme.getColors().getTagColor();
            tagBgColor = theme.getColors().getTagBgColor();
            accentColor = theme.getColors().getAccentColor();
            bodyColor = theme.getColors().getBodyColor();
            shadowColor = theme.getColors().getShadowColor();
            inverseColor = theme.getColors().getInverseColor();
            highlightColor = theme.getColors().getHighlightColor();
            secondaryColor = theme.getColors().getSecondaryColor();
            captionColor = theme.getColors().getCaptionColor();
            hintColor = theme.getColors().getHintColor();
            alertColor = theme.getColors().getAlertColor();
        }
        // Cleared and refilled in place rather than replaced, so the synchronized list object
        // stays the same. A non-null but empty list leaves categoryList empty, dropping the
        // defaults from initDefaultTags.
        if (theme.getCategories() != null) {
            categoryList.clear();
            categoryList.addAll(theme.getCategories());
        }
        if (theme.getSizes() != null) {
            titleFontSize = theme.getSizes().getTitleFontSize();
            subtitleFontSize = theme.getSizes().getSubtitleFontSize();
            contentFontSize = theme.getSizes().getContentFontSize();
            shareIconSize = theme.getSizes().getShareIconSize();
            commentIconSize = theme.getSizes().getCommentIconSize();
            captionFontSize = theme.getSizes().getCaptionFontSize();
            likeIconSize = theme.getSizes().getLikeIconSize();
            moreIconSize = theme.getSizes().getMoreIconSize();
            moreIconAltSize = theme.getSizes().getMoreIconAltSize();
        }

        if (theme.getCards() != null) {
            cardWidth = theme.getCards().getCardWidth();
            cardHeight = theme.getCards().getCardHeight();
            enableMore = theme.getCards().getEnableMore();
            blackColor = theme.getCards().getBlackColor();
        }

        // These two are applied whenever the theme section exists, even if none of its sub-blocks
        // is present.
        showFeedback = theme.getShowFeedback();
        feedbackEvents = theme.getFeedbackEvents();
    }

    /**
     * Once the section exists, every field here is overwritten. List fields take the section's
     * references directly, so a null list in the section is stored as null.
     */
    private void applyBehavior(BehaviorSettings behavior) {
        if (behavior == null) {
            return;
        }
        videoAutoplay = behavior.getVideoAutoplay();
        enableShare = behavior.getEnableShare();
        enableComment = behavior.getEnableComment();
        enableFavorite = behavior.getEnableFavorite();
        enableDownload = behavior.getEnableDownload();
        enableReport = behavior.getEnableReport();
        enableLike = behavior.getEnableLike();
        enableShortVideo = behavior.getEnableShortVideo();
        enableLive = behavior.getEnableLive();
        enableWatermark = behavior.getEnableWatermark();
        enableCollect = behavior.getEnableCollect();
        enableShake = behavior.getEnableShake();
        enableFollow = behavior.getEnableFollow();
        hideAd = behavior.getHideAd();
        enableBrowse = behavior.getEnableBrowse();

        tagNames = behavior.getTagNames();
        excludedTags = behavior.getExcludedTags();
        defaultPersonal = behavior.getDefaultPersonal();
        subscribeMode = behavior.getSubscribeMode();
        timeoutMillis = behavior.getTimeoutMillis();
        textSize = behavior.getTextSize();
        blockedIds = behavior.getBlockedIds();
        loginMode = behavior.getLoginMode();
        shortCount = behavior.getShortCount();
        tabMode = behavior.getTabMode();
        showLocal = behavior.isShowLocal();
        showFollowTab = behavior.isShowFollowTab();
        reportOn = behavior.getReportOn();
        localUpdate = behavior.getLocalUpdate();
        showAutoPlay = behavior.isShowAutoPlay();
        reportOff = behavior.getReportOff();

    }

    /**
     * Only pageSize, preloadCount and loadRatio are validated here. The other cache values,
     * including sizes of -1, are stored as given and interpreted later by the getters.
     */
    private void applyCache(CacheSettings cache) {
        if (cache == null) {
            return;
        }
        minCount = cache.getMinCount();
        maxCount = cache.getMaxCount();
        pictureQuality = cache.getPictureQuality();
        smallPictureSize = cache.getSmallPictureSize();
        imageCacheMb = cache.getImageCacheMb();
        videoCacheMb = cache.getVideoCacheMb();
        audioCacheMb = cache.getAudioCacheMb();
        feedCacheMb = cache.getFeedCacheMb();
        otherCacheMb = cache.getOtherCacheMb();
        maxLayoutWidth = cache.getMaxLayoutWidth();
        showRecommend = cache.getShowRecommend();
        resetFlag = cache.getResetFlag();
        // Zero or negative sizes fall back to 25; for example, 0 becomes 25 while 30 stays 30.
        pageSize = cache.getPageSize() > 0 ? cache.getPageSize() : 25;
        // Same rule as pageSize, with 400 as the fallback.
        preloadCount = cache.getPreloadCount() > 0 ? cache.getPreloadCount()
                : 400;
        // Accepts ratios in (0, 1]. A value of 1.0 is kept, while 0 or 1.5 becomes 0.4.
        loadRatio = cache.getLoadRatio() > 0 && cache.getLoadRatio() <= 1
                ? cache.getLoadRatio()
                : 0.4;
        // Replaced, not merged. A section without raw config leaves an empty map, and
        // getCategoriesByKey then falls back to categoryList for every key.
        if (cache.getRawConfig() != null) {
            rawConfigMap = cache.getRawConfig().getMap();
        } else {
            rawConfigMap = new HashMap<>();
        }
    }

    /**
     * Only the bitrate block is read. When it is null, the three bitrate values keep whatever they
     * held before.
     */
    private void applyLayout(LayoutSettings layout) {
        if (layout == null) {
            return;
        }
        if (layout.getBitrate() != null) {
            videoBitrateLow = layout.getBitrate().getLow();
            videoBitrateMid = layout.getBitrate().getMid();
            videoBitrateHigh = layout.getBitrate().getHigh();
        }
    }

    /**
     * TextUtils2.valueOrDefault receives the stored accent color along with the literal the field
     * starts with; the other color getters follow the same pattern.
     */
    public String getAccentColor() {
        return TextUtils2.valueOrDefault(accentColor, "#f04142");
    }

    public String getBodyColor() {
        return TextUtils2.valueOrDefault(bodyColor, "#222222");
    }

    public String getShadowColor() {
        return TextUtils2.valueOrDefault(shadowColor, "#0a202225");
    }

    public String getInverseColor() {
        return TextUtils2.valueOrDefault(inverseColor, "#ffffff");
    }

    public String getHighlightColor() {
        return TextUtils2.valueOrDefault(highlightColor, "#ec494c");
    }

    public String getSecondaryColor() {
        return TextUtils2.valueOrDefault(secondaryColor, "#222222");
    }

    public String getCaptionColor() {
        return TextUtils2.valueOrDefault(captionColor, "#999999");
    }

    public String getHintColor() {
        return TextUtils2.valueOrDefault(hintColor, "#999999");
    }

    public String getAlertColor() {
        return TextUtils2.valueOrDefault(alertColor, "#FA3E40");
    }

    public String getBlackColor() {
        return TextUtils2.valueOrDefault(blackColor, "#000000");
    }

    public int getTitleFontSize() {
        return titleFontSize;
    }

    public int getSubtitleFontSize() {
        return subtitleFontSize;
    }

    public int getShareIconSize() {
        return shareIconSize;
    }

    public int getCommentIconSize() {
        return commentIconSize;
    }

    public int getContentFontSize() {
        return contentFontSize;
    }

    public int getCaptionFontSize() {
        return captionFontSize;
    }

    public int getLikeIconSize() {
        return likeIconSize;
    }

    public int getMoreIconSize() {
        return moreIconSize;
    }

    public int getMoreIconAltSize() {
        return moreIconAltSize;
    }

    /**
     * True only for autoRefresh 1. The field starts at 1 and is overwritten by applyGlobal.
     */
    public boolean isRewardMode() {
        return autoRefresh == 1;
    }

    public int getPullMode() {
        return pullMode;
    }

    /**
     * Converts seconds to milliseconds; for example, 2 gives 2000. Values above 2147483 overflow
     * the int product.
     */
    public int getReportDelayMillis() {
        return reportDelaySec * 1000;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    /**
     * True for the initial value 2; any other value from applyGlobal gives false.
     */
    public boolean isNewStyle() {
        return useNewStyle == 2;
    }

    /**
     * Reads tabStyle, not floatMode; isFloatModeOn is the getter for floatMode.
     */
    public boolean isFloatMode() {
        return tabStyle == 1;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public boolean isVideoAutoplay() {
        return videoAutoplay == 1;
    }

    public boolean isEnableShare() {
        return enableShare == 1;
    }

    public boolean isEnableComment() {
        return enableComment == 1;
    }

    public boolean isEnableFavorite() {
        return enableFavorite == 1;
    }

    public boolean isEnableDownload() {
        return enableDownload == 1;
    }

    public boolean isEnableLike() {
        return enableLike == 1;
    }

    public boolean isEnableReport() {
        return enableReport == 1;
    }

    public boolean isEnableShortVideo() {
        return enableShortVideo == 1;
    }

    public boolean isEnableLive() {
        return enableLive == 1;
    }

    public boolean isEnableMore() {
        return enableMore == 1;
    }

    public boolean isEnableWatermark() {
        return enableWatermark == 1;
    }

    public boolean isEnableCollect() {
        return enableCollect == 1;
    }

    public boolean isEnableShake() {
        return enableShake == 1;
    }

    public boolean isEnableFollow() {
        return enableFollow == 1;
    }

    /**
     * Unlike the other flags, this is true only when hideAd is 0.
     */
    public boolean isHideAd() {
        return hideAd == 0;
    }

    public boolean isEnableBrowse() {
        return enableBrowse == 1;
    }

    public int getCardWidth() {
        return cardWidth;
    }

    public int getCardHeight() {
        return cardHeight;
    }

    public int getPictureQuality() {
        return pictureQuality;
    }

    public int getVideoBitrateLow() {
        return videoBitrateLow;
    }

    public int getVideoBitrateMid() {
        return videoBitrateMid;
    }

    public int getVideoBitrateHigh() {
        return videoBitrateHigh;
    }

    // 未配置（<= -1）时默认 500MB，否则按 KB 换算为字节
    public int getMemoryCacheSize() {
        // With the default imageCacheMb of -1, this yields 524288000 bytes; a stored 800 would
        // give 819200. Values above 2097151 overflow the int product.
        return imageCacheMb <= -1 ? 500 * 1024 * 1024 : imageCacheMb * 1024;
    }

    /**
     * Reads videoCacheMb, the same field as getVideoCacheSize, so the two methods return equal
     * results; the default 800 gives 819200 bytes.
     */
    public int getDiskCacheSize() {
        return videoCacheMb <= -1 ? 500 * 1024 * 1024 : videoCacheMb * 1024;
    }

    public int getVideoCacheSize() {
        return videoCacheMb <= -1 ? 500 * 1024 * 1024 : videoCacheMb * 1024;
    }

    /**
     * Same rule as the other cache getters: -1 or lower gives 524288000, otherwise the result is
     * feedCacheMb times 1024.
     */
    public int getFeedCacheSize() {
        return feedCacheMb <= -1 ? 500 * 1024 * 1024 : feedCacheMb * 1024;
    }

    public int getAdInterval() {
        return adInterval;
    }

    public boolean isEnableDislike() {
        return enableDislike == 1;
    }

    public int getDislikeTime() {
        return dislikeTime;
    }

    public int getTopTabIndex() {
        return topTabIndex;
    }


    public int getBottomTabIndex() {
        return bottomTabIndex;
    }

    public int getListMode() {
        return listMode;
    }

    public int getCacheDays() {
        return cacheDays;
    }

    public long getFirstTime() {
        return firstTime;
    }

    public long getMinTimeout() {
        return minTimeout;
    }

    public long getDelayTimeout() {
        return delayTimeout;
    }

    public long getRetryTimeout() {
        return retryTimeout;
    }

    public long getLongTimeout() {
        return longTimeout;
    }

    public long getIdleTimeout() {
        return idleTimeout;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public long getLastRetryDelay() {
        return lastRetryDelay;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public boolean isShowLive() {
        return showLive;
    }

    public int getIdleTime() {
        return idleTime;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    /**
     * Returns retryTimes, the same value as getRetryTimes.
     */
    public int getMaxRetry() {
        return retryTimes;
    }

    public int getFeedColumns() {
        return feedColumns;
    }

    public int getFeedSpan() {
        return feedSpan;
    }

    /**
     * True only when floatMode is 1, whether set by setFloatMode or by applyGlobal.
     */
    public boolean isFloatModeOn() {
        return floatMode == 1;
    }

    public boolean isShowFeedback() {
        return showFeedback == 1;
    }

    public int getFeedbackEvents() {
        return feedbackEvents;
    }

    /**
     * Default 800 gives 819200 bytes; -1 or lower gives 524288000.
     */
    public int getOtherCacheSize() {
        return otherCacheMb <= -1 ? 500 * 1024 * 1024 : otherCacheMb * 1024;
    }

    /**
     * Only negative values fall back to 1440; a stored 0 is returned as 0.
     */
    public int getMaxLayoutWidth() {
        return maxLayoutWidth < 0 ? 1440 : maxLayoutWidth;
    }

    public boolean isShowRecommend() {
        return showRecommend == 1;
    }

    public boolean isResetFlag() {
        return resetFlag == 1;
    }

    /**
     * True only for layoutMode 2, so the default 1 gives false.
     */
    public boolean isGridLayout() {
        return layoutMode == 2;
    }

    /**
     * Holds the SpHelper value read at construction until setPersonalRecommend changes it.
     */
    public int getPersonalRecMode() {
        return personalRecMode;
    }

    /**
     * Returns the list reference stored by applyBehavior, or the initial empty ArrayList if no
     * behavior section has arrived.
     */
    public List<String> getTagNames() {
        return tagNames;
    }

    public List<String> getExcludedTags() {
        return excludedTags;
    }

    /**
     * Never below 1 after any update, because applyCache replaces non-positive sizes with 25.
     */
    public int getPageSize() {
        return pageSize;
    }

    public int getPreloadCount() {
        return preloadCount;
    }

    /**
     * Always within (0, 1], because both the initial value and applyCache's fallback are 0.4.
     */
    public double getLoadRatio() {
        return loadRatio;
    }

    public int getSubscribeMode() {
        return subscribeMode;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getTextSize() {
        return textSize;
    }

    /**
     * Unlike the flags that test for 1, any nonzero value counts as enabled here.
     */
    public boolean isShortCountEnabled() {
        return shortCount != 0;
    }

    public boolean isLoginMode() {
        return loginMode == 1;
    }

    public boolean isTabMode() {
        return tabMode == 1;
    }

    public boolean isReportOn() {
        return reportOn == 1;
    }

    public boolean isReportOff() {
        return reportOff == 1;
    }

    public boolean isShowLocal() {
        return showLocal;
    }

    public boolean isShowFollowTab() {
        return showFollowTab;
    }

    public boolean isShowAutoPlay() {
        return showAutoPlay;
    }

    /**
     * These tier getters appear out of tier order; each returns the field that applyGlobal last
     * wrote for that tier.
     */
    public int getTierEMin() {
        return tierEMin;
    }

    public int getTierGMin() {
        return tierGMin;
    }

    public int getTierFMin() {
        return tierFMin;
    }

    public int getTierDMin() {
        return tierDMin;
    }

    public int getTierCMin() {
        return tierCMin;
    }

    public int getTierEMain() {
        return tierEMain;
    }

    public int getTierEMax() {
        return tierEMax;
    }

    public int getTierFMain() {
        return tierFMain;
    }

    public int getTierFMax() {
        return tierFMax;
    }

    public int getTierGMain() {
        return tierGMain;
    }

    public int getTierGMax() {
        return tierGMax;
    }

    public int getTierBMax() {
        return tierBMax;
    }

    public int getTierCMain() {
        return tierCMain;
    }

    public int getTierCMax() {
        return tierCMax;
    }

    public int getTierDMain() {
        return tierDMain;
    }

    public int getTierDMax() {
        return tierDMax;
    }

    /**
     * The title and tag color getters share the fallback #f04142, except the tag background, which
     * falls back to #fff2f2.
     */
    public String getTitleColor() {
        return TextUtils2.valueOrDefault(titleColor, "#f04142");
    }

    public String getTitleColorDark() {
        return TextUtils2.valueOrDefault(titleColorDark, "#f04142");
    }

    public String getTagColor() {
        return TextUtils2.valueOrDefault(tagColor, "#f04142");
    }

    public String getTagBgColor() {
        return TextUtils2.valueOrDefault(tagBgColor, "#fff2f2");
    }

}
