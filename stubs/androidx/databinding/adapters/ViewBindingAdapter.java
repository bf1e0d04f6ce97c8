// Stand-in for androidx.databinding.adapters.ViewBindingAdapter of
// androidx.databinding:databinding-adapters (not served here): android:background.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
