/*
 * Binds a welfare screen's views to a WelfareBean. setWelfare stores the bean and marks it dirty,
 * while the bean's nested WatchVideoData is observed through registration slot 0, so changes to it
 * arrive via onFieldChange. Both paths only set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots those bits, walks the bean's nested objects with null fallbacks,
 * and writes only the groups of views whose bits are set. Views come from one mapBindings array of
 * 31 slots, shared between the superclass fields and the fields declared here.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.bean.Userinfo;
import com.video.cotton.bean.WatchVideoData;
import com.video.cotton.bean.WelfareBean;
import com.video.cotton.bean.WelfareData;
import com.ybioqcn.nkg.R;

import app.binding.BindingAdapters;

public class ActivityWelfaresBindingImpl extends ActivityWelfaresBinding {

    /**
     * Maps the ids of views without binding expressions to fixed slots 24 to 30 of the bindings
     * array; the lower slots hold the bound views cast in the private constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 24);
        sViewsWithIds.put(R.id.ll_point, 25);
        sViewsWithIds.put(R.id.ll_money, 26);
        sViewsWithIds.put(R.id.btn_share, 27);
        sViewsWithIds.put(R.id.btn_sign, 28);
        sViewsWithIds.put(R.id.btn_watch, 29);
        sViewsWithIds.put(R.id.recycler_video, 30);
    }

    /**
     * Bit set of pending work: 0x1 means the observed WatchVideoData changed, 0x2 means the
     * welfare bean was replaced, and 0x4 means a full invalidation. It starts at -1, with every
     * bit set, so the first pass binds everything. It is read and written only under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    /**
     * These views are declared here rather than in ActivityWelfaresBinding. Each is taken from its
     * slot in the constructor, and this class writes to them only in executeBindings.
     */
    @NonNull
    public final TextView siteTitleView;
    @NonNull
    public final TextView keywordsView;
    @NonNull
    public final ShapeLinearLayout signInLayout;
    @NonNull
    public final TextView signTitleView;
    @NonNull
    public final TextView signDayView;
    @NonNull
    public final ShapeLinearLayout watchVideoLayout;
    @NonNull
    public final TextView watchVideoTitleView;
    @NonNull
    public final TextView watchVideoTextView;
    @NonNull
    public final TextView pointView;
    @NonNull
    public final ShapeLinearLayout advertisementLayout;
    @NonNull
    public final TextView advertisementTitleView;
    @NonNull
    public final TextView advertisementTextView;
    @NonNull
    public final TextView pointNameView;
    @NonNull
    public final TextView balanceView;
    @NonNull
    public final AppCompatTextView exchangeRuleView;
    @NonNull
    public final ShapeLinearLayout memberRecommendLayout;
    @NonNull
    public final TextView memberRecommendTitleView;

    public ActivityWelfaresBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root into 31 slots, using sViewsWithIds to place views that carry only an id, then
        // hands the array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private ActivityWelfaresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes which view type must sit in that slot. If the view in slot 19, for
        // example, is not a ProgressBar, construction fails with ClassCastException.
        super(bindingComponent, root
                , (AppCompatTextView) bindings[4]
                , (ShapeTextView) bindings[27]
                , (ShapeTextView) bindings[28]
                , (ShapeTextView) bindings[23]
                , (ShapeTextView) bindings[29]
                , (AppCompatTextView) bindings[6]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[25]
                , (ProgressBar) bindings[19]
                , (RecyclerView) bindings[30]
                , (PageRefreshLayout) bindings[0]
                , (TitleBar) bindings[24]
                , (TextView) bindings[18]
                , (ShapeTextView) bindings[16]
        );
        // Tags are cleared once the views sit in their slots, both for the inherited fields and
        // for the fields assigned below.
        this.tvTitle.setTag(null);
        this.btnBind.setTag(null);
        this.tvPoints.setTag(null);
        this.siteTitleView = (TextView) bindings[1];
        this.siteTitleView.setTag(null);
        this.keywordsView = (TextView) bindings[10];
        this.keywordsView.setTag(null);
        this.signInLayout = (ShapeLinearLayout) bindings[11];
        this.signInLayout.setTag(null);
        this.signTitleView = (TextView) bindings[12];
        this.signTitleView.setTag(null);
        this.signDayView = (TextView) bindings[13];
        this.signDayView.setTag(null);
        this.watchVideoLayout = (ShapeLinearLayout) bindings[14];
        this.watchVideoLayout.setTag(null);
        this.watchVideoTitleView = (TextView) bindings[15];
        this.watchVideoTitleView.setTag(null);
        this.watchVideoTextView = (TextView) bindings[17];
        this.watchVideoTextView.setTag(null);
        this.pointView = (TextView) bindings[2];
        this.pointView.setTag(null);
        this.advertisementLayout = (ShapeLinearLayout) bindings[20];
        this.advertisementLayout.setTag(null);
        this.advertisementTitleView = (TextView) bindings[21];
        this.advertisementTitleView.setTag(null);
        this.advertisementTextView = (TextView) bindings[22];
        this.advertisementTextView.setTag(null);
        this.pointNameView = (TextView) bindings[3];
        this.pointNameView.setTag(null);
        this.balanceView = (TextView) bindings[5];
        this.balanceView.setTag(null);
        this.exchangeRuleView = (AppCompatTextView) bindings[7];
        this.exchangeRuleView.setTag(null);
        this.memberRecommendLayout = (ShapeLinearLayout) bindings[8];
        this.memberRecommendLayout.setTag(null);
        this.memberRecommendTitleView = (TextView) bindings[9];
        this.memberRecommendTitleView.setTag(null);
        this.progressBar.setTag(null);
        this.refreshWelfares.setTag(null);
        this.tvCountdown.setTag(null);
        this.btnSignIn.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x4 on its own satisfies both the 6 and the 7
            // masks in executeBindings, so every view is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the variable id this layout uses for the welfare bean; any other id is reported as
        // not set.
        if (26 == variableId) {
            setWelfare((WelfareBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setWelfare(@Nullable WelfareBean Welfare) {
        // The field is written outside the lock. The 0x2 bit set under the lock is what makes
        // executeBindings read the field again.
        this.mWelfare = Welfare;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 26 before scheduling the rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the WatchVideoData registered in executeBindings. No other slot is
        // registered, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeWelfareWatchVideoData((WatchVideoData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWelfareWatchVideoData(WatchVideoData welfareWatchVideoData, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications for a single property id leave the flags untouched and return false, so
        // the watch views are not refreshed for them.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step. A change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WelfareBean welfare = this.mWelfare;
        // These two keep false when their sources are missing. For example, a null WatchVideoData
        // leaves the watch button disabled.
        boolean watchStatus = false;
        boolean signInVisible = false;
        String exchangeButtonText;
        String withdrawButtonText;
        String siteTitle;
        String memberrecommendKeywords;
        String memberrecommendTitle;
        String signTitle;
        String signDay;
        String watchvideoTitle;
        String watchvideoText;
        String point;
        String advertisementTitle;
        String advertisementText;
        String pointName;
        String balanceMoney;
        CharSequence exchangeRule;
        String currentTitle;
        String watchButtonText;
        boolean watchVideoVisible;
        boolean advertisementVisible;
        boolean memberRecommendVisible;
        boolean watchEnabled;
        int progress;
        int totalPoint;
        // Mask 7 covers all three bits, while mask 6 below covers only the bean bits. A lone
        // WatchVideoData change (0x1) therefore skips the walk through the bean.
        if ((dirtyFlags & 7L) != 0L) {
            long welfareDirty = dirtyFlags & 6L;
            if (welfareDirty != 0L) {
                Userinfo userinfo;
                WelfareData welfareData;
                // A null bean makes every derived value null or 0, which clears the texts, zeroes
                // the progress and hides every section.
                if (welfare != null) {
                    progress = welfare.getPro();
                    currentTitle = welfare.getCurrentTitle();
                    userinfo = welfare.getUserinfo();
                    signDay = welfare.getSign_day();
                    signTitle = welfare.getSign_title();
                    welfareData = welfare.getWelfareData();
                    exchangeRule = welfare.getExchange_rule();
                } else {
                    progress = 0;
                    currentTitle = null;
                    userinfo = null;
                    signDay = null;
                    signTitle = null;
                    welfareData = null;
                    exchangeRule = null;
                }
                String username;
                // Balance and points are read from userinfo; without userinfo, both views are
                // cleared.
                if (userinfo != null) {
                    username = userinfo.getUsername();
                    balanceMoney = userinfo.getBalance_money();
                    point = userinfo.getPoint();
                } else {
                    username = null;
                    point = null;
                    balanceMoney = null;
                }
                WelfareData.AddonIsExit addonIsExit;
                WelfareData.SiteInfo siteInfo;
                WelfareData.ActivitiesList activitiesList;
                if (welfareData != null) {
                    addonIsExit = welfareData.getAddonIsExit();
                    siteInfo = welfareData.getSite_info();
                    activitiesList = welfareData.getActivities_list();
                } else {
                    activitiesList = null;
                    addonIsExit = null;
                    siteInfo = null;
                }
                // an empty user name means nobody is logged in
                boolean notLoggedIn = "".equals(username);
                if (welfareDirty != 0L) {
                    if (notLoggedIn) {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                    }
                }
                int watchvideoStatus;
                int memberrecommendStatus;
                int membersigninStatus;
                int advertisementStatus;
                // Missing addon flags default to 0, which the checks below treat as hidden.
                if (addonIsExit != null) {
                    watchvideoStatus = addonIsExit.getWatchvideo();
                    memberrecommendStatus = addonIsExit.getMemberrecommend();
                    advertisementStatus = addonIsExit.getAdvertisement();
                    membersigninStatus = addonIsExit.getMembersignin();
                } else {
                    membersigninStatus = 0;
                    advertisementStatus = 0;
                    watchvideoStatus = 0;
                    memberrecommendStatus = 0;
                }
                // The point name feeds both pointNameView and the formatted site title.
                if (siteInfo != null) {
                    pointName = siteInfo.getPoint_name();
                } else {
                    pointName = null;
                }
                WelfareData.ActivitiesList.Memberrecommend memberrecommend;
                WelfareData.ActivitiesList.Watchvideo watchvideo;
                WelfareData.ActivitiesList.Advertisement advertisement;
                if (activitiesList != null) {
                    memberrecommend = activitiesList.getMemberrecommend();
                    watchvideo = activitiesList.getWatchvideo();
                    advertisement = activitiesList.getAdvertisement();
                } else {
                    advertisement = null;
                    memberrecommend = null;
                    watchvideo = null;
                }
                // Both button labels switch between two fixed strings based on the login test.
                // Only the empty string matches that test, so a null username, as when userinfo is
                // absent, selects the second string of each pair.
                withdrawButtonText = notLoggedIn ? "\u767b\u5f55" : "\u70b9\u51fb\u63d0\u73b0";
                exchangeButtonText = notLoggedIn ? "\u767b\u5f55" : "\u70b9\u51fb\u5151\u6362";
                // A section is shown only when its status is exactly 1. For example,
                // getWatchvideo() returning 0 or 2 hides the watch-video layout.
                watchVideoVisible = watchvideoStatus == 1;
                memberRecommendVisible = memberrecommendStatus == 1;
                advertisementVisible = advertisementStatus == 1;
                signInVisible = membersigninStatus == 1;
                // Formats the site_title resource, passing the point name as its argument.
                siteTitle = siteTitleView.getResources().getString(R.string.site_title, pointName);
                WelfareData.ActivitiesList.Memberrecommend.Content memberrecommendContent;
                if (memberrecommend != null) {
                    memberrecommendContent = memberrecommend.getContent();
                    memberrecommendTitle = memberrecommend.getTitle();
                } else {
                    memberrecommendContent = null;
                    memberrecommendTitle = null;
                }
                WelfareData.ActivitiesList.Watchvideo.Content watchvideoContent;
                if (watchvideo != null) {
                    watchvideoContent = watchvideo.getContent();
                    watchvideoTitle = watchvideo.getTitle();
                } else {
                    watchvideoContent = null;
                    watchvideoTitle = null;
                }
                WelfareData.ActivitiesList.Advertisement.Content advertisementContent;
                if (advertisement != null) {
                    advertisementTitle = advertisement.getTitle();
                    advertisementContent = advertisement.getContent();
                } else {
                    advertisementContent = null;
                    advertisementTitle = null;
                }
                // Each content text falls back to null when its section or its content object is
                // absent.
                memberrecommendKeywords = memberrecommendContent != null ? memberrecommendContent.getKeywords() : null;
                watchvideoText = watchvideoContent != null ? watchvideoContent.getText() : null;
                advertisementText = advertisementContent != null ? advertisementContent.getText() : null;
            } else {
                // These defaults are never written to views. The view block below runs only when a
                // bit in mask 6 is set, which is exactly when this branch is skipped.
                advertisementVisible = false;
                watchVideoVisible = false;
                memberRecommendVisible = false;
                progress = 0;
                siteTitle = null;
                memberrecommendKeywords = null;
                exchangeButtonText = null;
                memberrecommendTitle = null;
                currentTitle = null;
                point = null;
                signDay = null;
                signTitle = null;
                advertisementText = null;
                exchangeRule = null;
                balanceMoney = null;
                pointName = null;
                watchvideoText = null;
                watchvideoTitle = null;
                withdrawButtonText = null;
                advertisementTitle = null;
            }
            WatchVideoData watchVideoData;
            // Read whenever any bit is set, so that registration slot 0 follows whichever
            // WatchVideoData the current bean holds.
            if (welfare != null) {
                watchVideoData = welfare.getWatchVideoData();
            } else {
                watchVideoData = null;
            }
            // Moves the slot-0 listener onto this object, which routes its later changes into
            // onFieldChange.
            updateRegistration(0, watchVideoData);
            if (watchVideoData != null) {
                totalPoint = watchVideoData.getTotalPoint();
                watchStatus = watchVideoData.getStatus();
            } else {
                totalPoint = 0;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= watchStatus ? 16L : 8L;
            }
            // A status of true gives the first label and an enabled button. false, or no
            // WatchVideoData, gives the second label and a disabled button.
            watchButtonText = watchStatus ? "\u770b\u6fc0\u52b1" : "\u5df2\u770b\u5b8c";
            watchEnabled = watchStatus;
        } else {
            // With no dirty bit set, nothing below is written, so these values only satisfy Java's
            // definite-assignment rule.
            advertisementVisible = false;
            watchVideoVisible = false;
            totalPoint = 0;
            watchEnabled = false;
            progress = 0;
            memberRecommendVisible = false;
            watchvideoText = null;
            watchvideoTitle = null;
            withdrawButtonText = null;
            siteTitle = null;
            exchangeButtonText = null;
            memberrecommendKeywords = null;
            advertisementTitle = null;
            point = null;
            signTitle = null;
            signDay = null;
            advertisementText = null;
            pointName = null;
            balanceMoney = null;
            exchangeRule = null;
            memberrecommendTitle = null;
            currentTitle = null;
            watchButtonText = null;
        }
        // Bean-derived views are rewritten for a new bean or a full invalidation, but not for a
        // WatchVideoData change alone.
        if ((dirtyFlags & 6L) != 0L) {
            // tvTitle receives the exchange label and tvPoints receives the withdraw label.
            BindingAdapters.setStringText(tvTitle, exchangeButtonText);
            BindingAdapters.setStringText(tvPoints, withdrawButtonText);
            BindingAdapters.setStringText(siteTitleView, siteTitle);
            BindingAdapters.setStringText(keywordsView, memberrecommendKeywords);
            BindingAdapters.setVisible(signInLayout, signInVisible);
            BindingAdapters.setStringText(signTitleView, signTitle);
            BindingAdapters.setStringText(signDayView, signDay);
            BindingAdapters.setVisible(watchVideoLayout, watchVideoVisible);
            BindingAdapters.setStringText(watchVideoTitleView, watchvideoTitle);
            BindingAdapters.setStringText(watchVideoTextView, watchvideoText);
            BindingAdapters.setStringText(pointView, point);
            BindingAdapters.setVisible(advertisementLayout, advertisementVisible);
            BindingAdapters.setStringText(advertisementTitleView, advertisementTitle);
            BindingAdapters.setStringText(advertisementTextView, advertisementText);
            BindingAdapters.setStringText(pointNameView, pointName);
            BindingAdapters.setStringText(balanceView, balanceMoney);
            // The exchange rule is a CharSequence, so it goes through the stock TextView adapter
            // instead of setStringText.
            TextViewBindingAdapter.setText(exchangeRuleView, exchangeRule);
            BindingAdapters.setVisible(memberRecommendLayout, memberRecommendVisible);
            BindingAdapters.setStringText(memberRecommendTitleView, memberrecommendTitle);
            this.progressBar.setProgress(progress);
            BindingAdapters.setStringText(tvCountdown, currentTitle);
        }
        // Watch-state views are rewritten on any dirty bit: btnBind carries the watch label and
        // enabled state, and btnSignIn shows the total point count.
        if ((dirtyFlags & 7L) != 0L) {
            btnBind.setEnabled(watchEnabled);
            BindingAdapters.setStringText(btnBind, watchButtonText);
            BindingAdapters.setIntText(btnSignIn, totalPoint);
        }
    }
}
