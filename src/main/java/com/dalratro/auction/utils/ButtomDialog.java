/*
 * Dialog whose whole content is assembled in code by Builder.create: a vertical LinearLayout on a
 * light grey background, holding white, centred TextView rows. Builder collects the title, the
 * menu entries as two parallel lists, the cancel text and listener, and two window options. create
 * reads them once, so changing the Builder afterwards does not affect a dialog already built. The
 * window is stretched to full width at the bottom of the screen with its decor padding removed.
 */
package com.dalratro.auction.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet at the bottom of the screen: an optional title, one row per menu and a cancel row,
 * built in code by ButtomDialog.Builder. Menu rows only run their listener; the listener closes
 * the dialog itself.
 */
public class ButtomDialog extends Dialog {

    /**
     * Private, so instances can only come from Builder.create.
     */
    private ButtomDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        private String title;
        /**
         * menuTexts and menuListeners are parallel lists: index i of each belongs to the same row.
         * addMenu is their only writer, so their sizes always match.
         */
        private List<String> menuTexts = new ArrayList<>();
        private List<View.OnClickListener> menuListeners = new ArrayList<>();
        /**
         * Passed to setCancelable. When false, neither the back key nor a touch outside closes the
         * dialog.
         */
        private boolean canCancel = true;
        /**
         * When false, create clears FLAG_DIM_BEHIND so the screen behind the sheet is not
         * darkened.
         */
        private boolean shadow = true;
        private String cancelText = "取消";
        /**
         * When set, it replaces the default handler that cancels the dialog, so this listener must
         * close the dialog itself.
         */
        private View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addMenu(String text, View.OnClickListener listener) {
            menuTexts.add(text);
            menuListeners.add(listener);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
            return this;
        }

        public Builder setShadow(boolean shadow) {
            this.shadow = shadow;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public ButtomDialog create() {
            final ButtomDialog dialog = new ButtomDialog(context);
            // Must come before setContentView, because a window feature cannot be requested once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // This grey shows through the 8dp gap above the cancel row.
            root.setBackgroundColor(0xFFEEEEEE);

            if (title != null) {
                root.addView(row(title, 14, Color.GRAY));
            }
            for (int i = 0; i < menuTexts.size(); i++) {
                // A divider goes only between rows. A title with two menus gives title, line,
                // menu, line, menu; with no title, the first menu has no line above it.
                if (root.getChildCount() > 0) {
                    root.addView(line());
                }
                TextView tv_menu = row(menuTexts.get(i), 17, Color.BLACK);
                tv_menu.setOnClickListener(menuListeners.get(i));
                root.addView(tv_menu);
            }

            // The cancel row is always added, even when there are no menus.
            TextView tv_cancel = row(cancelText, 17, Color.BLACK);
            if (cancelListener != null) {
                tv_cancel.setOnClickListener(cancelListener);
            } else {
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = dp(8);
            root.addView(tv_cancel, params);

            dialog.setContentView(root);
            dialog.setCancelable(canCancel);

            Window window = dialog.getWindow();
            // A transparent background plus zero decor padding lets the sheet reach the screen
            // edges and show only the root's colours.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (!shadow) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return dialog;
        }

        private TextView row(String text, int textSizeSp, int textColor) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            textView.setTextColor(textColor);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(Color.WHITE);
            textView.setPadding(0, dp(14), 0, dp(14));
            return textView;
        }

        private View line() {
            View line = new View(context);
            line.setBackgroundColor(0xFFDDDDDD);
            // The height is 1 pixel, not 1dp, so the divider stays a hairline at any density.
            line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return line;
        }

        private int dp(int value) {
            // Converts dp to pixels, rounding to nearest. At density 2.75, 14dp gives 38.5 + 0.5 =
            // 39, and 8dp gives 22 + 0.5, which truncates to 22.
            return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
