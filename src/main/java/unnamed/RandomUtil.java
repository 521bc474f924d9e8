/*
 * One shared Random; randomInt(-5) and randomInt(5) both return 0 to 4.
 */
package unnamed;

import java.util.Random;

public class RandomUtil {


    public static final Random random = new Random();

    /**
     * @return [0, |bounds|)
     */
    public static final int randomInt(int bounds) {
        return random.nextInt(Math.abs(bounds));
    }
}
