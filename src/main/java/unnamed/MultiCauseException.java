/*
 * Holds a detail message and a list of causes, and renders them as text instead of a stack trace.
 * getMessage flattens nested instances of this type into their leaf causes through
 * collectRootCauses. appendTo and the printStackTrace overrides write a numbered cause tree in
 * which IndentingAppendable indents each nesting level. The data source, key and resource class
 * set through setDetails or setDetailsWithClass are added to the message only when non-null.
 */
package unnamed;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.DataSource;

public final class MultiCauseException
        extends Exception {
    public static final long serialVersionUID = 1L;
    /**
     * Shared zero-length array passed to setStackTrace, so no instance carries stack frames.
     */
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];
    /**
     * Stored as passed; the one- and zero-cause constructors supply immutable lists.
     */
    public final List<Throwable> causes;
    public Key key;
    public Class<?> resourceClass;
    public DataSource dataSource;
    public String detailMessage;

    public MultiCauseException(String detailMessage) {
        this(detailMessage, Collections.emptyList());
    }

    public MultiCauseException(String detailMessage, Throwable cause) {
        this(detailMessage, Collections.singletonList(cause));
    }

    public MultiCauseException(String detailMessage, List<Throwable> causes) {
        this.detailMessage = detailMessage;
        // Together with the fillInStackTrace override, which records no frames, this leaves the
        // trace empty.
        setStackTrace(EMPTY_STACK);
        this.causes = causes;
    }

    /**
     * Writes one line such as "class java.io.IOException: boom", since Class.toString adds the
     * "class " prefix; a write failure is rethrown as a RuntimeException.
     */
    public static void appendTypeAndMessage(Throwable cause, Appendable appendable) {
        try {
            appendable.append(cause.getClass().toString()).append(": ").append(cause.getMessage()).append('\n');
        } catch (IOException e) {
            throw new RuntimeException(cause);
        }
    }

    public static void appendCauses(List<Throwable> causes, Appendable appendable) {
        try {
            appendCauseEntries(causes, appendable);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Numbers each direct cause as "Cause (1 of 3): " and so on. A nested instance of this class
     * writes its own subtree through appendTo, which wraps the appendable in another
     * IndentingAppendable, so each level sits two spaces further in. An empty list writes nothing.
     */
    public static void appendCauseEntries(List<Throwable> causes, Appendable appendable) throws IOException {
        int size = causes.size();
        int j = 0;
        int i = 0;
        while (i < size) {
            appendable.append("Cause (").append(String.valueOf(++j)).append(" of ").append(String.valueOf(size)).append("): ");
            Throwable cause = causes.get(i);
            if (cause instanceof MultiCauseException) {
                ((MultiCauseException) cause).appendTo(appendable);
            } else {
                appendTypeAndMessage(cause, appendable);
            }
            ++i;
        }
    }

    @Override
    public String getMessage() {
        // With only detailMessage "Failed" and a key set, the result is "Failed, " plus the key's
        // string form; a null detailMessage is appended as "null".
        StringBuilder stringBuilder = new StringBuilder(71);
        stringBuilder.append(this.detailMessage);
        String string = this.resourceClass != null ? ", " + this.resourceClass : "";

        stringBuilder.append(string);
        string = this.key != null ? ", " + this.key : "";

        stringBuilder.append(string);
        string = this.dataSource != null ? ", " + this.dataSource : "";

        stringBuilder.append(string);
        // Lists only flattened leaf causes, so nested wrappers of this type never appear in the
        // message.
        List<Throwable> causes = this.getRootCauses();
        if (causes.isEmpty()) {
            return stringBuilder.toString();
        }
        if (causes.size() == 1) {
            stringBuilder.append("\nThere was 1 cause:");
        } else {
            stringBuilder.append("\nThere were ");
            stringBuilder.append(causes.size());
            stringBuilder.append(" causes:");
        }
        for (Throwable t : causes) {
            stringBuilder.append('\n');
            stringBuilder.append(t.getClass().getName());
            stringBuilder.append('(');
            stringBuilder.append(t.getMessage());
            stringBuilder.append(')');
        }
        stringBuilder.append("\n call GlideException#logRootCauses(String) for more detail");
        return stringBuilder.toString();
    }

    @Override
    public void printStackTrace() {
        this.printStackTrace(System.err);
    }

    @Override
    public Throwable fillInStackTrace() {
        return this;
    }

    @Override
    public void printStackTrace(PrintStream printStream) {
        this.appendTo(printStream);
    }

    @Override
    public void printStackTrace(PrintWriter printWriter) {
        this.appendTo(printWriter);
    }

    public void setDetails(DataSource dataSource, Key key) {
        this.setDetailsWithClass(dataSource, key, null);
    }

    /**
     * Overwrites all three details on each call; setDetails passes a null class, clearing any
     * class set earlier.
     */
    public void setDetailsWithClass(DataSource dataSource, Key k, Class<?> resourceClass) {
        this.dataSource = dataSource;
        this.key = k;
        this.resourceClass = resourceClass;
    }

    public void logRootCauses2(String str) {
        List<Throwable> causes = this.getRootCauses();
        int size = causes.size();
        int i = 0;
        while (i < size) {
            String str2 = "Root cause (" + (i + 1) + " of " + size + ")";
            Throwable throwable = causes.get(i);
            ++i;
        }
    }

    public void recordException(Exception exception) {}

    public List<Throwable> getCauses() {
        return this.causes;
    }

    public List<Throwable> getRootCauses() {
        ArrayList<Throwable> arrayList = new ArrayList<Throwable>();
        this.collectRootCauses(this, arrayList);
        return arrayList;
    }

    /**
     * Depth-first in list order: for A(causes: B(causes: X, Y), Z) the result is [X, Y, Z]; an
     * instance with no causes adds nothing.
     */
    public final void collectRootCauses(Throwable cause, List<Throwable> result) {
        if (cause instanceof MultiCauseException) {
            for (Throwable t : ((MultiCauseException) cause).getCauses()) {
                this.collectRootCauses(t, result);
            }
        } else {
            result.add(cause);
        }
    }

    /**
     * Writes this exception's own line unindented, then its direct causes one level in.
     */
    public final void appendTo(Appendable appendable) {
        MultiCauseException.appendTypeAndMessage(this, appendable);
        MultiCauseException.appendCauses(this.getCauses(), new IndentingAppendable(appendable));
    }

    /** Prefixes every new line written to the delegate with two spaces. */
    public static final class IndentingAppendable
            implements Appendable {
        public final Appendable delegate;
        /**
         * Starts true so the first write is indented; afterwards it is true only when the previous
         * write ended with a newline.
         */
        public boolean atLineStart = true;

        public IndentingAppendable(Appendable appendable) {
            this.delegate = appendable;
        }

        @Override
        public Appendable append(CharSequence charSequence) throws IOException {
            charSequence = this.nullToEmpty(charSequence);
            return this.append(charSequence, 0, charSequence.length());
        }

        /**
         * Indents only at the start of a call, so a newline inside the range is not followed by
         * two spaces; the character at n2 - 1 decides whether the next call indents. An empty
         * sequence still emits a pending indent and leaves the flag false.
         */
        @Override
        public Appendable append(CharSequence charSequence, int n, int n2) throws IOException {
            charSequence = this.nullToEmpty(charSequence);
            boolean bl = false;
            if (this.atLineStart) {
                this.atLineStart = false;
                this.delegate.append("  ");
            }
            if (charSequence.length() > 0) {
                bl = charSequence.charAt(n2 - 1) == '\n';
            }
            this.atLineStart = bl;
            this.delegate.append((CharSequence) charSequence, n, n2);
            return this;
        }

        @Override
        public Appendable append(char c) throws IOException {
            boolean bl;
            boolean bl2 = this.atLineStart;
            boolean bl3 = bl = false;
            if (bl2) {
                this.atLineStart = false;
                this.delegate.append("  ");
            }
            boolean bl4 = c == '\n' ? true : bl;
            this.atLineStart = bl4;
            this.delegate.append(c);
            return this;
        }

        public final CharSequence nullToEmpty(CharSequence charSequence) {
            return charSequence == null ? "" : charSequence;
        }
    }
}
