package unnamed;

/**
 * A gift as the chat's gift panel shows and sends it. price is kept as text.
 */
public class GiftInfo {
    public String id;
    public String name;
    public String price;
    public String image;
    public String svgaUrl;
    /** How many are sent, as text; set by the gift panel. */
    public String count;
    /** "1" when the gift is asked for (求赏), "0" when it is given. */
    public String wishFlag;
}
