// Stand-in for KDTabLayout (github.xuqk.kdtablayout), not served here: a text tab whose colour
// moves from the normal to the selected colour with its progress (through the project's
// ui.tabs.ColorEvaluator).
package github.xuqk.kdtablayout.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import ui.tabs.ColorEvaluator;

public class KDColorMorphingTextTab extends KDTextTab {
    private final ColorEvaluator evaluator = new ColorEvaluator();

    public KDColorMorphingTextTab(Context context, String text) {
        super(context, text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        preparePaint();
        Integer color = evaluator.evaluate(progress, normalTextColor, selectedTextColor);
        paint.setColor(color != null ? color : selectedTextColor);
        canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2f, baseline(), paint);
    }
}
