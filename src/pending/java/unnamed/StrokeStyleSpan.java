/*
 * Text span that sets a TextPaint to fill or stroke from its DrawStyleSpec whenever the text's
 * appearance is updated. For a stroke style it copies width, miter limit, join, cap and path
 * effect onto the paint, converting the int join and cap codes to Paint enums first.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class StrokeStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final DrawStyleSpec style;

    public StrokeStyleSpan(DrawStyleSpec drawStyle) {
        this.style = drawStyle;
    }

    /**
     * Checks the code against miter, round and bevel in turn; any code that matches none also
     * becomes MITER.
     */
    public final Paint.Join toJoin(int join) {
        StrokeJoinValue.Companion values = StrokeJoinValue.Companion;
        return StrokeJoinValue.isSame(join, values.getMiter()) ? Paint.Join.MITER : (StrokeJoinValue.isSame(join, values.getRound()) ? Paint.Join.ROUND : (StrokeJoinValue.isSame(join, values.getBevel()) ? Paint.Join.BEVEL : Paint.Join.MITER));
    }

    /**
     * Checks the code against butt, round and square in turn; any code that matches none also
     * becomes BUTT.
     */
    public final Paint.Cap toCap(int cap) {
        StrokeCapValue.Companion values = StrokeCapValue.Companion;
        return StrokeCapValue.isSame(cap, values.getButt()) ? Paint.Cap.BUTT : (StrokeCapValue.isSame(cap, values.getRound()) ? Paint.Cap.ROUND : (StrokeCapValue.isSame(cap, values.getSquare()) ? Paint.Cap.SQUARE : Paint.Cap.BUTT));
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // A null paint is ignored, and a style that is neither FillStyle nor a StrokeStyle leaves
        // the paint unchanged.
        if (paint != null) {
            DrawStyleSpec current = this.style;
            if (ObjectUtils.areEqual(current, FillStyle.INSTANCE)) {
                paint.setStyle(Paint.Style.FILL);
            } else if (current instanceof StrokeStyle) {
                paint.setStyle(Paint.Style.STROKE);
                StrokeStyle stroke = (StrokeStyle) this.style;
                paint.setStrokeWidth(stroke.getWidth());
                paint.setStrokeMiter(stroke.getMiter());
                paint.setStrokeJoin(this.toJoin(stroke.getJoin()));
                paint.setStrokeCap(this.toCap(stroke.getCap()));
                // The stroke's path effect, such as a dash pattern, replaces the paint's; a stroke
                // without one clears it.
                paint.setPathEffect(stroke.getPathEffect());
            }
        }

    }
}
