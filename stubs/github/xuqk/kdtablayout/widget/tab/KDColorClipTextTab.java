// Stand-in for KDTabLayout (github.xuqk.kdtablayout), not served here: a text tab drawn in its
// normal colour with the selected colour filling it from the left as its progress grows.
package github.xuqk.kdtablayout.widget.tab;

import android.content.Context;
import android.graphics.Canvas;

public class KDColorClipTextTab extends KDTextTab {
    public KDColorClipTextTab(Context context, String text) {
        super(context, text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        preparePaint();
        float width = paint.measureText(text);
        float x = (getWidth() - width) / 2f;
        float y = baseline();
        paint.setColor(normalTextColor);
        canvas.drawText(text, x, y, paint);
        canvas.save();
        canvas.clipRect(x, 0, x + width * progress, getHeight());
        paint.setColor(selectedTextColor);
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }
}
