/*
 * Runs the whole start-up path once under Robolectric with native graphics and prints each stage
 * to standard output: the application class, the screen the launcher hands on to, and what
 * MainActivity shows after translating. Each stage feeds the next, since the launcher's started
 * intent opens MainActivity and its drawn window becomes the saved image.
 */
package calvora.tajiktoenglishtranslator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.window.SplashScreenView;

import androidx.startup.InitializationProvider;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.callbacks.SplashExitListener;
import translationserver.TranslationServer;

/**
 * The README's start command (not part of the test run): starts the stand-in translation server, creates
 * the app from its manifest, starts the launcher, lets it hand on to MainActivity, translates the text
 * given by -Dtext, prints what MainActivity shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TranslationServer server = TranslationServer.start(0);
        System.setProperty("translator.services", "http://127.0.0.1:" + server.port());
        // Setting up the androidx startup provider under the app's authority runs its
        // initializers, as a real launch would.
        Robolectric.setupContentProvider(InitializationProvider.class, "calvora.tajiktoenglishtranslator.androidx-startup");
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // The platform's splash screen calls its exit listener; under Robolectric the start does.
        new SplashExitListener(first).onSplashScreenExit(new SplashScreenView.Builder(first).build());
        // Advancing the main looper's clock by six seconds runs work posted with delays after the
        // splash, including the hand-on to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(first).getNextStartedActivity();
        System.out.println("FirstActivity started " + next.getComponent().getShortClassName());
        // MainActivity is built with the launcher's own intent, so it gets whatever extras
        // FirstActivity set.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // -Dtext overrides the default phrase.
        main.editInput.setText(System.getProperty("text", "салом ҷаҳон"));
        main.findViewById(R.id.translate_button).performClick();
        // Polls up to 100 times 100 ms, ten seconds in all, for the output to fill.
        for (int i = 0; i < 100 && main.tvOutput.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("MainActivity shows: title=\"" + main.getSupportActionBar().getTitle()
                + "\" input=\"" + main.editInput.getText() + "\" output=\"" + main.tvOutput.getText() + "\"");
        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode is what makes the
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
        server.stop();
    }
}
