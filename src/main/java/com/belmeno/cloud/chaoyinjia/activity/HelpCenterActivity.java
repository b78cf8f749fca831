/*
 * Runs a help screen that shows hot questions as tappable chips and searches questions by keyword.
 * initModule requests the hot questions. success turns the code-8 response into chips in the flow
 * layout and fills the result list from the code-9 response. A search starts from a chip tap, the
 * search icon or the keyboard's search action, and all three go through search. The list field
 * backs the adapter built in initData, so both the text watcher and success change it in place and
 * then call notifyDataSetChanged.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.view.MListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.QuestionAdapter;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.result.HeatQuestionData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.view.XCFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends MyActivityBase {

    @BindView(R.id.xcfl)
    XCFlowLayout xcFlowLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.listview)
    MListView listView;
    @BindView(R.id.tv_hot_answer)
    TextView tvHotAnswer;

    private QuestionAdapter adapter;
    /**
     * Backing list of the adapter; it is cleared and refilled, never replaced, so the adapter
     * built in initData keeps showing it.
     */
    private ArrayList<HeatQuestionData> list = new ArrayList<>();

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_help_center);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("帮助中心");
        // No dialog is shown for this request, yet case 8 in success still calls dismissDialog.
        connect.getHeatQuestion(this);
    }

    @Override
    public void initData() {
        adapter = new QuestionAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    public void setSpecialListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the results whenever the box turns blank, or on any edit while no results
                // exist; once results are shown, typing other non-blank text keeps them until a
                // new search replaces them.
                if (list.size() == 0 || etSearch.getText().toString().trim().equals("")) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    tvHotAnswer.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false lets the editor also run its default handling for the action.
                return false;
            }
        });
    }

    /**
     * A blank query after trimming only shows a toast and sends nothing; otherwise the dialog
     * opened here is dismissed in success.
     */
    private void search(){
        String question = etSearch.getText().toString().trim();
        if (question.equals("")) {
            showShortToast("请输入关键字进行搜索！");
            return;
        }
        showDialog();
        connect.searchQuestion(question, this);
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        search();
    }

    @Override
    public void success(int requestCode, String jsonString) {
        switch (requestCode) {
            case 8:
                dismissDialog();
                try {
                    // A non-200 code is ignored without a message; only an exception while parsing
                    // or building chips shows the data-error toast.
                    Result result = MGson.fromJson(jsonString, Result.class);
                    if (result.getCode() == 200) {
                        Type type = new TypeToken<List<HeatQuestionData>>() {
                        }.getType();
                        ArrayList<HeatQuestionData> questions = new Gson().fromJson(result.getDesData(), type);
                        // Copies the question texts in response order, one slot per parsed item.
                        String[] strings = new String[questions.size()];
                        int index = 0;
                        for (HeatQuestionData d : questions) {
                            strings[index] = d.getQuestion();
                            index++;
                        }
                        // One params object is shared by every chip; the dimension values are
                        // truncated to whole pixels by the int cast.
                        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.rightMargin = (int) getResources().getDimension(R.dimen.x20);
                        lp.topMargin = (int) getResources().getDimension(R.dimen.x15);
                        for (int i = 0; i < strings.length; i++) {
                            // Inflated without a parent so the params passed to addView decide the
                            // chip's size and margins; chips are appended after any children
                            // already in the layout.
                            View view = getLayoutInflater().inflate(R.layout.adapter_hot_question, null);
                            final TextView textView = view.findViewById(R.id.tv_name);
                            textView.setText(strings[i]);
                            xcFlowLayout.addView(view, lp);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // setText fires the text watcher first; the query is then
                                    // non-blank, so it clears only when no results exist yet, and
                                    // search runs on the chip's text.
                                    etSearch.setText(textView.getText().toString().trim());
                                    search();
                                }
                            });
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            case 9:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(jsonString, Result.class);
                    if (result.getCode() == 200) {
                        // Old results are dropped before the new ones are added; the heading is
                        // shown even when the response holds no questions.
                        list.clear();
                        Type type = new TypeToken<List<HeatQuestionData>>() {
                        }.getType();
                        ArrayList<HeatQuestionData> questions = new Gson().fromJson(result.getDesData(), type);
                        list.addAll(questions);
                        adapter.notifyDataSetChanged();
                        tvHotAnswer.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }

                break;
        }
        // The base handler runs for every request code, after this class's own handling.
        super.success(requestCode, jsonString);
    }
}
