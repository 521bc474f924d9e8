package com.ralteno.ddc.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app under Robolectric (AppSession). Give a script file as the first
 * argument, or type commands at the prompt.
 */
public class AppRunner {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("script", args[0]);
        }
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
