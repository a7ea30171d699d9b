package com.melvarel.sdk;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.io.Serializable;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * The SDK's activity that shows one message full screen; the message comes in the extra
 * "Message".
 */
public class MainActivity extends SMBaseActivity {

    /**
     * A message shown full screen: its data is a text or, for a map, its markers.
     */
    static class DisplayedMessage implements Serializable {
        public String id;
        public String title;
        public Object data;
    }

    DisplayedMessage message;

    void initialize(Bundle savedInstanceState, int layoutId) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        Serializable extra = getIntent().getSerializableExtra("Message");
        if (extra instanceof DisplayedMessage) {
            message = (DisplayedMessage) extra;
            setTitle(message.title);
        }
    }

    /**
     * The close item ends the activity; other items are left to the activity.
     */
    void handleMenuItem(int id) {
        if (id == R.id.sm_menu_close) {
            finish();
        }
    }

    boolean processOptionsItem(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    boolean onCreateOptionsMenu(Menu menu, int menuRes) {
        getMenuInflater().inflate(menuRes, menu);
        return true;
    }
}
