/*
 * Collects free-text feedback and sends it with WealthRequest under the BOOKBACK_URL code. The
 * activity watches its own text box to keep a remaining-count label updated. OnCLicked rejects
 * empty input. Otherwise it disables submit, shows a progress circle and sends the text.
 * handleResponseMessage then re-enables submit and hides the progress. It finishes on success and
 * shows the coded error on failure.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.base.TitleActivity;
import com.lovely3x.common.utils.Response;

/**
 * 描述: 意见反馈
 */
public class BookBackActivity extends TitleActivity implements TextWatcher {

    /**
     * This is the count that afterTextChanged subtracts the current length from. This code does
     * not stop the input from going past it.
     */
    private static final int MAX_LENGTH = 200;
    private WealthRequest wealthRequest;

    private static final int BOOKBACK_URL = 1;

    @Bind(R.id.et_back_book)
    EditText et_back_book;
    @Bind(R.id.remaining)
    TextView remaining;
    @Bind(R.id.submit_book_buffer)
    TextView submit_book_buffer;

    @Override
    protected int getContentView() {
        return R.layout.activity_bookback;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.backbook));
    }

    @Override
    protected void onViewInitialized() {
        // Registering the activity as its own watcher makes afterTextChanged run on every edit of
        // the feedback box.
        et_back_book.addTextChangedListener(this);
        wealthRequest = new WealthRequest(getHandler());
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case BOOKBACK_URL:
                // Submit is re-enabled before the success check, so after a failure the user can
                // send again.
                submit_book_buffer.setEnabled(true);
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(getString(R.string.thank_for_you_back_book));
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @OnClick({R.id.submit_book_buffer})
    void OnCLicked() {
        String back_book = et_back_book.getText().toString().trim();
        // Input made only of spaces trims to empty and is rejected like blank input.
        if (back_book.equals("")) {
            showToast(getString(R.string.please_input_back_book));
        } else {
            // Disabling submit until the response arrives prevents duplicate feedback requests.
            submit_book_buffer.setEnabled(false);
            showProgressCircle();
            wealthRequest.BackBookUrl(back_book, BOOKBACK_URL);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The remaining count is MAX_LENGTH minus the current length. For example, 150 characters
        // gives 200 - 150 = 50, shown as "50" followed by the two_oo_zi string.
        int num = s.length();
        num = MAX_LENGTH - num;
        remaining.setText(num + getString(R.string.two_oo_zi));
    }
}
