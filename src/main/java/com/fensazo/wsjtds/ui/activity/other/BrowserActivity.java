package com.fensazo.wsjtds.ui.activity.other;

import com.fensazo.wsjtds.zt.ExplainActivity;

/**
 * A page with a title and a url, as ExplainActivity shows it.
 */
public class BrowserActivity extends ExplainActivity {
}
