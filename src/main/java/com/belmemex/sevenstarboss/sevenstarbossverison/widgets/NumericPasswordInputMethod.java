/*
 * Inflates a keypad of ten digit keys and one delete key, and turns each tap into a pair of key
 * events. All keys share one click listener that maps the clicked view's id to a KeyEvent key code
 * and passes it to onKeyEvent. onKeyEvent builds an ACTION_DOWN and an ACTION_UP event and hands
 * both to the listener stored by setOnKeyListener. Taps are dropped until a listener is set.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;

/**
 * 一个数字密码键盘视图
 */
public class NumericPasswordInputMethod extends FrameLayout {

    /**
     * Digit keys 0 to 9 come from the inflated layout, and all of them share keyClickListener.
     */
    private TextView mKeyZero;
    private TextView mKeyOne;
    private TextView mKeyTwo;
    private TextView mKeyThree;
    private TextView mKeyFour;
    private TextView mKeyFive;
    private TextView mKeySix;
    private TextView mKeySeven;
    private TextView mKeyEight;
    private TextView mKeyNine;
    /**
     * The delete key, mapped to KEYCODE_DEL.
     */
    private ImageView ivDel;

    /**
     * One instance serves all eleven keys; it tells them apart by view id.
     */
    private View.OnClickListener keyClickListener;
    /**
     * Receives the synthesized events; it is kept here rather than passed to View.
     */
    private OnKeyListener keyListener;

    public NumericPasswordInputMethod(Context context) {
        this(context, null);
    }

    public NumericPasswordInputMethod(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumericPasswordInputMethod(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        // Attaching to this view makes the keys its children, so the findViewById calls below find
        // them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_numeric_password_input_method, this, true);

        // Each id must exist in the inflated layout, or the lookup returns null and the
        // setOnClickListener call on it throws.
        mKeyZero = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_zero);
        mKeyOne = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_one);
        mKeyTwo = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_two);
        mKeyThree = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_three);
        mKeyFour = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_four);
        mKeyFive = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_five);
        mKeySix = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_six);
        mKeySeven = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_seven);
        mKeyEight = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_eight);
        mKeyNine = (TextView) findViewById(R.id.tv_view_numeric_password_input_method_nine);
        ivDel = (ImageView) findViewById(R.id.iv_view_numeric_password_input_method_del);

        keyClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view id not listed here produces no event.
                switch (v.getId()) {
                    case R.id.tv_view_numeric_password_input_method_zero:
                        onKeyEvent(KeyEvent.KEYCODE_0);
                        break;

                    case R.id.tv_view_numeric_password_input_method_one:
                        onKeyEvent(KeyEvent.KEYCODE_1);
                        break;

                    case R.id.tv_view_numeric_password_input_method_two:
                        onKeyEvent(KeyEvent.KEYCODE_2);
                        break;

                    case R.id.tv_view_numeric_password_input_method_three:
                        onKeyEvent(KeyEvent.KEYCODE_3);
                        break;

                    case R.id.tv_view_numeric_password_input_method_four:
                        onKeyEvent(KeyEvent.KEYCODE_4);
                        break;

                    case R.id.tv_view_numeric_password_input_method_five:
                        onKeyEvent(KeyEvent.KEYCODE_5);
                        break;

                    case R.id.tv_view_numeric_password_input_method_six:
                        onKeyEvent(KeyEvent.KEYCODE_6);
                        break;

                    case R.id.tv_view_numeric_password_input_method_seven:
                        onKeyEvent(KeyEvent.KEYCODE_7);
                        break;

                    case R.id.tv_view_numeric_password_input_method_eight:
                        onKeyEvent(KeyEvent.KEYCODE_8);
                        break;

                    case R.id.tv_view_numeric_password_input_method_nine:
                        onKeyEvent(KeyEvent.KEYCODE_9);
                        break;

                    case R.id.iv_view_numeric_password_input_method_del:
                        onKeyEvent(KeyEvent.KEYCODE_DEL);
                        break;
                }
            }
        };

        mKeyZero.setOnClickListener(keyClickListener);
        mKeyOne.setOnClickListener(keyClickListener);
        mKeyTwo.setOnClickListener(keyClickListener);
        mKeyThree.setOnClickListener(keyClickListener);
        mKeyFour.setOnClickListener(keyClickListener);
        mKeyFive.setOnClickListener(keyClickListener);
        mKeySix.setOnClickListener(keyClickListener);
        mKeySeven.setOnClickListener(keyClickListener);
        mKeyEight.setOnClickListener(keyClickListener);
        mKeyNine.setOnClickListener(keyClickListener);
        ivDel.setOnClickListener(keyClickListener);
    }


    @Override
    public void setOnKeyListener(OnKeyListener l) {
        // super is not called, so this listener receives only the events built in onKeyEvent and
        // none of the framework's own key dispatch.
        this.keyListener = l;
    }

    /**
     * 按键事件执行
     *
     * @param keyCode keyCode
     */
    void onKeyEvent(int keyCode) {
        // A down event followed by an up event mimics a full key press for listeners that act on
        // only one of them.
        KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        // The listener's return values are ignored, and without a listener nothing happens.
        if (this.keyListener != null) {
            keyListener.onKey(NumericPasswordInputMethod.this, keyCode, keyDown);
            keyListener.onKey(NumericPasswordInputMethod.this, keyCode, keyUp);
        }
    }
}
