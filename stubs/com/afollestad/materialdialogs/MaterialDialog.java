// Stand-in for material-dialogs 0.9: what emptyActivity calls, on AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class MaterialDialog extends AlertDialog {
	View customView;

	MaterialDialog(Context context) {
		super(context);
	}

	public View getCustomView() {
		return customView;
	}

	public interface SingleButtonCallback {
		void onClick(MaterialDialog dialog, DialogAction which);
	}

	public static class Builder {
		final MaterialDialog dialog;
		int positiveColor, negativeColor;
		SingleButtonCallback onPositive, onNegative;

		public Builder(Context context) {
			dialog = new MaterialDialog(context);
		}

		public Builder customView(int layoutRes, boolean wrapInScrollView) {
			// wrapInScrollView is ignored here. In material-dialogs, true wraps the custom view in
			// a ScrollView.
			dialog.setView(dialog.customView = View.inflate(dialog.getContext(), layoutRes, null));
			return this;
		}

		public Builder title(CharSequence title) { dialog.setTitle(title); return this; }
		public Builder canceledOnTouchOutside(boolean cancel) { dialog.setCanceledOnTouchOutside(cancel); return this; }
		/**
		 * Clicking with no onPositive callback set throws here, while material-dialogs skips a
		 * null callback.
		 */
		public Builder positiveText(CharSequence text) { dialog.setButton(BUTTON_POSITIVE, text, (d, w) -> onPositive.onClick(dialog, DialogAction.POSITIVE)); return this; }
		public Builder negativeText(CharSequence text) { dialog.setButton(BUTTON_NEGATIVE, text, (d, w) -> onNegative.onClick(dialog, DialogAction.NEGATIVE)); return this; }
		public Builder positiveColor(int color) { positiveColor = color; return this; }
		public Builder negativeColor(int color) { negativeColor = color; return this; }
		public Builder onPositive(SingleButtonCallback callback) { onPositive = callback; return this; }
		public Builder onNegative(SingleButtonCallback callback) { onNegative = callback; return this; }

		public MaterialDialog show() {
			dialog.show();
			dialog.getButton(BUTTON_POSITIVE).setTextColor(positiveColor);
			dialog.getButton(BUTTON_NEGATIVE).setTextColor(negativeColor);
			return dialog;
		}
	}
}
