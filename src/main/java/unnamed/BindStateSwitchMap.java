/*
 * Maps each ConnectionManager.ConnectionState ordinal to a small case number: unbind 1, binding 2,
 * binded 3. Switch code can then branch on the array value. Any state not listed keeps the default
 * 0.
 */
package unnamed;

public class BindStateSwitchMap {
    public static final int[] $SwitchMap$unnamed$BindInfo$BindState = new int[ConnectionManager.ConnectionState.values().length];

    static {
        // Each assignment is guarded on its own, so a NoSuchFieldError for one constant leaves
        // only that entry at 0.
        try {
            $SwitchMap$unnamed$BindInfo$BindState[ConnectionManager.ConnectionState.unbind.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BindInfo$BindState[ConnectionManager.ConnectionState.binding.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$BindInfo$BindState[ConnectionManager.ConnectionState.binded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
