/*
 * Builds a credit card application screen with a top banner of three bundled images, a second
 * banner of card offers and a grid of banks, the last two filled from one server reply. initModule
 * starts the local banner. initData wires the grid adapter and its bonus callback, then requests
 * the banner data. Replies arrive in success, keyed by connection id: id 1 fills the card banner
 * and the bank list, and id 46 fills and shows the bonus dialog. The bankName field carries the
 * tapped bank's name from the bonus callback to that reply, so it holds whichever bank was tapped
 * most recently.
 */
package com.belmeno.cloud.chaoyinjia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.aplus.kira.kiralibrary.tools.MGson;
import com.aplus.kira.kiralibrary.tools.PictureUtil;
import com.aplus.kira.kiralibrary.tools.ViewTools;
import com.aplus.kira.kiralibrary.view.MGridView;
import com.belmeno.cloud.chaoyinjia.R;
import com.belmeno.cloud.chaoyinjia.adapter.BankAdapter3;
import com.belmeno.cloud.chaoyinjia.pub.base.MyActivityBase;
import com.belmeno.cloud.chaoyinjia.pub.dialog.BonusDialog;
import com.belmeno.cloud.chaoyinjia.pub.result.BannerData;
import com.belmeno.cloud.chaoyinjia.pub.result.LevelBonusData;
import com.belmeno.cloud.chaoyinjia.pub.result.Result;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 办信用卡
 */

public class ApplyCardActivity extends MyActivityBase {
    @BindView(R.id.gv)
    MGridView gv;
    @BindView(R.id.bv)
    Banner bv;
    @BindView(R.id.bv2)
    Banner bv2;
    /**
     * Backing list shared with the adapter. Grid click positions index into it, so it must stay in
     * step with what the adapter shows.
     */
    private ArrayList<BannerData.ReBankListBean> list = new ArrayList<>();
    private BankAdapter3 adapter;
    private BonusDialog bonusDialog;
    private String bankName;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_card);
    }

    @Override
    public void initModule() {
        setBackBtn();
        setMyTitle("办信用卡");
        initBanner();
    }
    /**
     * The top banner shows three local drawables, so ResourceImageLoader casts each path to an
     * Integer resource id.
     */
    private void initBanner(){
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.demo_apply_banner1);
        images.add(R.mipmap.demo_apply_banner2);
        images.add(R.mipmap.demo_apply_banner3);
        bv.setImageLoader(new ResourceImageLoader());
        bv.setImages(images);
        bv.start();
    }

    @Override
    public void initData() {
        // The adapter is built over the same list instance that success later appends to and then
        // refreshes through dataChange.
        adapter = new BankAdapter3(getApplicationContext(), list, fb);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the card introduction screen with the id of the bank at the tapped
                // position.
                entrance.toCardIntroduceActivity(list.get(position).getId());
            }
        });
        adapter.setBonusClickListener(new BankAdapter3.BonusClickListener() {
            @Override
            public void onBonusClick(BannerData.ReBankListBean bean) {
                // Stored before the request so the id-46 reply can name the bank in the dialog. A
                // second tap before that reply overwrites it.
                bankName = bean.getName();
                showDialog();
                // The bank id is turned into a String for the request, and the reply comes back to
                // this activity's success.
                connect.getLevelBonus(bean.getId()+"",ApplyCardActivity.this);
            }
        });
        // Created here, before the banner request, so the reply handler reuses one dialog for
        // every bonus lookup.
        bonusDialog = new BonusDialog(this);
        // The reply is parsed by the id-1 branch of success, which expects BannerData inside the
        // Result envelope.
        connect.getBanner(this);
    }

    @Override
    public void setSpecialListener() {

    }

    @Override
    public void success(int connectId, String result) {
        // Each branch first dismisses the progress dialog, then parses the outer Result and its
        // desData payload only when the code is 200. Other codes are dropped without a message,
        // and parse errors show a data-error toast.
        switch (connectId) {
            case 1:
                dismissDialog();
                try {
                    Result mResult = MGson.fromJson(result, Result.class);
                    if (mResult.getCode() == 200){
                        BannerData data = MGson.fromJson(mResult.getDesData(), BannerData.class);
                        List<BannerData.ReCardListBean> cardList_lb = data.getRe_cardList();
                        // The card banner gets its loader before its images because
                        // CardImageLoader decides how each ReCardListBean page is drawn.
                        bv2.setImageLoader(new CardImageLoader());
                        bv2.setImages(cardList_lb);
                        bv2.start();
                        List<BannerData.ReBankListBean> bankList_lb = data.getRe_bankList();
                        // Banks are appended rather than replaced, so a second id-1 reply would
                        // list them twice in the grid.
                        list.addAll(bankList_lb);
                        adapter.dataChange(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;

            case 46:
                dismissDialog();
                try {
                    Result mResult = MGson.fromJson(result, Result.class);
                    if (mResult.getCode() == 200) {
                        LevelBonusData parseData = MGson.fromJson(mResult.getDesData(), LevelBonusData.class);
                        // Uses the bank name from the most recent bonus tap.
                        bonusDialog.updateData(parseData,bankName);
                        bonusDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showDataErrorToast();
                }
                break;
            default:
                break;
        }
        // Handled and unhandled ids are both passed on to the base class.
        super.success(connectId, result);
    }

    public class ResourceImageLoader implements ImageLoaderInterface<View> {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            ImageView imageView2= (ImageView) imageView;
            imageView2.setImageBitmap(PictureUtil.readBitMap(getApplicationContext(),(Integer)path));
        }

        @Override
        public View createImageView(Context context) {
            return null;
        }
    }
    public class CardImageLoader implements ImageLoaderInterface<View> {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            // Banner hands back each element of the list given to setImages, so path is a
            // ReCardListBean here.
            final BannerData.ReCardListBean data=(BannerData.ReCardListBean)path;
            // The card picture loads through fb, and the three texts are set into the inflated
            // item view by id.
            fb.display(imageView.findViewById(R.id.iv_card),data.getCardimg());
            ViewTools.setStringToTextView(imageView,R.id.tv_name,data.getName());
            ViewTools.setStringToTextView(imageView,R.id.tv_content,data.getAdtLan1());
            ViewTools.setStringToTextView(imageView,R.id.tv_content2,data.getAdtLan2());
            imageView.findViewById(R.id.bt_apply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The apply button opens the introduction for the card's bankCardId, not for
                    // the bean's own id.
                    entrance.toCardIntroduceActivity(data.getBankCardId());
                }
            });
        }

        @Override
        public View createImageView(Context context) {
            // Each banner page is a fresh item_apply_card layout, which displayImage then fills by
            // view id.
            return getLayoutInflater().inflate(R.layout.item_apply_card,null);
        }
    }
}
