/*
 * Inflates a GridPasswordView, a NumericPasswordInputMethod keypad and a background view, then
 * registers itself as the keypad's key listener. Every key event from the keypad, down and up
 * alike, is passed on to the grid's performKeyEvent. The getters give callers the grid and the
 * background view.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jungly.gridpasswordview.GridPasswordView;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;

/**
 * 对支付密码面板的封装
 */
public class PaymentPasswordInputMethodWrapper extends FrameLayout implements View.OnKeyListener {
    private GridPasswordView mPasswordInput;
    private NumericPasswordInputMethod inputMethod;
    private View mBackgroundView;


    public PaymentPasswordInputMethodWrapper(Context context) {
        this(context, null);
    }

    public PaymentPasswordInputMethodWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentPasswordInputMethodWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_payment_password_input_method_wrapper, this, true);
        mPasswordInput = (GridPasswordView) findViewById(R.id.gpv_view_payment_password_input_method_wrapper_input);
        inputMethod = (NumericPasswordInputMethod) findViewById(R.id.npim_view_payment_password_input_method_wrapper_input_method);
        mBackgroundView = findViewById(R.id.v_view_payment_password_input_method_wrapper_background);
        // Must run after the lookups above, because it calls a method on the found keypad view.
        inputMethod.setOnKeyListener(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Events are dropped if the grid was not found in the layout.
        if (this.mPasswordInput != null) {
            mPasswordInput.performKeyEvent(event);
        }

        // The keypad ignores this return value.
        return false;
    }

    public GridPasswordView getGridPasswordView() {
        return mPasswordInput;
    }


    /**
     * Exposes the background view, for example so a caller can attach its own handling to it.
     */
    public View getBackgroundView() {
        return mBackgroundView;
    }
}
