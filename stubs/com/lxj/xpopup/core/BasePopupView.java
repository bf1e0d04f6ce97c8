// Stand-in for XPopup (com.lxj.xpopup), not served here: a popup laid over its activity's decor
// view. It inflates getImplLayoutId() once, runs onCreate/onShow/onDismiss/onDestroy, closes on
// back and on a touch outside its content as its PopupInfo allows, and is a LifecycleOwner.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private SizedFrame contentFrame;
    private View implView;
    private boolean created;
    private boolean showing;
    private int keyboardHeight;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
        setOnApplyWindowInsetsListener((v, insets) -> {
            PopupInfo info = popupInfo != null ? popupInfo : new PopupInfo();
            setPadding(0, info.hasStatusBar ? insets.getSystemWindowInsetTop() : 0, 0,
                    info.hasNavigationBar ? insets.getStableInsetBottom() : 0);
            int ime = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
                    .getInsets(WindowInsetsCompat.Type.ime()).bottom;
            if (ime != keyboardHeight) {
                keyboardHeight = ime;
                onKeyboardHeightChange(ime);
                if (info.xPopupCallback != null) info.xPopupCallback.onKeyBoardStateChanged(this, ime);
            }
            return insets;
        });
    }

    /** The layout of the popup's own content; 0 when {@link #onCreateImplView()} builds it. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected View onCreateImplView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    /** Where and how large the content sits in the full-screen popup. */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER);
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    protected void onDestroy() {}

    protected void onKeyboardHeightChange(int height) {}

    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return contentFrame;
    }

    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (showing || activity == null || activity.isFinishing()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (!created) {
            created = true;
            contentFrame = new SizedFrame(getContext());
            implView = onCreateImplView(contentFrame);
            contentFrame.addView(implView);
            FrameLayout.LayoutParams lp = getContentLayoutParams();
            if (getPopupWidth() > 0) lp.width = getPopupWidth();
            if (getPopupHeight() > 0) lp.height = getPopupHeight();
            addView(contentFrame, lp);
            onCreate();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        // Only hasShadowBg is read here, and it sets a fixed half-transparent black at once with
        // no fade. This stub never reads hasBlurBg or hasStatusBarShadow, unlike XPopup, which
        // blurs the backdrop when hasBlurBg is set.
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : 0);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The popup counts as shown as soon as it is added, with no show animation, unlike XPopup,
        // which animates the content in.
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (!Boolean.FALSE.equals(popupInfo.dismissOnBackPressed)) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        requestApplyInsets();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            EditText edit = firstEditText(implView);
            if (edit != null) KeyboardUtils.showSoftInput(edit);
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        // The view is removed at once. XPopup first runs a dismiss animation and removes the view
        // only after it ends.
        showing = false;
        KeyboardUtils.hideSoftInput(this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    public void toggle() {
        if (showing) dismiss();
        else show();
    }

    /** Ends the popup's lifecycle; a later show() builds its content afresh. */
    public void destroy() {
        if (showing) dismiss();
        if (!created) return;
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        removeAllViews();
        created = false;
        lifecycle = new LifecycleRegistry(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && contentFrame != null) {
            boolean inside = event.getX() >= contentFrame.getLeft() && event.getX() < contentFrame.getRight()
                    && event.getY() >= contentFrame.getTop() && event.getY() < contentFrame.getBottom();
            if (!inside && !Boolean.FALSE.equals(popupInfo.dismissOnTouchOutside)) dismiss();
        }
        return true;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Holds the implementation view and keeps it within getMaxWidth()/getMaxHeight(). */
    private final class SizedFrame extends FrameLayout {
        SizedFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(cap(widthSpec, getMaxWidth()), cap(heightSpec, getMaxHeight()));
        }

        private int cap(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED || size > max) {
                return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            return spec;
        }
    }
}
