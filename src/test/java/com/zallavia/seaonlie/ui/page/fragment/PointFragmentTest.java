/*
 * Checks that the point editor in My collection renames, on each use, the point it was opened for.
 * Two points are saved locally, and the fragment's collectPoint opens the edit dialog for one of
 * them. Confirming the dialog writes the new name. Reading the local list back shows whether each
 * edit reached its own row.
 */
package com.zallavia.seaonlie.ui.page.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;


import com.caldalor.maplayer.Layer.bean.CollectEntry;
import com.zallavia.seaonlie.R;
import com.zallavia.seaonlie.Screen;
import com.zallavia.seaonlie.doamin.CollectRequest;
import com.zallavia.seaonlie.ui.page.activity.MyCollectionActivity;
import com.zallavia.seaonlie.util.LocalSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PointFragmentTest {

    /**
     * Set by the test and closed after it; stays null if the test fails before opening a screen.
     */
    private Screen screen;

    @After
    public void close() {
        if (screen != null) {
            screen.close();
        }
    }

    /** The edit dialog is built once: each edit must still rename the point it was opened for. */
    @Test
    public void eachEditRenamesThePointItWasOpenedFor() {
        new LocalSource().saveUser("{\"id\":\"point-edit-user\"}");
        CollectRequest request = new CollectRequest();
        for (String name : new String[]{"A", "B"}) {
            CollectEntry point = new CollectEntry();
            point.setName(name);
            point.setGeom("POINT(121.5 31.2)");
            point.setPointType(1);
            request.addCollectPointByLocal(point);
        }
        screen = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MyCollectionActivity.class));
        PointFragment points = Screen.fragment(screen.front(), PointFragment.class);
        // The list order is taken as save order, so index 0 is A and index 1 is B, matching the
        // expected A2, B2.
        List<CollectEntry> saved = request.getCollectPointByLocalListZX(0);
        rename(points, saved.get(0), "A2");
        rename(points, saved.get(1), "B2");

        List<String> names = new ArrayList<>();
        for (CollectEntry point : request.getCollectPointByLocalListZX(0)) {
            names.add(point.getName());
        }
        assertEquals(List.of("A2", "B2"), names);
    }

    private void rename(PointFragment points, CollectEntry entry, String name) {
        // Opens the edit dialog for this entry; the text and the confirm below go to that dialog.
        points.collectPoint(entry);
        ((EditText) screen.dialog().findViewById(R.id.mSearchEdit)).setText(name);
        screen.dialog().findViewById(R.id.mButton_sure).performClick();
        screen.follow();
    }
}
