package unnamed;

import com.uber.autodispose.OutsideScopeException;

/**
 * Exception being thrown when lifecycle didn't start
 */
public class LifecycleNotStartedException extends OutsideScopeException {

    /**
     * Used when no detail message is supplied.
     */
    public LifecycleNotStartedException(){
        this("Lifecycle hasn't started!");
    }

    public LifecycleNotStartedException(String error){
        super(error);
    }
}
