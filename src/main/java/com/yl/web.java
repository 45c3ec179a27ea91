/*
 * Shows the page at the intent's wvUrl extra in a WebView that fills the activity, titled with the
 * wvTitle extra.
 */
package com.yl;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class web extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("wvTitle"));
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("wvUrl"));
	}
}
