/*
 * Starts the launcher activity against the backend, waits for its startup work, and prints its
 * view tree to standard output. dump() walks the decor view depth first, writing one indented line
 * per shown view with its class, resource id name, text for text views, and a mark when it has no
 * visible area on screen.
 */
package com.fensazo.wsjtds;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command: the launcher activity with the backend stand-in, its screen printed.
 * Not matched by Surefire's default includes:  mvn -q test -Dtest=RunApp
 */
public class RunApp extends AppTest {
    @Test
    public void run() {
        com.fensazo.wsjtds.zt.MainActiviy a = Robolectric.buildActivity(com.fensazo.wsjtds.zt.MainActiviy.class).setup().get();
        settle();
        StringBuilder sb = new StringBuilder("=== screen of " + a.getClass().getName() + " ===\n");
        dump(a.getWindow().getDecorView(), 0, sb);
        System.out.print(sb);
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!v.isShown()) return;
        Rect r = new Rect();
        boolean onScreen = v.getGlobalVisibleRect(r);
        String id = "";
        if (v.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that are not in the resources, such as generated
            // ones; those views are printed without an id.
            try { id = "#" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        }
        StringBuilder line = new StringBuilder();
        // Two spaces per depth level make each line's indent show its nesting.
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(v.getClass().getSimpleName()).append(id);
        if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
        // getGlobalVisibleRect is false when no part of the view lies on screen.
        if (!onScreen) line.append(" (off-screen)");
        sb.append(line).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
