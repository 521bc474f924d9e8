package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The profile labels offered by the label pickers: one list for men, one for women, and the
 * background colour of each position ("#RRGGBB"). All three have 15 entries, the number the
 * pickers show.
 */
public class LabelRepository {

    public static final List<String> MALE_LABELS = Arrays.asList(
            "阳光开朗", "成熟稳重", "幽默风趣", "运动达人", "温柔体贴",
            "事业型", "居家好男人", "旅行爱好者", "美食家", "文艺青年",
            "游戏玩家", "健身狂人", "有责任心", "浪漫主义", "宅男");

    public static final List<String> FEMALE_LABELS = Arrays.asList(
            "温柔可爱", "知性优雅", "活泼开朗", "小清新", "御姐范",
            "吃货", "文艺女青年", "旅行达人", "宅女", "独立自主",
            "爱运动", "萌妹子", "贤惠顾家", "追剧达人", "善解人意");

    public static final List<String> LABEL_COLORS = Arrays.asList(
            "#FF8A80", "#FFB74D", "#81C784", "#64B5F6", "#BA68C8",
            "#F06292", "#4DB6AC", "#FFD54F", "#9575CD", "#4FC3F7",
            "#AED581", "#FF8A65", "#7986CB", "#E57373", "#4DD0E1");

    public static final LabelRepository INSTANCE = new LabelRepository();

    public static LabelRepository getInstance() {
        return INSTANCE;
    }

    public List<String> getMaleLabels() {
        return MALE_LABELS;
    }

    public List<String> getFemaleLabels() {
        return FEMALE_LABELS;
    }

    public List<String> getLabelColors() {
        return LABEL_COLORS;
    }
}
