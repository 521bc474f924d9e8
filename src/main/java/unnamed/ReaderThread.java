/*
 * Runs the holder's reader on a named thread; any exception from reading is reported to the holder
 * as error 9 instead of ending the thread uncaught.
 */
package unnamed;

public class ReaderThread extends Thread {

    public final ReaderHolder holder;

    public ReaderThread(ReaderHolder holder, String threadName) {
        super(threadName);
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            Reader reader = ReaderHolder.getReader(this.holder);
            reader.read();
        } catch (Exception e) {
            this.holder.reportError(9, e);
        }
    }
}
