/*
 * Fixed ladder of levels 0 to 10, each flagged dual or not. Level 10 appears twice, first non-dual
 * and then dual. LEVELS lists the constants in ladder order, and next() steps through it.
 */
package unnamed;

public class Level2 {

    public static final Level2 LEVEL_0 = new Level2(0, false);
    public static final Level2 LEVEL_1 = new Level2(1, true);

    public static final Level2 LEVEL_2 = new Level2(2, false);

    public static final Level2 LEVEL_3 = new Level2(3, true);
    public static final Level2 LEVEL_4 = new Level2(4, false);

    public static final Level2 LEVEL_5 = new Level2(5, true);

    public static final Level2 LEVEL_6 = new Level2(6, false);
    public static final Level2 LEVEL_7 = new Level2(7, true);
    public static final Level2 LEVEL_8 = new Level2(8, false);
    public static final Level2 LEVEL_9 = new Level2(9, true);
    public static final Level2 LEVEL_10_A = new Level2(10, false);
    public static final Level2 LEVEL_10_B = new Level2(10, true);
    public static final Level2[] LEVELS = {
            LEVEL_0,LEVEL_1,LEVEL_2,LEVEL_3,LEVEL_4,LEVEL_5,
            LEVEL_6,LEVEL_7,LEVEL_8,LEVEL_9,LEVEL_10_A,LEVEL_10_B
    };

    public final int index;
    public final boolean dual;

    public Level2(int index, boolean dual){
        this.index = index;
        this.dual = dual;
    }

    /**
     * 获取下一个
     */
    public Level2 next() {
        // A dual level returns itself; a non-dual one moves one slot on in LEVELS, so LEVEL_10_A
        // (index 10) reaches slot 11, which is LEVEL_10_B.
        return dual ? this : LEVELS[index + 1];
    }

    public boolean isBefore(Level2 level2) {
        // Equal indices count as before only when this is non-dual or LEVEL_9: LEVEL_10_A is
        // before LEVEL_10_B, but LEVEL_10_B is not before LEVEL_10_A.
        return index < level2.index || ((!dual || LEVEL_9 == (this)) && index == level2.index);
    }

}
