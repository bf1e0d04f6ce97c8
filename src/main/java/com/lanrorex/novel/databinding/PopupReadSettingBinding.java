/*
 * Abstract binding for the reading-settings popup. It holds final references to the brightness
 * controls, the font size controls, the font style and theme labels, the background RecyclerView,
 * and a radio group with five page-mode radios. A subclass supplies every view through the
 * constructor. Because LOCAL_FIELD_COUNT is 0 and the super call also passes 0, no observable
 * fields are tracked.
 */
package com.lanrorex.novel.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupReadSettingBinding extends ViewDataBinding {
    /**
     * Set in the static block to 0, matching the local field count given to super.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final CheckBox brightnessAutoBox;
    @NonNull
    public final AppCompatImageView brightnessMinusIcon;
    @NonNull
    public final AppCompatImageView brightnessPlusIcon;
    @NonNull
    public final RecyclerView bgList;
    @NonNull
    public final AppCompatTextView fontDefaultText;
    @NonNull
    public final AppCompatTextView fontSizeText;
    @NonNull
    public final AppCompatTextView fontStyleText;
    @NonNull
    public final AppCompatImageView fontMinusIcon;
    @NonNull
    public final AppCompatImageView fontPlusIcon;
    @NonNull
    public final RadioButton coverRadio;
    @NonNull
    public final RadioButton noneRadio;
    @NonNull
    public final RadioButton scrollRadio;
    @NonNull
    public final RadioButton simulationRadio;
    @NonNull
    public final RadioButton slideRadio;
    @NonNull
    public final RadioGroup pageModeGroup;
    @NonNull
    public final AppCompatTextView pageText;
    /**
     * This is the root view of the layout, so its tag carries the binding.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SeekBar brightnessSeekBar;
    @NonNull
    public final AppCompatTextView themeLabel;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters come in a different order from the field declarations. A subclass must follow
     * this parameter list. Mixing up two views of the same type, such as two of the five
     * RadioButtons or two of the four image views, still compiles but wires the wrong view.
     */
    public PopupReadSettingBinding(Object _bindingComponent, View _root,
        AppCompatTextView fontStyleText, CheckBox brightnessAutoBox,
        AppCompatImageView brightnessMinusIcon, AppCompatImageView brightnessPlusIcon,
        RadioButton coverRadio, RadioButton noneRadio, RadioButton scrollRadio,
        RadioButton simulationRadio, RadioButton slideRadio, RadioGroup pageModeGroup,
        RecyclerView bgList, SeekBar brightnessSeekBar, AppCompatTextView fontSizeText,
        AppCompatTextView fontDefaultText, AppCompatImageView fontMinusIcon,
        AppCompatImageView fontPlusIcon, AppCompatTextView pageText, LinearLayout rootLayout,
        AppCompatTextView themeLabel) {
        // The 0 is the number of observed local fields, as in LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.fontStyleText = fontStyleText;
        this.brightnessAutoBox = brightnessAutoBox;
        this.brightnessMinusIcon = brightnessMinusIcon;
        this.brightnessPlusIcon = brightnessPlusIcon;
        this.coverRadio = coverRadio;
        this.noneRadio = noneRadio;
        this.scrollRadio = scrollRadio;
        this.simulationRadio = simulationRadio;
        this.slideRadio = slideRadio;
        this.pageModeGroup = pageModeGroup;
        this.bgList = bgList;
        this.brightnessSeekBar = brightnessSeekBar;
        this.fontSizeText = fontSizeText;
        this.fontDefaultText = fontDefaultText;
        this.fontMinusIcon = fontMinusIcon;
        this.fontPlusIcon = fontPlusIcon;
        this.pageText = pageText;
        this.rootLayout = rootLayout;
        this.themeLabel = themeLabel;
    }
}
