/*
 * Shows the user's bank cards in a grid and opens a progress-query screen for the tapped card. The
 * card list is fetched again on every resume. The reply arrives in success, which replaces the
 * contents of the one list shared with the adapter and the click handler, so grid positions map
 * straight to list entries.
 */
package com.belmeno.cloud.chaoyinjia.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.view.MGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.BankAdapter2;
import com.belmeno.cloud.chaoyinjia.pub.base.MyFragmentBase;
import com.belmeno.cloud.chaoyinjia.pub.result.CardData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ProgressFragment extends MyFragmentBase {
    @BindView(R.id.gv)
    MGridView gv;
    private View view;
    private BankAdapter2 adapter;
    /**
     * Created once in the constructor and never replaced, only cleared and refilled.
     */
    private ArrayList<CardData> list;

    public ProgressFragment() {
        list = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_progress, null);
        setMyTitle(view, "进度查询");
        return view;
    }

    @Override
    public void initData() {
        adapter = new BankAdapter2(getContext(), list, fb);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int bankId = list.get(position).getId();
                entrance.toProgressQueryActivity(bankId + "", null, null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes this fragment as the callback, so the reply is handled in success.
        connect.getBankCardList("", this);
    }

    @Override
    public void success(int requestCode, String message) {
        // 6: bank card list request
        if (requestCode == 6) {
            dismissDialog();
            try {
                Result result = MGson.fromJson(message, Result.class);
                // Any code other than 200 leaves the current list and grid unchanged and shows no
                // message.
                if (result.getCode() == 200) {
                    Type type = new TypeToken<List<CardData>>() {
                    }.getType();
                    Gson gson = new Gson();
                    List<CardData> cardLists = gson.fromJson(result.getDesData(), type);
                    // Clearing and refilling, rather than assigning a new list, keeps the
                    // reference held by the adapter and click handler valid.
                    list.clear();
                    list.addAll(cardLists);
                    adapter.dataChange(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
                showDataErrorToast();
            }
        }
        // The base class is called for every request code, including 6, after this fragment's own
        // handling.
        super.success(requestCode, message);
    }
}
