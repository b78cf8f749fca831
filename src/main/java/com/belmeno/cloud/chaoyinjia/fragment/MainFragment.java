/*
 * Builds the home screen: user and commission totals, a banner list whose rows open a web page
 * when tapped, and shortcuts. Most shortcuts open other screens through entrance, while two hand
 * an index to a NavClickListener. Each onResume sends both data requests; success fills the totals
 * for code 41 and replaces the banner list for code 45. setType switches the agent image and which
 * buttons are visible.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.view.MListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.MainBannerAdapter;
import com.belmeno.cloud.chaoyinjia.pub.base.MyFragmentBase;
import com.belmeno.cloud.chaoyinjia.pub.result.MainBannerData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.belmeno.cloud.chaoyinjia.pub.result.UserAndCommissionSumData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainFragment extends MyFragmentBase {
    private View view;
    @BindView(R.id.ll_banks)
    LinearLayout ll_banks;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.bt_be_agent)
    Button beAgentBtn;
    @BindView(R.id.promotion_btn)
    Button promotionBtn;
    @BindView(R.id.post_btn)
    Button postBtn;
    @BindView(R.id.listview)
    MListView listView;
    @BindView(R.id.iv_be_agent)
    ImageView ivBeAgent;
    private int type;
    private ArrayList<MainBannerData> list = new ArrayList<>();
    private MainBannerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_main, null);
        setMyTitle(view, "首页");
        return view;
    }

    @Override
    public void initData() {
        // The adapter holds the same list object that success later clears and refills, so item
        // positions stay in step with the rows shown.
        adapter = new MainBannerAdapter(getContext(), list, fb);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header is added to this list here, so position indexes list directly.
                entrance.toWebviewActivity("", list.get(position).getHref());
            }
        });
    }

    @Override
    public void onResume() {
        // Both requests go out on every resume, so the totals and banners refresh each time the
        // fragment returns.
        connect.getUserAndCommissionSum(this);
        connect.getMainBanner(this);
        super.onResume();
    }

    public void updateHead(String head) {
        // The head image view has no bound field, so it is looked up again by id on the inflated
        // view each time.
        fb.display(view.findViewById(R.id.ci_head), head);
    }

    public void setType(int type) {
        this.type = type;
        // Only 1 and 2 change the screen; any other value is stored but leaves the image and
        // buttons as they were. Because this writes to bound views, it must be called after
        // binding.
        switch (type) {
            case 1:
                ivBeAgent.setImageResource(R.mipmap.be_agent2);
                beAgentBtn.setVisibility(View.VISIBLE);
                promotionBtn.setVisibility(View.GONE);
                postBtn.setVisibility(View.GONE);
                break;
            case 2:
                ivBeAgent.setImageResource(R.mipmap.to_home);
                beAgentBtn.setVisibility(View.GONE);
                promotionBtn.setVisibility(View.VISIBLE);
                postBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Optional: the two shortcuts that use it do nothing while it is null.
     */
    private NavClickListener navClickListener;

    public void setNavClickListener(MainFragment.NavClickListener navClickListener) {
        this.navClickListener = navClickListener;
    }

    @OnClick({R.id.ll_recommend, R.id.ll_apply, R.id.ll_progress, R.id.ll_return, R.id.ll_personal,
            R.id.post_btn, R.id.bt_be_agent, R.id.promotion_btn, R.id.ci_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recommend:
                break;
            case R.id.ll_apply:
                entrance.toApplyCardActivity();
                break;
            case R.id.ll_progress:
                if (navClickListener != null) {
                    // Passes index 2 to the listener; with no listener set, the click does
                    // nothing.
                    navClickListener.onNavClick(2);
                }
                break;
            case R.id.ll_return:
                entrance.toReturnActivity();
                break;
            case R.id.ll_personal:
                if (navClickListener != null) {
                    // Same as the progress shortcut, but with index 4.
                    navClickListener.onNavClick(4);
                }
                break;
            case R.id.post_btn:
                // The promotion screen is opened with 2 here and with 3 for promotion_btn below.
                entrance.toPromotionAgentActivity(2);
                break;
            case R.id.bt_be_agent:
                entrance.toRegisterActivity(2, null);
                break;
            case R.id.promotion_btn:
                entrance.toPromotionAgentActivity(3);
                break;
            case R.id.ci_head:
                entrance.toPersonalImfActivity();
                break;
        }
    }

    @Override
    public void success(int what, String s) {
        switch (what) {
            // user and commission sum request
            case 41:
                dismissDialog();
                try {
                    Result r = MGson.fromJson(s, Result.class);
                    if (r.getCode() == 200) {
                        UserAndCommissionSumData data = MGson.fromJson(r.getDesData(), UserAndCommissionSumData.class);
                        // String concatenation turns each total into text, so setText is never
                        // handed a bare int, which it would read as a resource id.
                        tvPeopleNum.setText("" + data.getAppUserSum());
                        tvReturnNum.setText("" + data.getAppCommissionSum());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            // main banner request
            case 45:
                // Unlike case 41, this branch does not dismiss the dialog.
                try {
                    Result r = MGson.fromJson(s, Result.class);
                    if (r.getCode() == 200) {
                        Type t = new TypeToken<List<MainBannerData>>() {
                        }.getType();
                        ArrayList<MainBannerData> l = new Gson().fromJson(r.getDesData(), t);
                        // Clearing before addAll makes each resume replace the banners instead of
                        // appending; if Gson throws while parsing, the old banners stay.
                        list.clear();
                        list.addAll(l);
                        adapter.dataChange(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
        }
        super.success(what, s);
    }

    /**
     * Callback for shortcuts that are handled outside this fragment; onViewClicked passes 2 for
     * the progress shortcut and 4 for the personal one.
     */
    public interface NavClickListener {
        void onNavClick(int index);
    }
}
