/*
 * Shows the signed-in member's personal page: member id, level and medal (gold) count, plus
 * entries that open the gift center, the collection screen and three web pages built from a
 * decoded base URL. On create it binds views, wires click handlers, and decides from a saved close
 * time whether the game-promotion panel may open by itself today. When the member has a uid, it
 * also sends the tasks request. Replies come back through onSuccess keyed by request type: 91
 * loads and reorders promoted games into noticesList, 92 turns a download-statistics reply into a
 * store link, and 93 credits claimed gold. The gift, game and look handlers read the entry at
 * currentNotices, so they rely on noticesList having been filled by a type-91 reply.
 */
package com.tortetec.app.support.module.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.tortetec.app.entrance.PlatformManager;
import com.tortetec.app.support.FragmentContainerManager;
import com.tortetec.app.support.fragment.BaseFragment;
import com.tortetec.app.support.module.person.gift.GiftCenterContainerFragment;
import com.tortetec.app.support.module.person.info.CollectionFragment;
import com.tortetec.app.support.module.web.SimpleWebFragment;
import com.tortetec.app.support.utils.CommonUtil;
import com.tortetec.app.support.widget.NoticesContainer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import librarys.cardview.CardView;
import librarys.entity.member.Member;
import librarys.entity.notices.ActExtensionBean;
import librarys.entity.notices.ActExtensionDownloadBean;
import librarys.entity.notices.ActExtensionGiftGetBean;
import librarys.http.request.ActivityExtensionDownloadRequest;
import librarys.http.request.ActivityExtensionGiftRequest;
import librarys.http.request.NoticesTasksRequest;
import librarys.http.response.ActivityExtensionDownloadResponse;
import librarys.http.response.ActivityExtensionGiftResponse;
import librarys.http.response.BaseResponse;
import librarys.http.response.NoticesTasksResponse;
import librarys.http.web.KnockEggAddress;
import librarys.security.DESCoder;
import librarys.utils.AppUtils;
import librarys.utils.SaveInstance;
import librarys.utils.TimeFormat;
import librarys.utils.ToastUtils;
import librarys.utils.TrackingUtils;

/**
 * Each request built here carries a reqType of 91, 92 or 93, and onSuccess branches on that number
 * to know which response class to cast to.
 */
public class PersonFragment extends BaseFragment {

    private TextView vid;

    private TextView level;

    private TextView medal;

    private TextView levelInfo;

    private TextView medalInfo;

    private TextView version;

    private TextView collectDataDes;

    private LinearLayout giftCenter;

    private LinearLayout collectData;

    private LinearLayout knockEgg;

    private LinearLayout noticeLayout;

    /**
     * True when the promotion panel may pop up by itself once tasks load. It is set in create from
     * the saved close day and flipped by the change icon, and it is read only in onSuccess.
     */
    private boolean noticeOpenFlag = false;

    /**
     * Promoted games from the last type-91 reply, filtered and reordered in place by
     * arrangeNoticeData; it is null until such a reply with a list arrives.
     */
    private ArrayList<ActExtensionBean> noticesList;

    /**
     * Index into noticesList of the game shown in the panel. It is reset to 0 on each load and
     * stepped cyclically by the change text.
     */
    private int currentNotices;

    private CardView mNoticeCardView;

    private NoticesContainer noticesContainer;

    /**
     * Scratch copy used by arrangeNoticeData so it can walk the original positions while removing
     * from noticesList.
     */
    private ArrayList<ActExtensionBean> mNoticesLists = new ArrayList<ActExtensionBean>();

    private String noticeFlag;


    @Override
    protected int LayoutId() {
        // The layout is looked up by resource name at runtime through EfunResourceUtil rather than
        // through a generated id constant.
        return EfunResourceUtil.findLayoutIdByName(getActivity(), "epd_fragment_person");
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取gold值
        if (medal!=null){
            medal.setText(EfunResourceUtil.findStringByName(getActivity(), "epd_medal") + getMember().getGoldValue());
        }
    }

    @Override
    protected void create(View view, Bundle savedInstanceState) {
        vid = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "vid"));
        level = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "level"));
        medal = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "medal"));
        levelInfo = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "level_info"));
        medalInfo = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "medal_info"));
        version = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "persion_version_des"));
        collectDataDes = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "collect_data_des"));

        giftCenter = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "gift_center"));
        collectData = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "collect_data"));
        knockEgg = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "knock_egg"));
        noticeLayout = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "notice_layout"));
        mNoticeCardView = (CardView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "notice_cardview"));
        noticesContainer = (NoticesContainer) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "person_notice"));

        // Each label is a localized prefix string followed directly by the member value, with no
        // separator added here.
        vid.setText(EfunResourceUtil.findStringByName(getActivity(), "epd_member_id") + getMember().getUid());
        level.setText(EfunResourceUtil.findStringByName(getActivity(), "epd_level") + getMember().getMemberLevel());
        medal.setText(EfunResourceUtil.findStringByName(getActivity(), "epd_medal") + getMember().getGoldValue());
        version.setText("V 2.6.5");
        // Which of the two collection descriptions is shown depends only on
        // CommonUtil.checkMemberGiftStatus at create time; it is not refreshed on resume.
        if (CommonUtil.checkMemberGiftStatus(getActivity())) {
            collectDataDes.setText(EfunResourceUtil.findStringIdByName(getActivity(), "epd_persion_collect_data_des"));
        } else {
            collectDataDes.setText(EfunResourceUtil.findStringIdByName(getActivity(), "epd_persion_collect_data_des_sec"));
        }
        levelInfo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
                Bundle bundle = new Bundle();
                bundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(), "epd_title_web_level"));
                // The level and medal pages use createUrl(int), which appends size, language and
                // package version; the resource id is passed to DESCoder.deCode to get the method
                // path.
                bundle.putString("KEY_STRING_URL", createUrl(EfunResourceUtil.findStringIdByName(getActivity(), "epd_method_member_level")));
                bundle.putString("KEY_FROM", "PERSION");
                mSimpleWebFragment.setArguments(bundle);
                ((FragmentContainerManager) getActivity()).addFragment(mSimpleWebFragment, "web_common");
            }
        });
        medalInfo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
                Bundle bundle = new Bundle();
                bundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(), "epd_title_web_medal_info"));
                bundle.putString("KEY_STRING_URL", createUrl(EfunResourceUtil.findStringIdByName(getActivity(), "epd_method_member_point")));
                bundle.putString("KEY_FROM", "PERSION");
                mSimpleWebFragment.setArguments(bundle);
                ((FragmentContainerManager) getActivity()).addFragment(mSimpleWebFragment, "web_common");
            }
        });
        giftCenter.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tracking event is logged with the member's game code before the gift container
                // fragment is pushed.
                TrackingUtils.track("个人中心", "礼包中心", getMember().getGameCode());
                GiftCenterContainerFragment mCenterFragment = new GiftCenterContainerFragment();
                ((FragmentContainerManager) getActivity()).addFragment(mCenterFragment, "gift");
            }
        });
        collectData.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                TrackingUtils.track("个人中心", "个人信息", getMember().getGameCode());
                CollectionFragment mCollectionContainerFragment = new CollectionFragment();
                ((FragmentContainerManager) getActivity()).addFragment(mCollectionContainerFragment, "PERSION_COLLECTION");
            }
        });

        knockEgg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                TrackingUtils.track("个人中心", "扭蛋", getMember().getGameCode());
                SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
                Bundle bundle = new Bundle();
                bundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(), "epd_title_web_knock_egg"));
                // The knock-egg page uses the no-argument createUrl, which builds a
                // KnockEggAddress carrying account, uid, sign and timestamp instead of a size
                // parameter.
                bundle.putString("KEY_STRING_URL", createUrl());
                bundle.putString("KEY_FROM", "PERSION");
                mSimpleWebFragment.setArguments(bundle);
                ((FragmentContainerManager) getActivity()).addFragment(mSimpleWebFragment, "web_common");
            }
        });
        noticeLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Opens the promotion panel on demand, whatever noticeOpenFlag says; the back icon
                // set in initNotices hides it again.
                noticesContainer.setVisibility(View.VISIBLE);
            }
        });
        // The saved close time and the current time are both cut down to a yyyy-MM-dd day string.
        // If they differ, the panel may open by itself and the change icon starts unchecked. A
        // saved value of 0, written when the user unchecks, formats to the epoch day and so never
        // matches today.
        long closeTime = EfunDatabase.getSimpleLong(getActivity(), "platform.db", "DATA_NOTICE_FLAG_SAVE_TIME");
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        String closeDate = sf.format(closeTime);
        String currentDate = sf.format(System.currentTimeMillis());
        if (!closeDate.equals(currentDate)) {
            noticeOpenFlag = true;
            noticesContainer.getChangeIcon().setChecked(false);
        } else {
            noticeOpenFlag = false;
            noticesContainer.getChangeIcon().setChecked(true);
        }
        // Handlers are attached before the tasks request is sent, so they are in place by the time
        // a reply can make the panel visible.
        initNotices();
        // Without a uid, no tasks request is sent, so noticesList stays null and the card stays in
        // its layout state.
        if (getMember().getUid() != null) {
            requestData(createNoticesTasksRequest());
        }
    }

    /**
     * 初始化游戏推介信息
     */
    private void initNotices() {
        noticesContainer.getBackIV().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                noticesContainer.setVisibility(View.GONE);
            }
        });

        noticesContainer.getGiftIcon().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The current entry's state picks the action: "0" only shows an error toast, "1"
                // sends the claim request for that game's code, and "2" shows the already-claimed
                // toast. Any other state does nothing.
                if (noticesList.get(currentNotices).getCurrentState().equals("0")) {// 待安装
                    ToastUtils.toast(getActivity(), EfunResourceUtil.findStringIdByName(getActivity(), "epd_notice_toast_error_gift"));
                } else if (noticesList.get(currentNotices).getCurrentState().equals("1")) {// 待领取
                    requestData(createNoticesGetGiftRequest(noticesList.get(currentNotices).getGameBean().getGameCode()));
                } else if (noticesList.get(currentNotices).getCurrentState().equals("2")) {// 已领取
                    ToastUtils.toast(getActivity(), EfunResourceUtil.findStringIdByName(getActivity(), "epd_notice_get_gift_success"));
                }
            }
        });
        noticesContainer.getGameIcon().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (getMember().getUid() != null) {
                    // The icon, name, content and look-text handlers all send the same
                    // download-statistics request. The store link is opened only later, when the
                    // type-92 reply arrives.
                    requestData(createNoticesDownloadStatisticsRequest(noticesList.get(currentNotices).getGameBean().getGameCode()));
                }
            }
        });
        noticesContainer.getGameName().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (getMember().getUid() != null) {
                    requestData(createNoticesDownloadStatisticsRequest(noticesList.get(currentNotices).getGameBean().getGameCode()));
                }
            }
        });
        noticesContainer.getGameContent().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (getMember().getUid() != null) {
                    requestData(createNoticesDownloadStatisticsRequest(noticesList.get(currentNotices).getGameBean().getGameCode()));
                }
            }
        });
        noticesContainer.getChangeTV().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Steps through entries and wraps to the first after the last. With three entries,
                // the index goes 0, 1, 2, 0. An empty list leaves the panel untouched.
                if (noticesList.size() > 0) {
                    if (currentNotices >= noticesList.size() - 1) {
                        currentNotices = 0;
                    } else {
                        currentNotices += 1;
                    }
                    initNoticesContent(currentNotices);
                }
            }
        });
        noticesContainer.getHaveALookTV().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (getMember().getUid() != null) {
                    requestData(createNoticesDownloadStatisticsRequest(noticesList.get(currentNotices).getGameBean().getGameCode()));
                }
            }
        });
        noticesContainer.getChangeIcon().setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A checked icon means the user closes the panel for today, so the current time is
                // saved and the panel will not auto-open again until a different day. Unchecking
                // saves 0 so the next load opens it again.
                if (noticesContainer.getChangeIcon().isChecked()) {
                    ToastUtils.toast(getActivity(), EfunResourceUtil.findStringIdByName(getActivity(), "epd_notice_close_tips"));
                    EfunDatabase.saveSimpleInfo(getActivity(), "platform.db", "DATA_NOTICE_FLAG_SAVE_TIME", System.currentTimeMillis());
                    noticeOpenFlag = false;
                } else {
                    EfunDatabase.saveSimpleInfo(getActivity(), "platform.db", "DATA_NOTICE_FLAG_SAVE_TIME", 0L);
                    noticeOpenFlag = true;
                }
            }
        });
        // Returning true consumes every touch on the overlay, so touches on empty parts of the
        // panel do not reach the views beneath it.
        noticesContainer.setOnTouchListener(new OnTouchListener() {// 拦截触摸事件

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                return true;
            }
        });
    }

    /**
     * 显示指定位置的推介内容
     *
     * @param currentIndex 推介列表中的位置
     */
    private void initNoticesContent(int currentIndex) {
        // Fills the panel from one entry. ImageLoader loads the icon asynchronously from the small
        // picture URL, and the end time is reformatted from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd for
        // the reward line.
        noticesContainer.getGameName().setText(noticesList.get(currentIndex).getGameBean().getGameName());
        ImageLoader.getInstance().displayImage(noticesList.get(currentIndex).getGameBean().getSmallpic(), noticesContainer.getGameIcon());
        noticesContainer.getGameContent().setText(noticesList.get(currentIndex).getContext());
        noticesContainer.setRewardTime(TimeFormat.string2Date(noticesList.get(currentIndex).getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
    }

    /**
     * 创建扭蛋url
     *
     * @return 扭蛋页面地址
     */
    private String createUrl() {
        // The base URL comes from SaveInstance, keyed by the decoded epd_key_web string; the
        // method path is decoded the same way.
        String url = SaveInstance.get().getPlatUrlByKey(getActivity(), DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_key_web")));
        String method = DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_method_knock_egg"));
        KnockEggAddress address = new KnockEggAddress(getMember().getAccountName(), getMember().getUid(), "app", getParam("KEY_STRING_LANGUAGE"), getMember().getSign(), getMember().getTimestamp(), "2.6.5");
        // When the prefixed platform string for the area equals "id", "id/" is inserted between
        // base URL and method. Otherwise the host is base URL, method and "?".
        if (CommonUtil.addPrefixStringByName(getActivity(), "epd_platform", getParam("area")).equals("id")) {//印尼地区
            address.setHost(url + "id/" + method + "?");
        } else {
            address.setHost(url + method + "?");
        }
        // buildAddress turns the KnockEggAddress fields into the final query string appended to
        // the host.
        return address.buildAddress(KnockEggAddress.class);
    }

    /**
     * 创建带尺寸和语言参数的web地址
     */
    private String createUrl(int resId) {
        String url = SaveInstance.get().getPlatUrlByKey(getActivity(), DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_key_web")));
        String method = DESCoder.deCode(getActivity(), resId);
        // Size is "small" on phones and "large" otherwise. On a phone the result is base, method,
        // then ?size=small&language=<language>&packageVersion=2.6.5.
        String size = "small";
        if (!EfunScreenUtil.getInStance(getActivity()).isPhone(getActivity())) {
            size = "large";
        }
        String language = getParam("KEY_STRING_LANGUAGE");
        // The full URL is written to the error log before being returned unchanged.
        EfunLogUtil.logE(url + method + "?size=" + size + "&language=" + language + "&packageVersion=" + "2.6.5");
        return url + method + "?size=" + size + "&language=" + language + "&packageVersion=" + "2.6.5";
    }

    @Override
    public void onSuccess(int requestType, BaseResponse<?> baseResponse) {
        super.onSuccess(requestType, baseResponse);
        // 91 is the type set by createNoticesTasksRequest; only a reply code of "1000" is acted
        // on.
        if (requestType == 91) {
            NoticesTasksResponse response = (NoticesTasksResponse) baseResponse;
            if (response.getData().getCode().equals("1000")) {
                // The server list replaces noticesList and is then filtered in place, so every
                // later index refers to the filtered order.
                noticesList = response.getData().getActExtensionBeans();
                if (noticesList != null) {
                    arrangeNoticeData(noticesList);
                    if (noticesList.size() > 0) {
                        // The index is reset before showing entry 0, so a value left from an
                        // older, longer list cannot point past the new end.
                        currentNotices = 0;
                        mNoticeCardView.setVisibility(View.VISIBLE);
                        initNoticesContent(0);
                        if (noticeOpenFlag) {
                            noticesContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else if (requestType == 92) {
            ActivityExtensionDownloadResponse response = (ActivityExtensionDownloadResponse) baseResponse;
            ActExtensionDownloadBean bean = response.getData();
            // 92 is the download-statistics reply. The store link is opened only for code "1000"
            // with non-empty params, and it is built from the entry still at currentNotices.
            if (bean.getCode().equals("1000")) {
                if (!TextUtils.isEmpty(bean.getParams())) {
                    String url = noticesList.get(currentNotices).getGameBean().getAndroidDownload();
                    // If the stored link already has a referrer, params are appended as they are.
                    // Otherwise a fixed encoded referrer prefix is added first, then params.
                    if (url.contains("referrer")) {
                        url += bean.getParams();
                    } else {
                        url += "&referrer=utm_source%3D%2520%26utm_medium%3D%2520" + bean.getParams();
                    }
                    if (url != null) {
                        AppUtils.download(getActivity(), url, EfunResourceUtil.findStringIdByName(getActivity(), "epd_uninstalled_google_play"));
                    }
                }
            }
        } else if (requestType == 93) {
            ActivityExtensionGiftResponse response = (ActivityExtensionGiftResponse) baseResponse;
            ActExtensionGiftGetBean bean = response.getData();
            if (bean.getCode().equals("1000")) {
                // 93 is the claim reply. On code "1000" the toast shows the gained gold, for
                // example " + 50 " followed by the medal word.
                ToastUtils.toast(getActivity(), " + " + bean.getGoldValue() + " " + EfunResourceUtil.findStringByName(getActivity(), "epd_toast_medal"));
                Member mMember = getMember();
                // Gold is added to the member locally, and the member is handed back to
                // PlatformManager so later getMember calls and onResume see the new total. For
                // example, 120 plus 50 gives 170, then the label is rebuilt.
                mMember.setGoldValue(mMember.getGoldValue() + bean.getGoldValue());
                PlatformManager.getInstance().setMember(mMember);
                medal.setText(EfunResourceUtil.findStringByName(getActivity(), "epd_medal") + getMember().getGoldValue());
            } else {
                // Any other code only logs the server message; no toast is shown and gold is
                // unchanged.
                Log.e("efun", "GET_REWARD:" + bean.getMessage());
            }
        }
    }

    /**
     * 获取任务 重新 排序
     *
     * @param noticesLists 原始列表数据
     */
    private void arrangeNoticeData(ArrayList<ActExtensionBean> noticesLists) {
        // Filters and reorders the list in place. Entries are first copied into mNoticesLists so
        // the loop can walk stable indices while removing from noticesList. Every removal shifts
        // later items left by one, so original index i sits at i - count. For example, dropping
        // original items 1 and 3 removes index 1, then index 2. The copy is emptied first, since a
        // second load (the view made anew) would otherwise walk the old entries too.
        int count = 0;
        int curIndex = 0;
        mNoticesLists.clear();
        // onSuccess passes noticesList itself as the parameter, so removals through noticesList
        // shrink the same list this parameter names.
        if (noticesLists.size() > 0) {
            for (int i = 0; i < noticesLists.size(); i++) {
                mNoticesLists.add(noticesLists.get(i));
            }
            // 移除 已经领取和存在的游戏
            for (int i = 0; i < mNoticesLists.size(); i++) {
                // Three rules drop an entry: it has no tasks, its state is "2", or its state is
                // "0" and its package is already installed. Entries in state "1" with tasks are
                // always kept.
                if (mNoticesLists.get(i).getArrayOfTask() != null && mNoticesLists.get(i).getArrayOfTask().size() > 0) {
                    if (mNoticesLists.get(i).getCurrentState().equals("2")) {//已领取
                        noticesList.remove(i - count);
                        count += 1;
                    } else if (mNoticesLists.get(i).getCurrentState().equals("0") && AppUtils.isAppInstalled(getActivity(), mNoticesLists.get(i).getGameBean().getPackageName())) {
                        noticesList.remove(i - count);
                        count += 1;
                    }
                } else {
                    noticesList.remove(i - count);
                    count += 1;
                }
            }
            // Moves every state-"1" entry to the front, keeping their relative order. For [A0, B1,
            // C1]: at i=1, B goes to index 0 and the shifted copy at index 2 is removed, giving
            // [B, A, C]. At i=2, C goes to index 1 and index 3 is removed, giving [B, C, A].
            if (noticesList.size() > 0) {
                // 将 待领取的游戏 放到首位
                for (int i = 0; i < noticesList.size(); i++) {
                    if (noticesList.get(i).getCurrentState().equals("1")) {
                        noticesList.add(curIndex, noticesList.get(i));
                        curIndex += 1;
                        noticesList.remove(i + 1);
                    }
                }
            }
        }
    }

    /**
     * 待领取通知任务
     *
     * @return NoticesTasksRequest
     */
    private NoticesTasksRequest createNoticesTasksRequest() {
        // Request type 91. It sends uid, device and platform strings, game code, package version,
        // language, sign and timestamp, and its reply fills noticesList.
        NoticesTasksRequest request = new NoticesTasksRequest(getMember().getUid(), "phone", CommonUtil.addPrefixStringByName(getActivity(), "epd_platform", getParam("area")), "android", getMember().getGameCode(), "2.6.5", getParam("KEY_STRING_LANGUAGE"), getMember().getSign(), getMember().getTimestamp());
        request.setReqType(91);
        return request;
    }

    /**
     * 创建通知统计下载量的请求
     *
     * @param gameCode:当前游戏gamecode
     * @return ActivityExtensionDownloadRequest
     */
    private ActivityExtensionDownloadRequest createNoticesDownloadStatisticsRequest(String gameCode) {
        // Request type 92. The promoted game's code goes alongside the member's own game code, and
        // the reply supplies the referrer params for the store link.
        ActivityExtensionDownloadRequest request = new ActivityExtensionDownloadRequest(getActivity(), gameCode, getMember().getUid(), "android", getMember().getGameCode(), getMember().getSign(), getMember().getTimestamp(), "2.6.5", getParam("KEY_STRING_LANGUAGE"));
        request.setReqType(92);
        return request;
    }

    /**
     * 领取通知任务奖励
     *
     * @param gameCode:当前游戏gamecode
     * @return ActivityExtensionGiftRequest
     */
    private ActivityExtensionGiftRequest createNoticesGetGiftRequest(String gameCode) {
        // Request type 93. It claims the reward for the promoted game's code; two fields are sent
        // as empty strings, and the reply's gold is added to the member.
        ActivityExtensionGiftRequest request = new ActivityExtensionGiftRequest(getMember().getUid(), "phone", CommonUtil.addPrefixStringByName(getActivity(), "epd_platform", getParam("area")), getMember().getGameCode(), gameCode, "", "", getMember().getSign(), getMember().getTimestamp(), "2.6.5", getParam("KEY_STRING_LANGUAGE"));
        request.setReqType(93);
        return request;
    }

}
