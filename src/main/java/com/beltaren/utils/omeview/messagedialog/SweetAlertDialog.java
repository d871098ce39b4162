/*
 * Keeps every setting in fields and copies them all onto the views in refresh. Each setter calls
 * refresh and returns the dialog, so setters can be chained and work both before and after the
 * views exist. onCreate inflates the layout, finds the views, gives the wheel to ProgressHelper
 * and runs refresh once to apply what was set before show(). Button taps go to onClick, which
 * picks the confirm or cancel listener.
 */
package com.beltaren.utils.omeview.messagedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.beltaren.drong.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * The app's alert dialog: a title, a content text, a progress wheel or a success mark, and
 * confirm and cancel buttons. Settings made before show() are applied when the dialog is created.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    public static final int NORMAL_TYPE = 0;
    public static final int SUCCESS_TYPE = 2;
    /**
     * refresh compares the type only against SUCCESS_TYPE and PROGRESS_TYPE, so any other value
     * hides both the wheel and the mark.
     */
    public static final int PROGRESS_TYPE = 5;

    private final ProgressHelper progressHelper;
    private int alertType = NORMAL_TYPE;
    private String titleText;
    private String contentText;
    private String confirmText;
    private String cancelText;
    private boolean showTitle = true;
    private boolean showContent = true;
    /**
     * The button row starts hidden even though each button's own flag starts true. A button shows
     * only when both the row flag and its own flag are true, so there are no buttons until
     * showButtons(true).
     */
    private boolean showButtons = false;
    private boolean showConfirm = true;
    private boolean showCancel = true;
    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    private View progressWheel;
    private View successMark;
    private TextView titleView;
    private TextView contentView;
    private View buttons;
    private TextView confirmButton;
    private TextView cancelButton;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context) {
        super(context);
        progressHelper = new ProgressHelper(context);
        // The button labels default to the app's OK and cancel strings until setConfirmText or
        // setCancelText replaces them.
        confirmText = context.getString(R.string.dialog_ok);
        cancelText = context.getString(R.string.dialog_cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sweet_alert_dialog);
        progressWheel = findViewById(R.id.progress_wheel);
        successMark = findViewById(R.id.success_mark);
        titleView = (TextView) findViewById(R.id.title_text);
        contentView = (TextView) findViewById(R.id.content_text);
        buttons = findViewById(R.id.buttons);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        cancelButton = (TextView) findViewById(R.id.cancel_button);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The helper is created in the constructor but gets the wheel only here, once the layout
        // exists.
        progressHelper.setProgressWheel((ProgressWheel) progressWheel);
        // This applies the settings made between construction and show().
        refresh();
    }

    /**
     * Shows the current settings; before the dialog is created there is nothing to show yet.
     */
    private SweetAlertDialog refresh() {
        // One null check covers every view because onCreate assigns them all together.
        if (titleView != null) {
            progressWheel.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
            successMark.setVisibility(alertType == SUCCESS_TYPE ? View.VISIBLE : View.GONE);
            titleView.setText(titleText);
            titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            contentView.setText(contentText);
            contentView.setVisibility(showContent ? View.VISIBLE : View.GONE);
            confirmButton.setText(confirmText);
            cancelButton.setText(cancelText);
            buttons.setVisibility(showButtons ? View.VISIBLE : View.GONE);
            confirmButton.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
            cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        }
        // Returning this lets each setter end with "return refresh()" and still chain.
        return this;
    }

    /**
     * PROGRESS_TYPE shows the spinning wheel, SUCCESS_TYPE the success mark, NORMAL_TYPE neither.
     */
    public SweetAlertDialog changeAlertType(int alertType) {
        this.alertType = alertType;
        return refresh();
    }

    public SweetAlertDialog showTitleText(boolean show) {
        showTitle = show;
        return refresh();
    }

    public SweetAlertDialog setTitleText(String text) {
        titleText = text;
        return refresh();
    }

    public SweetAlertDialog showContentText(boolean show) {
        showContent = show;
        return refresh();
    }

    public SweetAlertDialog setContentText(String text) {
        contentText = text;
        return refresh();
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmText = text;
        return refresh();
    }

    public SweetAlertDialog setCancelText(String text) {
        cancelText = text;
        return refresh();
    }

    public SweetAlertDialog showButtons(boolean show) {
        showButtons = show;
        return refresh();
    }

    public SweetAlertDialog showConfirmButton(boolean show) {
        showConfirm = show;
        return refresh();
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        showCancel = show;
        return refresh();
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        // Listeners are read only at click time and touch no view, so no refresh is needed.
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    /**
     * A button with no listener dismisses the dialog.
     */
    @Override
    public void onClick(View view) {
        // Any view other than the confirm button takes the cancel listener. Only the two buttons
        // have this class as their listener.
        OnSweetClickListener listener = view == confirmButton ? confirmClickListener : cancelClickListener;
        if (listener != null) {
            // A listener replaces the dismiss: it receives the dialog and must dismiss it itself
            // if the dialog should close.
            listener.onClick(this);
        } else {
            dismiss();
        }
    }
}
