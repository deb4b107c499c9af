package com.fensazo.wsjtds;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not matched by Surefire's default includes, so a plain `mvn test` skips it.
 * Launch the app and print what is on screen:  mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() {
        com.fensazo.wsjtds.zt.MainActiviy a = Robolectric.buildActivity(com.fensazo.wsjtds.zt.MainActiviy.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder sb = new StringBuilder("=== screen of " + a.getClass().getName() + " ===\n");
        dump(a.getWindow().getDecorView(), 0, sb);
        System.out.print(sb);
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        if (!v.isShown()) return;
        Rect r = new Rect();
        boolean onScreen = v.getGlobalVisibleRect(r);
        String id = "";
        if (v.getId() != View.NO_ID) {
            try { id = "#" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(v.getClass().getSimpleName()).append(id);
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        if (!onScreen) line.append(" (off-screen)");
        sb.append(line).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
