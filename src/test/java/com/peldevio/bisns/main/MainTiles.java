package com.peldevio.bisns.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevio.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The main screen's tile grids (Home and Tools tabs), read and tapped as a user does. */
public final class MainTiles {

    private MainTiles() {
    }

    /** The main screen as the app starts it, showing the given tab (0 Home, 2 Tools). */
    public static MainActivity open(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.binding.viewPager.setCurrentItem(tab);
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The tiles of a grid, laid out as on a phone screen. */
    private static List<View> tiles(MainActivity main, int gridId) {
        RecyclerView grid = main.findViewById(gridId);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        List<View> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            tiles.add(grid.getChildAt(i));
        }
        return tiles;
    }

    private static String label(View tile) {
        return ((TextView) tile.findViewById(R.id.item_name)).getText().toString();
    }

    /** The labels the grid shows, in order. */
    public static List<String> labels(MainActivity main, int gridId) {
        List<String> labels = new ArrayList<>();
        for (View tile : tiles(main, gridId)) {
            labels.add(label(tile));
        }
        return labels;
    }

    /** Taps the tile showing the label and returns the screen it starts (null if none). */
    public static Intent tap(MainActivity main, int gridId, String label) {
        for (View tile : tiles(main, gridId)) {
            if (label.equals(label(tile))) {
                tile.performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile \"" + label + "\" in " + labels(main, gridId));
    }
}
