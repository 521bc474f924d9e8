package unnamed;

/**
 * 表示缓动过程的基类。
 */
public abstract class BaseEasing {

    /**
     * 表示已更新。
     */
    public boolean started = false;
    /**
     * 标识是否已结束，默认为 {@code false}。
     */
    public boolean ended = false;
    /**
     * 缓动的类型，默认为 0。
     * <ul>
     *   <li> 0 为 Linear
     *   <li> 1 为 Ease in（幂函数）
     *   <li> 2 为 Ease out（幂函数）
     *   <li> 3 为 Sine ease in-out
     *   <li> 4 为 Bounce
     *   <li> 5 为三次曲线
     *   <li> 6 为三角波
     *   <li> 其他类型输出 0
     * </ul>
     */
    public int easingType = 0;
    /**
     * 缓动参数值，默认为 1.0f。
     */
    public float easingFactor = 1.0f;
    public boolean paused, cancelled;
    /**
     * 缓动后的当前值。
     */
    public float value;

    public BaseEasing() {
        started = false;
        ended = false;
        paused = false;
        cancelled = false;
    }


    public void reset() {
        easingType = 0;
        easingFactor = 1.0f;
        started = false;
        ended = false;
 
        started = false;
        ended = false;
        paused = false;
        cancelled = false;
    }

    /**
     * 子类实现此方法；未开始时由 {@link #isFinished()} 调用。
     */
    public abstract void update();

    /**
     * 实现缓动动画的算法，结果写入 value。
     *
     * @param z 0 ~ 1.0 的时间百分比。
     */
    public void apply(float z) {
        switch (easingType) {
            default:
                value = 0;
                break;
            case 0: // linear
                value = z;
                break;
            case 1: // easeIn
                value = (float) Math.pow(z, easingFactor * 2f);
                break;
            case 2: // easeOut
                if ((easingFactor) == 1f)
                    value = 1.0f - (1.0f - z) * (1.0f - z);
                else
                    value = (float) (1.0 - Math.pow(1.0f - z, easingFactor * 2f));
                break;
            case 3: // sine ease in-out
                value = (float) (Math.cos(Math.PI * (z + 1.0f)) / 2.0f + 0.5f);
                break;
            case 4: // bounce
                float x = z * 1.1226f;
                if (x < 0.3535f) value = easeInOutCubic(x);
                else if (x < 0.7408f) value = easeInOutCubic(x - 0.54719f) + 0.7f;
                else if (x < 0.9644f) value = easeInOutCubic(x - 0.85260f) + 0.9f;
                else value = easeInOutCubic(x - 1.04350f) + 0.95f;
                break;
            case 5: // cubic
                float t = z - 1.0f;
                value = t * t * (3.0f * t + 2.0f) + 1.0f;
                break;
            case 6: // triangle wave
                if (z < 0f) value = 0f;
                else if (z < 0.25f) value = z * 4.0f;
                else if (z < 0.50f) value = 2.0f - z * 4.0f;
                else if (z < 0.75f) value = z * 4.0f - 2.0f;
                else if (z <= 1f) value = 4.0f - z * 4.0f;
                else value = 0f;
                break;
        }
    }

    public float getValue() {
        return value;
    }

    public static float easeInOutCubic(float input) {
        return input * input * 8.0f;
    }

    /**
     * 设置缓动的类型和算法。
     *
     * @param type 具体类型。
     * @param num  算法参数。
     */
    public void setEasing(int type, float num) {
        easingType = type;
        easingFactor = num;
    }


    /**
     * 查询事件是否完成。
     *
     * @return true if the event is finished, false else.
     */
    public boolean isFinished() {
        if (!started) update();
        return (started && ended);
    }


}
