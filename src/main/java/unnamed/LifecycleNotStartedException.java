package unnamed;

/**
 * Exception being thrown when lifecycle didn't start
 */
public class LifecycleNotStartedException extends BaseException {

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
