/*
 * Shows one status tab of a paged order list. getData empties the rows, shows a progress dialog
 * and asks connect for the current page, status and phone. success then fills the rows, the page
 * counter and a page picker from the reply parsed under tag 11. The row list is shared with
 * OrderAdapter, whose operate buttons send follow-up requests. Replies under tags 42, 43 and 44
 * reload the current page on code 200 and otherwise show the server message. page is clamped
 * against totalPage from each reply, and the arrows and picker change it and refetch.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.OrderAdapter;
import com.belmeno.cloud.chaoyinjia.adapter.PageAdapter;
import com.belmeno.cloud.chaoyinjia.pub.base.MyFragmentBase;
import com.belmeno.cloud.chaoyinjia.pub.result.OrderData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;

import java.util.ArrayList;

public class OrderListFragment extends MyFragmentBase {

    private View view;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Created in initData; getData and success use it without a null check, so they rely on
     * initData having run, while dataChange checks for null.
     */
    private OrderAdapter adapter;
    /**
     * Order status this tab shows; it is sent with every list request and is used by dataChange to
     * drop rows of other statuses. It stays 0 unless setStatus is called.
     */
    private int status;
    /**
     * The same list instance is handed to OrderAdapter and passed again through
     * adapter.dataChange, so clearing or filling it changes what the adapter shows.
     */
    private ArrayList<OrderData.ListBean> list = new ArrayList<>();
    /**
     * Current page, counted from 1 while the last reply had pages; success sets it to 0 when the
     * reply reports no pages.
     */
    private int page = 1;
    /**
     * Page count from the last tag 11 reply; it is 0 until one arrives.
     */
    private int totalPage = 0;
    /**
     * Phone filter sent with each request; it is null until setPhone or search supplies one.
     */
    private String phone;
    private PageAdapter pageAdapter;
    /**
     * Holds the strings "1" to totalPage shown in the page picker, and is rebuilt on each tag 11
     * reply.
     */
    private ArrayList<String> pageList = new ArrayList<>();
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.lv_page)
    ListView lvPage;
    @BindView(R.id.rl_page)
    RelativeLayout rlPage;
    @BindView(R.id.iv_null)
    ImageView ivNull;

    public OrderListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_order_list, null);
        return view;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void initData() {
        View view = new View(getContext());
        // A spacer footer 1 pixel wide and x20 tall at the bottom of the order list; it is added
        // before setAdapter because older Android releases only accept footers added before an
        // adapter is set.
        view.setLayoutParams(new AbsListView.LayoutParams(1, (int) getResources().getDimension(R.dimen.x20)));
        lv.addFooterView(view);
        adapter = new OrderAdapter(getContext(), list);
        lv.setAdapter(adapter);
        // Each operate action shows the dialog and sends the order id as a string, passing this
        // fragment as the listener so the reply arrives in success.
        adapter.setOperateClickListener(new OrderAdapter.OperateClickListener() {
            @Override
            public void onOperateClick(OrderData.ListBean bean, int operate) {
                switch (operate) {
                    case 1:
                        //删除 转到回收站
                        showDialog();
                        connect.toRecycle(bean.getId() + "", OrderListFragment.this);
                        break;
                    case 2:
                        //确认订单
                        showDialog();
                        connect.toBeConfirm(bean.getId() + "", OrderListFragment.this);
                        break;
                    case 3:
                        //查审
                        showDialog();
                        connect.toBeCheck(bean.getId() + "", OrderListFragment.this);
                        break;
                }
            }
        });
        // Starts empty; success pushes pageList into it once the page count is known.
        pageAdapter = new PageAdapter(getContext(), new ArrayList<String>());
        lvPage.setAdapter(pageAdapter);
        lvPage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picker rows are the strings "1".."N", so parsing the tapped row gives the page
                // number directly; tapping the third row loads page 3 and shows 第3/N页, where N is
                // pageList.size(), equal to totalPage.
                page = Integer.parseInt(pageList.get(position));
                getData();
                rlPage.setVisibility(View.GONE);
                tvPage.setText("第" + page + "/" + pageList.size() + "页");
            }
        });
    }

    @Override
    public void onResume() {
        // Fetches the current page every time the fragment resumes, so each return to this tab
        // reloads it.
        getData();
        super.onResume();
    }

    private void getData() {
        // The rows are emptied and the empty list is pushed to the adapter first, so the old page
        // is not shown while the request is in flight; success then appends the new rows into the
        // same list.
        list.clear();
        adapter.dataChange(list);
        showDialog();
        connect.getOrderList(page, status, phone, this);
    }

    public void setPhone(String phone) {
        // Going back to page 1 makes a new phone filter start from the first page; this method
        // only stores the values and does not fetch.
        page = 1;
        this.phone = phone;
    }

    /**
     * Works like setPhone but also fetches right away.
     */
    public void search(String phone) {
        setPhone(phone);
        getData();
    }

    /**
     * Replaces the rows with newList but keeps only entries whose status equals this tab's status;
     * with an empty newList the list ends up empty.
     */
    public void dataChange(ArrayList<OrderData.ListBean> newList) {
        list.clear();
        this.list.addAll(newList);
        // keep only orders whose status matches this tab
        for (int i = 0; i < list.size(); i++) {
            OrderData.ListBean bean = list.get(i);
            // Removing shifts the next row into index i, so i-- makes the loop check index i
            // again; for statuses [1, 2, 1] with status 1, index 1 is removed and the former index
            // 2 is checked next as index 1.
            if (bean.getStatus() != status) {
                list.remove(bean);
                i--;
            }
        }
        showPrintMsg("size=" + list.size());
        // adapter is null until initData runs; the filtered rows still stay in list, which
        // initData hands to the adapter.
        if (adapter != null) {
            adapter.dataChange(list);
        }
    }

    /**
     * rl_page is the picker overlay: tapping it hides the picker, ll_page shows it, and the two
     * arrows step one page and reload.
     */
    @OnClick({R.id.ll_page, R.id.rl_page, R.id.iv_up, R.id.iv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_page:
                rlPage.setVisibility(View.GONE);
                break;
            case R.id.ll_page:
                rlPage.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_up:
                // Stops at page 1: from page 2 it loads page 1, and from page 1 nothing happens.
                if (page > 1) {
                    page--;
                    getData();
                }
                break;
            case R.id.iv_down:
                // Moves forward until page equals totalPage, so with page 3 of 3 nothing is
                // requested; a page past the reported count is pulled back by the clamp in
                // success.
                if (page != totalPage) {
                    page++;
                    getData();
                }
                break;
        }
    }

    @Override
    public void success(int tag, String data) {
        switch (tag) {
            case 11:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    if (result.getCode() == 200) {
                        OrderData orderData = MGson.fromJson(result.getDesData(), OrderData.class);
                        pageList.clear();

                        totalPage = orderData.getTotalPageCount();
                        // If the current page is beyond the new total, for example page 5 with
                        // only 3 pages left, this requests page 3 and leaves the out-of-range
                        // reply's rows out; the new reply fills the list and the page counter.
                        if (page > totalPage) {
                            page = totalPage;
                            getData();
                            break;
                        }
                        // A reply with no pages sets page to 0 and shows 第0/0页; otherwise a page 0
                        // left from such a reply becomes 1 for the label, and page 2 of 4 shows
                        // 第2/4页.
                        if (totalPage == 0) {
                            page = 0;
                            tvPage.setText("第0/0页");
                        } else {
                            if (page == 0) {
                                page = 1;
                            }
                            tvPage.setText("第" + page + "/" + totalPage + "页");
                        }
                        // For totalPage 4 this adds "1", "2", "3" and "4".
                        for (int i = 0; i < totalPage; i++) {
                            pageList.add((i + 1) + "");
                        }

                        pageAdapter.dataChange(pageList);
                        // Appends to the list that getData emptied; unlike dataChange, rows are
                        // not filtered by status here.
                        list.addAll(orderData.getList());
                        adapter.dataChange(list);
                        // The empty-state image is shown exactly when the reply brought no rows.
                        if (list.size() == 0) {
                            ivNull.setVisibility(View.VISIBLE);
                        } else {
                            ivNull.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            case 42:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    // On code 200 the current page is fetched again so the list shows the new
                    // state; other codes show the server message. Tags 43 and 44 are handled the
                    // same way.
                    if (result.getCode() == 200) {
                        getData();
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            case 43:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    if (result.getCode() == 200) {
                        getData();
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            case 44:
                dismissDialog();
                try {
                    Result result = MGson.fromJson(data, Result.class);
                    if (result.getCode() == 200) {
                        getData();
                    } else {
                        showShortToast(result.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
        }
        // Runs after every branch, including the early break taken when page is clamped.
        super.success(tag, data);
    }
}
