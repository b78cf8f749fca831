/*
 * Runs the user centre screen. onResume shows a progress dialog and requests user info and wallet
 * totals; success fills in the wallet amounts, and from the user info the avatar, name, job title
 * and ID. For a levelflag other than 1 it also shows the income and settlement blocks, builds the
 * eight-entry shortcut grid and requests member task data. That reply fills an activity card and a
 * task panel inside a horizontal scroll view, which snaps between two pages when the finger lifts.
 * Clicks on the grid and on the header rows only open other screens through entrance.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.tools.UsualTools;
import com.aplus.kira.kiralibrary.view.MGridView;
import com.aplus.kira.kiralibrary.view.circularimg.CircularImage;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.PersonalAdapter;
import com.belmeno.cloud.chaoyinjia.pub.AppConfig;
import com.belmeno.cloud.chaoyinjia.pub.base.MyFragmentBase;
import com.belmeno.cloud.chaoyinjia.pub.result.MemberTaskData;
import com.belmeno.cloud.chaoyinjia.pub.result.PersonalGridviewData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.result.UserImfData;
import com.belmeno.cloud.chaoyinjia.pub.result.WalletData;

import java.util.ArrayList;

public class PersonalFragment extends MyFragmentBase {
    @BindView(R.id.ci_head)
    CircularImage ciHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_settled)
    TextView tvSettled;
    @BindView(R.id.tv_not_settled)
    TextView tvNotSettled;
    @BindView(R.id.ll_settlement)
    LinearLayout llSettlement;
    @BindView(R.id.ll_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_order_custom)
    LinearLayout llOrderCustom;
    @BindView(R.id.gv)
    MGridView gv;
    @BindView(R.id.rl_act)
    RelativeLayout rlAct;
    @BindView(R.id.tv_ac_name)
    TextView tvAcName;
    @BindView(R.id.tv_ac_content)
    TextView tvAcContent;
    @BindView(R.id.tv_ac_time)
    TextView tvAcTime;
    @BindView(R.id.tv_ac_agent_num1)
    TextView tvAcAgentNum1;
    @BindView(R.id.tv_ac_agent_num2)
    TextView tvAcAgentNum2;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.hsv)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.tv_task_content)
    TextView tvTaskContent;
    @BindView(R.id.tv_task_money)
    TextView tvTaskMoney;
    @BindView(R.id.tv_task_card_num)
    TextView tvTaskCardNum;
    @BindView(R.id.tv_task_fan_num)
    TextView tvTaskFanNum;
    @BindView(R.id.tv_task_total_agent_num)
    TextView tvTaskTotalAgentNum;
    @BindView(R.id.tv_task_agent_num)
    TextView tvTaskAgentNum;

    /**
     * Layout root from onCreateView; initData passes it to setMyTitle.
     */
    private View view;

    public PersonalFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_personal, null);
        return view;
    }

    @Override
    public void initData() {
        setMyTitle(view, "用户中心");
        // page in this listener records which of the two pages the last snap chose, 0 for left and
        // 1 for right; it lives in the listener, so it starts at 0 each time initData creates one.
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            private int page = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The scroll offset is read when the finger lifts and kept as final for the
                    // posted runnable.
                    final int distance = v.getScrollX();
                    showPrintMsg("distance:" + distance);
                    // snap to one of the two pages once the finger is lifted
                    Handler handler = new Handler();
                    // Posting runs the snap after the scroll view has handled this ACTION_UP
                    // itself, because the listener is called before the view processes the event.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (page == 0) {
                                // From the left page, a move past a fifth of the view's width goes
                                // right: with a view 1000 pixels wide, lifting at 250 scrolls to
                                // 1000 and sets page 1, and lifting at 150 returns to 0.
                                if (distance > horizontalScrollView.getWidth() / 5) {
                                    horizontalScrollView.smoothScrollTo(horizontalScrollView.getWidth(), 0);
                                    page = 1;
                                } else {
                                    horizontalScrollView.smoothScrollTo(0, 0);
                                }
                            } else {
                                // From the right page, at the end of the content, dragging back
                                // past one fifth of the width snaps left.
                                if (horizontalScrollView.getChildAt(0).getWidth() - horizontalScrollView.getWidth() - distance > horizontalScrollView.getWidth() / 5) {
                                    // The left side of the test is how far the view sits short of
                                    // its end; with content 2000 wide and a view 1000 wide,
                                    // lifting at 750 gives 2000 - 1000 - 750 = 250, which is above
                                    // 200, so it snaps back to 0.
                                    horizontalScrollView.smoothScrollTo(0, 0);
                                    page = 0;
                                } else {
                                    // Otherwise it settles at one view width, which is the right
                                    // end when the content is twice the view's width.
                                    horizontalScrollView.smoothScrollTo(horizontalScrollView.getWidth(), 0);
                                }
                            }
                        }
                    });
                }
                // Returning false lets the scroll view still handle every touch, so dragging works
                // normally and only the final position is adjusted.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        // Both requests are sent on every resume, so the figures are refreshed each time the
        // screen comes back; within this class only the branch that parses UserImfData dismisses
        // the dialog.
        super.onResume();
        showDialog();
        connect.getUserImf(AppConfig.getInstance().getUserId(), this);
        connect.getWallet(this);
    }

    /**
     * Builds the eight shortcut entries. The click switch below matches them by position, so
     * adding, removing or reordering entries needs the same change in the switch. success calls
     * this on each user info reply for levelflag other than 1, replacing the adapter and listener
     * each time.
     */
    private void setGridview() {
        ArrayList<PersonalGridviewData> list = new ArrayList<>();
        list.add(new PersonalGridviewData(R.mipmap.order, "订单明细"));
        list.add(new PersonalGridviewData(R.mipmap.manager, "客户管理"));
        list.add(new PersonalGridviewData(R.mipmap.agency, "推广代理"));
        list.add(new PersonalGridviewData(R.mipmap.red_packet, "红包记录"));
        list.add(new PersonalGridviewData(R.mipmap.course, "培训课堂"));
        list.add(new PersonalGridviewData(R.mipmap.meterial, "推广素材"));
        list.add(new PersonalGridviewData(R.mipmap.help, "帮助中心"));
        list.add(new PersonalGridviewData(R.mipmap.contact, "联系客服"));
        PersonalAdapter adapter = new PersonalAdapter(getContext(), list);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        entrance.toOrderListActivity();
                        break;
                    case 1:
                        entrance.toClientManagerActivity();
                        break;
                    case 2:
                        entrance.toPromotionAgentActivity(3);
                        break;
                    case 3:
                        entrance.toRedPacketActivity();
                        break;
                    case 4:
                        // Positions 4 and 5 open the same screen, told apart only by the first
                        // argument, 1 or 2.
                        entrance.toTrainingClassActivity(1, null, null);
                        break;
                    case 5:
                        entrance.toTrainingClassActivity(2, null, null);
                        break;
                    case 6:
                        entrance.toHelpCenterActivity();
                        break;
                    case 7:
                        // The last entry opens the same screen as the ll_service row in
                        // onViewClicked.
                        entrance.toClientDetailActivity();
                        break;
                }
            }
        });
    }

    /**
     * b_post, ll_total_income and ll_settlement all open the income screen; ll_order and
     * ll_service reuse the targets of grid positions 0 and 7.
     */
    @OnClick({R.id.b_post,R.id.ll_personal_imf, R.id.ll_total_income, R.id.ll_settlement, R.id.ll_order, R.id.ll_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b_post:
                entrance.toIncomeActivity();
                break;
            case R.id.ll_personal_imf:
                entrance.toPersonalImfActivity();
                break;
            case R.id.ll_total_income:
                entrance.toIncomeActivity();
                break;
            case R.id.ll_settlement:
                entrance.toIncomeActivity();
                break;
            case R.id.ll_order:
                entrance.toOrderListActivity();
                break;
            case R.id.ll_service:
                entrance.toClientDetailActivity();
                break;
        }
    }

    @Override
    public void success(int tag, String data) {
        switch (tag) {
            case 14:
                // The wallet branch does not dismiss the dialog; in this class that happens only
                // in the user info branch.
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    if (result.getCode() == 200) {
                        WalletData walletData = MGson.fromJson(result.getDesData(), WalletData.class);
                        // Amounts are shown as returned with a ¥ prefix; no number formatting is
                        // applied here.
                        tvIncome.setText("¥" + walletData.getAllIncome());
                        tvSettled.setText("¥" + walletData.getSettlemented());
                        tvNotSettled.setText("¥" + walletData.getNotSettlement());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            case 21:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    if (result.getCode() == 200) {
                        UserImfData userImfData = MGson.fromJson(result.getDesData(), UserImfData.class);
                        fb.display(ciHead, userImfData.getPicImgSrc());
                        tvName.setText(userImfData.getNickname());
                        // Levels 1 to 5 each get a title; any other value leaves tvJob with its
                        // previous text.
                        switch (userImfData.getLevelflag()) {
                            case 1:
                                tvJob.setText("职务：普通用户");
                                break;
                            case 2:
                                tvJob.setText("职务：实习专员");
                                break;
                            case 3:
                                tvJob.setText("职务：专员");
                                break;
                            case 4:
                                tvJob.setText("职务：经理");
                                break;
                            case 5:
                                tvJob.setText("职务：银行家");
                                break;
                        }
                        tvId.setText("ID:" + userImfData.getId());
                        // Level 1 users see the order shortcut row and no income figures, and the
                        // grid gets no adapter and no member task request is sent. Every other
                        // level hides that row, shows income and settlement, fills the grid and
                        // asks for member task data.
                        if (userImfData.getLevelflag() == 1) {
                            llOrderCustom.setVisibility(View.VISIBLE);
                            llIncome.setVisibility(View.GONE);
                            llSettlement.setVisibility(View.GONE);
                        } else {
                            llOrderCustom.setVisibility(View.GONE);
                            llIncome.setVisibility(View.VISIBLE);
                            llSettlement.setVisibility(View.VISIBLE);
                            setGridview();
                            connect.getMemberTask(AppConfig.getInstance().getUserId(), this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            case 25:
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    if (result.getCode() == 200) {
                        MemberTaskData taskData = MGson.fromJson(result.getDesData(), MemberTaskData.class);
                        // The activity card is filled only when the reply carries an act; with
                        // none, rlAct keeps whatever visibility and text it had.
                        MemberTaskData.ActBean actBean = taskData.getAct();
                        if (actBean != null) {
                            rlAct.setVisibility(View.VISIBLE);
                            tvAcName.setText(actBean.getActname());
                            tvAcContent.setText("活动任务：" + actBean.getContent());
                            // createtime and endtime are turned into strings, formatted as
                            // yyyy-MM-dd and joined with ~ into one range.
                            tvAcTime.setText("活动时间：" + UsualTools.TimestampToDate(actBean.getCreatetime()+"","yyyy-MM-dd") + "~" + UsualTools.TimestampToDate(actBean.getEndtime()+"","yyyy-MM-dd"));
                            // These two counts appear both on the activity card and in the task
                            // panel below.
                            tvAcAgentNum1.setText(taskData.getAllAgentFinishedNum() + "");
                            tvAcAgentNum2.setText(taskData.getRegularAgentNum() + "");
                        }
                        // The task panel is shown for every successful reply, with or without an
                        // act, and its numbers are turned into text by adding "".
                        horizontalScrollView.setVisibility(View.VISIBLE);
                        tvTaskTitle.setText(taskData.getTitle());
                        tvTaskContent.setText(taskData.getInfo());
                        tvTaskMoney.setText(taskData.getFrozenAmount() + "");
                        tvTaskCardNum.setText(taskData.getCardFinishedNum() + "");
                        tvTaskFanNum.setText(taskData.getFansFinishedNum() + "");
                        tvTaskTotalAgentNum.setText(taskData.getAllAgentFinishedNum() + "");
                        tvTaskAgentNum.setText(taskData.getRegularAgentNum() + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
        }
        // Called after every branch so the base class also sees each reply.
        super.success(tag, data);
    }
}
