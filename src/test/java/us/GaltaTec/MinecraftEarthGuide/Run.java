/*
 * An interactive driver for Out, run as a JUnit test, that feeds one command a line from standard
 * input to a live Robolectric activity. After each command that acts, it idles the main looper and
 * prints the step, caption, picture name, any open dialog, every started activity's data and
 * whether the activity is finishing. Refused or unknown commands print a hint and skip both the
 * idle and the print.
 */
package us.GaltaTec.MinecraftEarthGuide;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches Out as a launcher would, with Robolectric as its host, and reads one command
 * a line from standard input: tap (the picture), yes / no (the open dialog's buttons), back.
 */
@RunWith(RobolectricTestRunner.class)
public class Run {
    @Test
    public void run() throws IOException {
        Out out = Robolectric.buildActivity(Out.class).setup().get();
        // Sends log output, including the ad classes' "shown" messages, to the console as it
        // happens.
        ShadowLog.stream = System.out;
        print(out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Ends at end of input. With no standard input, it prints the first state and returns.
        for (String line; (line = in.readLine()) != null; ) {
            AlertDialog dialog = openDialog();
            boolean open = dialog != null;
            String command = line.trim();
            // As on a device, the open dialog takes the taps and the back key.
            if (open && (command.equals("tap") || command.equals("back"))) {
                System.out.println("the dialog is open: yes or no");
                continue;
            }
            switch (command) {
                case "tap": out.image.performClick(); break;
                case "back":
                    // Both down and up are sent because Activity handles the back key on key-up,
                    // after the matching key-down.
                    out.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    out.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "yes":
                case "no":
                    if (open) {
                        dialog.getButton(command.equals("yes") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                        break;
                    }
                    System.out.println("no dialog is open");
                    continue;
                default:
                    System.out.println("commands: tap, yes, no, back");
                    continue;
            }
            // Runs work posted to the main looper, such as ads becoming ready, before the state is
            // printed.
            shadowOf(Looper.getMainLooper()).idle();
            print(out);
        }
    }

    private static AlertDialog openDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void print(Out out) {
        int drawable = shadowOf(out.image.getDrawable()).getCreatedFromResId();
        System.out.println("step " + out.current + ": " + out.text.getText() + " [" + out.getResources().getResourceEntryName(drawable) + "]");
        AlertDialog dialog = openDialog();
        if (dialog != null)
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " - " + shadowOf(dialog).getMessage());
        // Drains the queue of started intents, so each one is printed only once.
        for (Intent started; (started = shadowOf(out).getNextStartedActivity()) != null; )
            System.out.println("started: " + started.getData());
        System.out.println("finishing: " + out.isFinishing());
    }
}
