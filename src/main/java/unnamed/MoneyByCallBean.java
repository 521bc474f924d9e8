package unnamed;

/**
 * What a finished call cost: the amount charged and the minutes billed.
 */
public class MoneyByCallBean {
    public String money;
    public int minutes;

    public String getMoney() {
        return money;
    }

    public int getMinutes() {
        return minutes;
    }
}
