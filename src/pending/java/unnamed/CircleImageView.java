/*
 * Shows an ImageView over a filled circular background whose color comes from the
 * SwipeRefreshLayout spinner background attribute. usesOvalShape decides which of two backgrounds
 * the constructor builds. One is a plain oval. The other is a ShadowOval that draws a radial
 * shadow ring, with the view padded by the shadow radius. On that second path onMeasure grows the
 * measured size by the same radius on each side. The view also forwards its own animation start
 * and end callbacks to an optional listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.swiperefreshlayout.R;

public class CircleImageView extends ImageView {
    public int backgroundColor;
    public Animation.AnimationListener animationListener;
    public int shadowRadius;

    public CircleImageView(Context context) {
        super(context);
        // Dimensions are dp values scaled by density and truncated. At density 2.0 the y offset is
        // 3 (from 3.5) and shadowRadius is 7.
        float density = this.getContext().getResources().getDisplayMetrics().density;
        int shadowYOffset = (int)(1.75F * density);
        int shadowXOffset = (int)(0.0F * density);
        this.shadowRadius = (int)(3.5F * density);
        TypedArray a = this.getContext().obtainStyledAttributes(R.styleable.SwipeRefreshLayout);
        // The second argument is the color used when the theme supplies none. The TypedArray has
        // to be recycled after reading.
        this.backgroundColor = a.getColor(R.styleable.SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor, -328966);
        a.recycle();
        ShapeDrawable circle;
        if (this.usesOvalShape()) {
            circle = new ShapeDrawable(new OvalShape());
            ka5.K0(this, 4.0F * density);
        } else {
            OvalShape oval = new ShadowOval(this, this.shadowRadius);
            circle = new ShapeDrawable(oval);
            // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so drawing with this paint, including its
            // shadow layer, goes through the software pipeline.
            this.setLayerType(1, circle.getPaint());
            circle.getPaint().setShadowLayer((float)this.shadowRadius, (float)shadowXOffset, (float)shadowYOffset, 503316480);
            // Padding on every side by shadowRadius keeps the image inside the ring that
            // ShadowOval draws.
            int padding = this.shadowRadius;
            this.setPadding(padding, padding, padding, padding);
        }

        // Runs for both branches, so either background gets the resolved color.
        circle.getPaint().setColor(this.backgroundColor);
        ka5.F0(this, circle);
    }

    /**
     * Returning true selects the plain oval in the constructor and skips the size increase in
     * onMeasure.
     */
    public final boolean usesOvalShape() {
        return true;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (this.animationListener != null) {
            // The listener is optional. It receives the view's current animation only when one has
            // been set.
            this.animationListener.onAnimationStart(this.getAnimation());
        }

    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (this.animationListener != null) {
            this.animationListener.onAnimationEnd(this.getAnimation());
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!this.usesOvalShape()) {
            // Adds twice the shadow radius to each dimension. For example, 40x40 with radius 7
            // becomes 54x54.
            this.setMeasuredDimension(this.getMeasuredWidth() + this.shadowRadius * 2, this.getMeasuredHeight() + this.shadowRadius * 2);
        }

    }

    /**
     * The argument is used as a color value, not a resource id. If the background is not a
     * ShapeDrawable, the call does nothing, and the stored backgroundColor is not updated either.
     */
    @Override
    public void setBackgroundColor(int colorRes) {
        if (this.getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable)this.getBackground()).getPaint().setColor(colorRes);
            this.backgroundColor = colorRes;
        }

    }

    /**
     * An oval whose draw ignores its own bounds and uses the owner view's size instead. It first
     * paints a circle of half the view width with the radial shader, then paints the fill circle,
     * smaller by shadowRadius, with the paint it is given.
     */
    public static class ShadowOval extends OvalShape {
        public Paint paint;
        public int shadowRadius;
        public CircleImageView owner;

        public ShadowOval(CircleImageView owner, int shadowRadius) {
            this.owner = owner;
            this.paint = new Paint();
            this.shadowRadius = shadowRadius;
            // The shape has not been resized yet, so rect() has width 0 and the first shader is
            // built for diameter 0. onResize rebuilds it with the real width.
            this.updateShader((int)this.rect().width());
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            this.updateShader((int)width);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            int viewWidth = this.owner.getWidth();
            int viewHeight = this.owner.getHeight();
            // Halving uses integer division. A view 41 wide gets center and radius 20.
            canvas.drawCircle((float)(viewWidth / 2), (float)(viewHeight / 2), (float)(viewWidth / 2), this.paint);
            canvas.drawCircle((float)(viewWidth / 2), (float)(viewHeight / 2), (float)(viewWidth / 2 - this.shadowRadius), paint);
        }

        public final void updateShader(int diameter) {
            // Centers the gradient at half the given diameter with radius shadowRadius. CLAMP
            // extends the edge color past that radius.
            float radius = (float)(diameter / 2);
            RadialGradient gradient = new RadialGradient(radius, radius, (float)this.shadowRadius, new int[]{1023410176, 0}, null, Shader.TileMode.CLAMP);
            this.paint.setShader(gradient);
        }
    }
}
