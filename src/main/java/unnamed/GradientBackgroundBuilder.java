/*
 * Builds a GradientDrawable for a view background from chained setter calls. create records the
 * shape both in a static field and in the new builder, and keeps the builder in lastBuilder.
 * Setters turn on enable flags and store values. build applies only the enabled parts in a fixed
 * order, converting sizes from dp to pixels, and applyTo sets the result as the view's background.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class GradientBackgroundBuilder {
    public int strokeColor,solidColor;
    public boolean solidEnabled, strokeEnabled, dashEnabled,gradientEnabled,radiusEnabled; // 是否启用填充、描边、虚线、渐变和圆角

    public float gradientRadius;
    /**
     * Static, holding the shape stored by the latest create(); each builder keeps its own copy
     * in builderShape.
     */
    public static int shape;
    /**
     * Copied from the static shape when the object is constructed; in build, shape 1 gives an oval
     * and any other value gives a rectangle.
     */
    private int builderShape = shape;
    /**
     * Widths are in dp, and build converts them with dpToPx.
     */
    public int strokeWidth  =1, dashedStrokeWidth=1, dashedStrokeColor=1; // 默认的描边、虚线描边属性

    public float dashWidth =1, dashGap = 1; // 默认虚线宽度和间距

    public int[] gradientColors; // 渐变颜色
    public int gradientType = GradientDrawable.LINEAR_GRADIENT; // 渐变类型默认线性渐变
    public String orientationName  = "TOP_BOTTOM";
    public float topRightRadius,topLeftRadius,bottomRightRadius,bottomLeftRadius; // 四角的半径


    public GradientBackgroundBuilder() {
    }

    // Factory method to start the building process

    public static GradientBackgroundBuilder lastBuilder;
    /**
     * 1 为椭圆，其他值为矩形
     */
    public static GradientBackgroundBuilder create(int shape) {
        GradientBackgroundBuilder builder = new GradientBackgroundBuilder();
        lastBuilder = builder;
        // Only create() assigns the shape; a builder made with the constructor uses whatever the
        // last create() stored before it was made, or 0 (rectangle) if none ran.
        GradientBackgroundBuilder.shape = shape;
        builder.builderShape = shape;
        return builder; // 创建新的构建器对象
    }

    public void applyTo(View view) {
        Drawable gradientDrawable = build();
        view.setBackground(gradientDrawable); // 设置背景
    }

    // 设置填充颜色
    public GradientBackgroundBuilder setSolidColor(String hexColor) {
        this.solidEnabled = true; // 启用填充
        this.solidColor = Color.parseColor(hexColor); // 设置填充颜色
        return this;
    }

    /**
     * Stores the same radius, in dp, for all four corners and enables corner radii in build.
     */
    public GradientBackgroundBuilder setCornerRadius(float radius) {
        radiusEnabled =true;
        this.topRightRadius = radius;
        this.topLeftRadius = radius;
        this.bottomRightRadius = radius;
        this.bottomLeftRadius = radius;
        return this;
    }

    // Build the Drawable
    public final Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
        if (builderShape == 1) {
            drawable.setShape(GradientDrawable.OVAL);
        } else {
            drawable.setShape(GradientDrawable.RECTANGLE);
        }

            // 设置圆角
        if (radiusEnabled) {
            // GradientDrawable takes eight values, an x and a y radius per corner in the order
            // top-left, top-right, bottom-right, bottom-left, so each corner repeats its radius to
            // stay circular.
            drawable.setCornerRadii(new float[]{
                    dpToPx(topLeftRadius),dpToPx(topLeftRadius),  // Top-left
                    dpToPx(topRightRadius),dpToPx(topRightRadius),  // Top-right
                    dpToPx(bottomRightRadius),dpToPx(bottomRightRadius), // Bottom-right
                    dpToPx(bottomLeftRadius),dpToPx(bottomLeftRadius)   // Bottom-left
            });
        }

            // 设置填充颜色
        if (solidEnabled) {
            drawable.setColor(solidColor);
        }

            // 设置描边
        if (strokeEnabled) {
            // If dashEnabled is also set, the dashed setStroke call below replaces this solid
            // stroke.
            drawable.setStroke(dpToPx(strokeWidth), strokeColor);
        }

        // 设置虚线描边
        if (dashEnabled) {
            drawable.setStroke(dpToPx(dashedStrokeWidth), dashedStrokeColor,dpToPx(dashWidth), dpToPx(dashGap));
        }

        // 设置渐变
        if (gradientEnabled) {
            //注意这里渐变样式线性渐变不用设置半径
            switch (gradientType) {
                // Linear gradients need only a direction and radial ones need a radius in dp;
                // other types get no extra setup.
                case GradientDrawable.LINEAR_GRADIENT:
                    // 线性渐变逻辑
                    drawable.setOrientation(parseOrientation());
                    break;
                case GradientDrawable.RADIAL_GRADIENT:
                    drawable.setGradientRadius(dpToPx(gradientRadius));
                    // 径向渐变逻辑
                    break;
            }

            drawable.setGradientType(gradientType);
            // setColors runs after setColor, so an enabled gradient supersedes the solid fill.
            drawable.setColors(gradientColors);

        }

        return drawable;
    }
    public final GradientDrawable.Orientation parseOrientation() {
        // Unknown names fall back to TOP_BOTTOM, which is also the default orientationName.
        switch (orientationName) {
            case "TOP_BOTTOM":
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case "TR_BL":
                return GradientDrawable.Orientation.TR_BL;
            case "RIGHT_LEFT":
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case "BR_TL":
                return GradientDrawable.Orientation.BR_TL;
            case "BOTTOM_TOP":
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case "BL_TR":
                return GradientDrawable.Orientation.BL_TR;
            case "LEFT_RIGHT":
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case "TL_BR":
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.TOP_BOTTOM;
        }
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, so the result is rounded;
     * with density 2.75, 3 dp gives 8.25 + 0.5 = 8.75, which becomes 8 px.
     */
    public final int dpToPx(float dp) {
        float density = DevShapeUtils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
