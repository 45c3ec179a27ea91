/*
 * Robolectric tests of emptyActivity's first-launch consent flow. launch() builds the activity,
 * and each test works its dialog field, either a button or the privacy link span. The test then
 * checks the "sd" flag in the "qd" preferences and which activity was started next. Agreeing hands
 * off to PandoraEntry, refusing must exit the process, and the link opens web on the bundled asset
 * page.
 */
package com.yl;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belmeto.andriod.R;
import io.dcloud.PandoraEntry;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class emptyActivityTest {
	static final String URL = "file:///android_asset/www/xy.html";

	/**
	 * setup() runs create, start and resume, so the activity has already chosen between showing
	 * the dialog and handing off.
	 */
	emptyActivity launch() {
		return Robolectric.buildActivity(emptyActivity.class).setup().get();
	}

	/**
	 * Takes the first ClickableSpan in the dialog's custom text, checks that it covers the policy
	 * label, and returns it. Fails with an index error if there is no span.
	 */
	ClickableSpan link(MaterialDialog dialog) {
		Spanned text = (Spanned) ((TextView) dialog.getCustomView().findViewById(R.id.custom_text_view)).getText();
		ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
		assertEquals("《用户隐私政策》", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
		return span;
	}

	void assertHandedOff(emptyActivity activity) {
		// getNextStartedActivity removes the intent it returns, so a second call would see a later
		// one.
		assertEquals(PandoraEntry.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void firstLaunchShowsAgreementDialog() {
		MaterialDialog dialog = launch().dialog;
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
		link(dialog);
		assertEquals("同意", dialog.getButton(BUTTON_POSITIVE).getText());
		assertEquals("拒绝", dialog.getButton(BUTTON_NEGATIVE).getText());
	}

	@Test
	public void agreeStoresConsentAndHandsOff() {
		emptyActivity activity = launch();
		activity.dialog.getButton(BUTTON_POSITIVE).performClick();
		// Runs the tasks queued by the click, so the preference write, start and finish happen
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSharedPreferences("qd", 0).getBoolean("sd", false));
		assertHandedOff(activity);
	}

	@Test
	public void refuseExitsWithoutStoring() {
		emptyActivity activity = launch();
		activity.dialog.getButton(BUTTON_NEGATIVE).performClick();
		SecurityManager old = System.getSecurityManager();
		// Refusing calls System.exit. This manager turns that call into a SecurityException
		// carrying the status, so the test survives and can assert 0. The empty checkPermission
		// lets every other check pass.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {}
			public void checkExit(int status) { throw new SecurityException("" + status); }
		});
		try {
			assertEquals("0", assertThrows(SecurityException.class, shadowOf(Looper.getMainLooper())::idle).getMessage());
		} finally {
			// Restored in finally so a failed assertion doesn't leave exits blocked for later
			// tests.
			System.setSecurityManager(old);
		}
		// contains rather than getBoolean, so even a stored false fails the test.
		assertFalse(activity.getSharedPreferences("qd", 0).contains("sd"));
	}

	@Test
	public void launchAfterConsentSkipsDialog() {
		// commit() writes synchronously, so onCreate already sees the consent.
		RuntimeEnvironment.getApplication().getSharedPreferences("qd", 0).edit().putBoolean("sd", true).commit();
		emptyActivity activity = launch();
		assertNull(activity.dialog);
		assertHandedOff(activity);
	}

	Intent openPrivacyLink() {
		emptyActivity activity = launch();
		// A null view is passed, so the link's handler must not use its View argument.
		link(activity.dialog).onClick(null);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void privacyLinkOpensWeb() {
		Intent intent = openPrivacyLink();
		assertEquals(web.class.getName(), intent.getComponent().getClassName());
		assertEquals(URL, intent.getStringExtra("wvUrl"));
		assertEquals("用户隐私政策", intent.getStringExtra("wvTitle"));
	}

	@Test
	public void privacyPageShowsAsset() throws Exception {
		// Starts web from the intent the link produced, checking the extras end to end.
		web page = Robolectric.buildActivity(web.class, openPrivacyLink()).setup().get();
		assertEquals("用户隐私政策", page.getTitle());
		ViewGroup content = page.findViewById(android.R.id.content);
		// web's WebView is the only child of the content frame because web passes it straight to
		// setContentView.
		assertEquals(URL, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
		// open throws if the asset is missing, which fails the test.
		page.getAssets().open("www/xy.html").close();
	}
}
