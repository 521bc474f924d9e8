package com.ralteno.ddc.run;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * One interactive run of the app, started by AppRunner (not a test: surefire runs only *Test
 * classes). Commands come from the file in the system property "script", else from standard input.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {

    static final String HELP = "commands: type ID TEXT | click ID [N] | server FROM TEXT | dump | shot FILE.png | back | wait MS | help | quit";

    /** The system conversations that the app names; any other sender is a user (or the service id) in a private chat. */
    static final java.util.List<String> SYSTEM_IDS = java.util.Arrays.asList("系统通知", "谁看过我", "同城日记", "好友通知", "im_match_id");

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        boolean prompt = script == null || script.isEmpty();
        BufferedReader in = new BufferedReader(prompt ? new InputStreamReader(System.in) : new FileReader(script));
        AppDriver driver = new AppDriver();
        applyStartSettings(driver);
        try {
            driver.launch();
            driver.settle(300);
            System.out.println("backend stand-in on port " + driver.backend.getPort() + "; " + HELP);
            System.out.print(driver.dump());
            while (true) {
                if (prompt) {
                    System.out.print("> ");
                    System.out.flush();
                }
                String line = in.readLine();
                if (line == null) {
                    break;
                }
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (!prompt) {
                    System.out.println("> " + line);
                }
                String[] words = line.split("\\s+", 3);
                try {
                    switch (words[0]) {
                        case "type":
                            driver.type(words[1], words.length > 2 ? words[2] : "");
                            break;
                        case "click":
                            if (words.length > 2) {
                                driver.click(words[1], Integer.parseInt(words[2].trim()));
                            } else {
                                driver.click(words[1]);
                            }
                            System.out.println("on top: " + driver.describeTop());
                            break;
                        case "server":
                            // the IM server delivers a text from FROM to the logged-in user; the system ids that the
                            // app names (CustomConversationListFragment, UserActionManager) come as SYSTEM conversations
                            if (unnamed.UserManager.getCurrentLoginInfo() == null || words.length < 3) {
                                System.out.println("error: log in first, and give FROM and TEXT");
                                break;
                            }
                            io.rong.imlib.RongIMClient.getInstance().insertFromServer(SYSTEM_IDS.contains(words[1])
                                            ? Conversation.ConversationType.SYSTEM : Conversation.ConversationType.PRIVATE,
                                    words[1], unnamed.UserManager.getCurrentLoginInfo().getAppUser().getId(),
                                    TextMessage.obtain(words[2]));
                            driver.settle(200);
                            break;
                        case "dump":
                            // a look takes a moment too: answers that came meanwhile show, lists lay out
                            driver.settle(200);
                            System.out.print(driver.dump());
                            break;
                        case "shot":
                            driver.screenshot(words[1]);
                            System.out.println("saved " + words[1]);
                            break;
                        case "back":
                            driver.back();
                            System.out.println("on top: " + driver.describeTop());
                            break;
                        case "wait":
                            driver.settle(Long.parseLong(words[1]));
                            break;
                        case "quit":
                            return;
                        default:
                            System.out.println(HELP);
                    }
                } catch (RuntimeException e) {
                    System.out.println("error: " + e);
                }
            }
        } finally {
            driver.close();
        }
    }

    /**
     * The start settings (system properties, see README): ddc.registrationFee=true makes new users
     * pay the fee before they get in; ddc.tokenLifetime=MS makes tokens expire MS after login;
     * ddc.latestVersion=CODE makes the version check answer CODE, with the APK of ddc.latestApk
     * (default: the app's resources APK that the build made) served for its download.
     */
    static void applyStartSettings(AppDriver driver) throws java.io.IOException {
        if (Boolean.getBoolean("ddc.registrationFee")) {
            driver.backend.setRegistrationFee(true);
        }
        String lifetime = System.getProperty("ddc.tokenLifetime");
        if (lifetime != null) {
            driver.backend.setTokenLifetimeMillis(Long.parseLong(lifetime));
        }
        String version = System.getProperty("ddc.latestVersion");
        if (version != null) {
            java.io.File apk = new java.io.File(System.getProperty("ddc.latestApk", "target/resources.apk"));
            String path = "/apk/ddc-" + version + ".apk";
            driver.backend.putFile(path, java.nio.file.Files.readAllBytes(apk.toPath()));
            driver.backend.setLatestVersion(Integer.parseInt(version), "http://api.example" + path,
                    System.getProperty("ddc.latestNotes", "新版本 " + version));
        }
    }
}
