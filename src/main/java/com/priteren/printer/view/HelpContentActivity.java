/*
 * Shows bundled HTML help pages in a WebView under a custom toolbar. onCreate inflates the layout,
 * then initView finds the toolbar, title and WebView, configures the toolbar through setupToolbar
 * and loads the main help page. Each options menu item loads a different asset page into the same
 * WebView, while the toolbar's up arrow and the hardware back key both go to onBackPressed.
 */
package com.priteren.printer.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.priteren.printer.R;

public class HelpContentActivity extends AppCompatActivity {
    public WebView webView;
    public Toolbar toolbar;
    public TextView titleView;

    /**
     * Clears the toolbar's own title before installing it as the action bar, so the text shows
     * only once: in titleView when one is given, otherwise as the action bar title. If no action
     * bar results, nothing else is configured.
     */
    public void setupToolbar(Toolbar toolbar, String title, boolean showBackArrow, TextView titleView) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (showBackArrow) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_backicon_white_pressed);
        }
        if (titleView != null) {
            titleView.setText(title);
        } else {
            actionBar.setTitle(title);
        }
        actionBar.setElevation(0.0F);
    }

    public void initView() {
        this.toolbar = findViewById(R.id.toolbar);
        this.titleView = findViewById(R.id.tv_title);
        // setupToolbar needs the toolbar to be found first; webView is assigned here and must
        // exist before any menu item calls loadUrl on it.
        setupToolbar(this.toolbar, "帮助", true, this.titleView);
        this.webView = findViewById(R.id.webView);
        this.webView.loadUrl("file:///android_asset/help.html");
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_help_content);
        initView();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed without opening anything, back goes to onBackPressed, and every
        // other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // android.R.id.home is the up arrow that setupToolbar enables; the help items after it
        // each load another page from the app's assets.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.action_help) {
            this.webView.loadUrl("file:///android_asset/help.html");
            return true;
        } else if (itemId == R.id.action_help1) {
            this.webView.loadUrl("file:///android_asset/help_autoconn.html");
            return true;
        } else if (itemId == R.id.action_help2) {
            this.webView.loadUrl("file:///android_asset/help_connect.html");
            return true;
        } else if (itemId == R.id.action_help3) {
            this.webView.loadUrl("file:///android_asset/help_disconn.html");
            return true;
        } else if (itemId == R.id.action_help4) {
            this.webView.loadUrl("file:///android_asset/help_print.html");
            return true;
        } else if (itemId == R.id.action_help5) {
            this.webView.loadUrl("file:///android_asset/help_reconn.html");
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
