/*
 * Customer-support question form. It fills in the game, server and role from a game-info request,
 * then lets the user pick a question category, attach one screenshot, and enter a title, a
 * description and an optional email before submitting. create looks up the views, sets the default
 * category, attaches the listeners and sends the game-info request (type 8). onSuccess dispatches
 * on the request type: 8 fills in the role, 711 stores the uploaded image URL, and 52 closes the
 * screen. A picked image comes back through onActivityResult, is JPEG-compressed, hex-encoded and
 * uploaded as type 711. The fields roleId, questionType and imgUrl carry state between these
 * callbacks and createCsAskRequest.
 */
package com.tortetec.app.support.module.cs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.core.tools.EfunLocalUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunStringUtil;
import com.tortetec.app.support.fragment.OptionalDoorFragment;
import com.tortetec.app.support.module.cs.camera.CameraActivity;
import com.tortetec.app.support.utils.CommonUtil;
import com.tortetec.app.support.utils.DialogUtil;
import com.tortetec.app.support.utils.Transfer;
import com.tortetec.app.support.widget.PopWindow;
import com.tortetec.app.support.widget.gadget.button.ArrowButton;
import com.tortetec.app.support.widget.material.MaterialEditText;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import librarys.http.request.BaseRequest;
import librarys.http.request.CsAskRequest;
import librarys.http.request.GameInfosRequest;
import librarys.http.request.PicShotSubmitRequest;
import librarys.http.response.BaseResponse;
import librarys.http.response.CsAskResponse;
import librarys.http.response.GameInfosResponse;
import librarys.http.response.PicShotSubmitResponse;
import librarys.utils.Screen;
import librarys.utils.TextToolUtils;
import librarys.utils.ToastUtils;

public class CsAskFragment extends OptionalDoorFragment {

    /**
     * Returned by needDoorViews as the only view handed to the base class.
     */
    private FrameLayout containerView;

    /**
     * addScreenShot doubles as a state flag: its text is either the "epd_cs_pic_add" or the
     * "epd_cs_pic_delete" string, and its click handler branches on which one it shows.
     */
    private TextView addScreenShot, gameName, gameServer, gameRole, submit, submitCopy, exception;

    private RadioGroup radioGroup;

    private ArrowButton choseExceptionType;

    private ArrowButton backArrow;

    private ImageView screenShot;

    private Dialog photoChoiceDialog, roleChoiceDialog;

    private MaterialEditText title, description, email;

    private RelativeLayout mShotPic;
    private PopWindow mPopPic;

    /**
     * Category codes sent as questionType in the ask request. Each code is bound to one radio
     * button in addListens, for example radio_button_3 sends "101" and radio_button_1 sends "111".
     */
    private static final String RECHARGE_ERROR_CODE = "101";
    private static final String ACCOUNT_ERROR_CODE  = "102";
    private static final String FEEDBACK_ERROR_CODE = "103";
    private static final String GUIDES_ERROR_CODE   = "104";
    private static final String ACTIVITY_ERROR_CODE = "108";
    private static final String OTHER_ERROR_CODE    = "107";
    private static final String QS_UNDEFINE_ERROR_CODE = "111";

    //文字Title
    private String mtitle;
    //文字内容
    private String content;
    //邮箱
    private String mEmail;
    /**
     * Holds one of the category codes above. It starts as QS_UNDEFINE_ERROR_CODE in create and is
     * replaced only by the radio listener.
     */
    private String questionType;
    //角色ID
    private String roleId;
    //截图地址
    private String imgUrl;
    //截图名称，MD5值
    private String fileName;
    //截图
    private Bitmap newShotPicBitmap;
    //截图的16进制字符串
    private String encodeFile;


    /**
     * Hint shown while no screenshot is attached. It is hidden on upload success and shown again
     * on delete.
     */
    private TextView notify;
    /**
     * Built when the fragment instance is created, so the name getPhotoFileName returns reflects
     * construction time.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());

    @Override
    protected int LayoutId() {
        // The layout is resolved by resource name at runtime through EfunResourceUtil, as are all
        // view ids, strings, colors and drawables in this class.
        return EfunResourceUtil.findLayoutIdByName(getActivity(),"epd_fragment_cs_ask");
    }

    @Override
    protected void create(@Nullable View view, Bundle savedInstanceState) {

        // Looked up before super.create runs, so needDoorViews already returns this view if the
        // base class asks for it during create.
        containerView = (FrameLayout)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "container"));

        super.create(view, savedInstanceState);
        backArrow = (ArrowButton)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "back"));
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back arrow leaves through Transfer.finishFragment, the same exit used after
                // a successful submission.
                Transfer.finishFragment(getActivity());
            }
        });

        gameName          = (TextView)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "game_name"));
        gameServer        = (TextView)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "game_server"));
        gameRole          = (TextView)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "game_role"));
        addScreenShot     = (TextView)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "add"));
        choseExceptionType = (ArrowButton)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "chose"));
        choseExceptionType.setArrowStyle(getResources().getColor(EfunResourceUtil.findColorIdByName(getActivity(), "epd_blue_darker")), 270);
        exception         = (TextView)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "exception"));
        notify            = (TextView)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "screen_shot_notify"));
        radioGroup        = (RadioGroup)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "radio_group"));
        screenShot        = (ImageView)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "screen_shot"));
        mShotPic          = (RelativeLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "contaier_relativelayout_1"));
        title             = (MaterialEditText)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "question_title"));
        description       = (MaterialEditText)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "question_description"));
        email             = (MaterialEditText) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "cs_ask_email"));
        submit            = (TextView)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "submit_question"));
        submitCopy        = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "submit_question_copy"));
        // The default choice is checked before addListens attaches the listener, so the listener
        // does not fire here. That is why questionType is set by hand to the same code.
        radioGroup.check(EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_1"));
        questionType = QS_UNDEFINE_ERROR_CODE;
        choseExceptionType.setTextSize(Screen.countTextSize(getActivity(), 3.0f));
        choseExceptionType.setArrowStyle(getResources().getColor(EfunResourceUtil.findColorIdByName(getActivity(), "epd_blue_darker")), 270);
        addListens();

        //请求游戏信息
        requestData(createGameInfoRequest());
    }

    /**
     * 添加监听
     */
    private void addListens() {

        // Maps the checked radio id to a label for the exception text view and a category code. It
        // then recolors the label and clicks the chooser so the open list collapses after a
        // choice. An id matching no branch leaves questionType unchanged but still recolors and
        // toggles.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_1")) {

                    exception.setText(EfunResourceUtil.findStringIdByName(getActivity(),"epd_question_type_qs_undefine"));
                    questionType = QS_UNDEFINE_ERROR_CODE;
                } else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_2")) {
                    exception.setText(EfunResourceUtil.findStringIdByName(getActivity(),"epd_question_type_account"));
                    questionType = ACCOUNT_ERROR_CODE;
                } else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_3")) {
                    exception.setText(EfunResourceUtil.findStringIdByName(getActivity(),"epd_question_type_recharge"));
                    questionType = RECHARGE_ERROR_CODE;
                } else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_4")) {
                    exception.setText(EfunResourceUtil.findStringIdByName(getActivity(),"epd_question_type_guides"));
                    questionType = GUIDES_ERROR_CODE;
                } else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_5")) {
                    exception.setText(EfunResourceUtil.findStringIdByName(getActivity(),"epd_question_type_activity"));
                    questionType = ACTIVITY_ERROR_CODE;
                } else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_6")) {
                    exception.setText(EfunResourceUtil.findStringIdByName(getActivity(),"epd_question_type_feedback"));
                    questionType = FEEDBACK_ERROR_CODE;
                } else if (checkedId == EfunResourceUtil.findViewIdByName(getActivity(), "radio_button_7")) {
                    exception.setText(EfunResourceUtil.findStringIdByName(getActivity(),"epd_question_type_other"));
                    questionType = OTHER_ERROR_CODE;
                }

                exception.setTextColor(getResources().getColor(EfunResourceUtil.findColorIdByName(getActivity(),"epd_blue_darker")));

                // The list is open (arrow at 90) when a choice is made, so this simulated click
                // takes the 90 branch below and hides the radio group.
                choseExceptionType.performClick();
            }
        });

        choseExceptionType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Orientation is the toggle state: 270, set in create, means collapsed with the
                // group hidden, and 90 means expanded with the group shown. Each click flips
                // between them.
                if (choseExceptionType.getOrientation() == 90) {

                    choseExceptionType.setArrowStyle(270);
                    radioGroup.setVisibility(View.GONE);

                } else {

                    choseExceptionType.setArrowStyle(90);
                    radioGroup.setVisibility(View.VISIBLE);
                }
            }
        });

        addScreenShot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Compares the visible text against the resource strings, so the "add" label opens
                // the source chooser and the "delete" label removes the current screenshot.
                if(addScreenShot.getText().equals(EfunResourceUtil.findStringByName(getActivity(), "epd_cs_pic_add"))){
                    // 选择拍照或本地图片

                    photoChoiceDialog = DialogUtil.paramListDialog(new String[] {EfunResourceUtil.findStringByName(getActivity(), "epd_cs_shot_photos"),EfunResourceUtil.findStringByName(getActivity(), "epd_cs_shot_local_photos")} , getActivity(), -1, -1, -1, new DialogUtil.OnDialogSelect() {
                        @Override
                        public void onSelect(int position) {

                            // Position 0 launches CameraActivity in camera mode with request code
                            // 723, and position 1 launches it in gallery mode with 712. Both are
                            // started from the host activity, not the fragment.
                            if(position == 0){
                                // 打开拍照
                                Intent it = new Intent(getActivity(), CameraActivity.class);
                                it.putExtra("CAMERA_TYPE", "Camera");
                                getActivity().startActivityForResult(it, 723);
                            }
                            if(position == 1){
                                Intent it = new Intent(getActivity(), CameraActivity.class);
                                it.putExtra("CAMERA_TYPE", "Gallery");
                                getActivity().startActivityForResult(it, 712);
                            }

                        }
                    });

                }else if(addScreenShot.getText().equals(EfunResourceUtil.findStringByName(getActivity(), "epd_cs_pic_delete"))){
                    // 删除图片
                    addScreenShot.setText(EfunResourceUtil.findStringByName(getActivity(), "epd_cs_pic_add"));
                    // Clearing the URL means a later submission carries an empty image URL. The
                    // uploaded file itself is not touched.
                    imgUrl = "";
                    screenShot.setVisibility(View.GONE);
                    notify.setVisibility(View.VISIBLE);
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Field values are read only at click time into mtitle, content and mEmail, which
                // createCsAskRequest then reads.
                content = description.getText().toString();
                mtitle = title.getText().toString();
                mEmail = email.getText().toString();
                // Checks run in a fixed order: game code, server code and role id (all reported as
                // a system error), then title and description for emptiness and length. The first
                // failure shows its toast and nothing is sent.
                if(EfunStringUtil.isEmpty(getMember().getGameCode())){
                    ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_cs_empty_system_error"));
                }else if(EfunStringUtil.isEmpty(getMember().getMemberRole().getServerCode())){
                    ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_cs_empty_system_error"));
                }else if(EfunStringUtil.isEmpty(roleId)){
                    ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_cs_empty_system_error"));
                }else if(EfunStringUtil.isEmpty(mtitle)){
                    ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_cs_empty_title"));
                }else if(!TextToolUtils.isStringLimited(mtitle, 0, 100)){
                    ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_cs_limited_title"));
                }else if(EfunStringUtil.isEmpty(content)){
                    ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_cs_empty_advice"));
                }else if(!TextToolUtils.isStringLimited(content, 0, 1500)){
                    ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_cs_limited_advice"));
                }else {
                    // Email is optional. A blank value skips both checks, while a non-blank value
                    // must pass the format check and then the 0–100 length check. For example,
                    // "abc" stops at the format toast.
                    if (!EfunStringUtil.isEmpty(mEmail)) {

                        if(!EfunStringUtil.email(mEmail)){
                            ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_cs_error_email"));
                            return;
                        }
                        if(!TextToolUtils.isStringLimited(mEmail, 0, 100)){
                            ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_cs_limited_email"));
                            return;
                        }
                    }
                    // Sent as request type 52, which controllRequest also lists. The response is
                    // handled in onSuccess.
                    requestDataWithDoor(createCsAskRequest());
                }


            }
        });


        submitCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Delegates to submit so both buttons share one validation path, even though
                // submit may be hidden.
                submit.performClick();
            }
        });

        // Only one submit button is visible: submit in portrait and submitCopy in landscape.
        if (Screen.isPortrait(getActivity())) {

            submitCopy.setVisibility(View.GONE);
            submit.setVisibility(View.VISIBLE);
        } else {

            submitCopy.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(int requestType, BaseResponse<?> response) {
        super.onSuccess(requestType, response);
        // Type 711 is the screenshot upload. "1000" is the success code checked for all three
        // request types in this method.
        if (requestType == 711){
            final PicShotSubmitResponse picShotSubmitResponse = (PicShotSubmitResponse)response;
            if(picShotSubmitResponse.getData().getCode().equals("1000")){

                // The source chooser may still be held from the add click, so it is dismissed once
                // the image is stored server-side.
                if (photoChoiceDialog != null) {

                    photoChoiceDialog.dismiss();
                }

                imgUrl = picShotSubmitResponse.getData().getImgUrl();

                final ImageLoader loader = ImageLoader.getInstance();
                // The same epd_game_bg drawable serves as the empty-URI, failure and loading
                // placeholder, and the image is cached in memory and on disk.
                final DisplayImageOptions options =
                        new DisplayImageOptions.Builder()
                                .showImageForEmptyUri(EfunResourceUtil.findDrawableIdByName(getActivity(), "epd_game_bg"))
                                .showImageOnFail(EfunResourceUtil.findDrawableIdByName(getActivity(), "epd_game_bg"))
                                .showImageOnLoading(EfunResourceUtil.findDrawableIdByName(getActivity(), "epd_game_bg"))
                                .cacheInMemory(true).cacheOnDisk(true).build();

                loader.displayImage(imgUrl, screenShot, options);

                notify.setVisibility(View.GONE);
                addScreenShot.setText(EfunResourceUtil.findStringIdByName(getActivity(),"epd_cs_pic_delete"));
                screenShot.setVisibility(View.VISIBLE);
                ToastUtils.toast(getActivity(), EfunResourceUtil.findStringByName(getActivity(), "epd_cs_pic_upload_success"));
            }else{

                imgUrl = "";
            }
            // Runs on both success and failure of the upload.
            door.open();
        }

        // Type 8 is the game-info request sent from create. It fills in the game and server names
        // and decides how the role is chosen.
        if(requestType == 8){
            final GameInfosResponse gameInfosResponse = (GameInfosResponse)response;
            if(gameInfosResponse.getData().getCode().equals("1000")){

                gameName.setText(gameInfosResponse.getData().getGameName());
                gameServer.setText(gameInfosResponse.getData().getServerName());
                // With two or more roles, a dialog of role names is built and roleId stays unset
                // until the user picks one. Otherwise the first role is taken directly.
                if (gameInfosResponse.getData().getRoles().size() > 1) {

                    String[] roleNames = new String[gameInfosResponse.getData().getRoles().size()];
                    for (int i = 0; i < gameInfosResponse.getData().getRoles().size(); i++) {

                        roleNames[i] = gameInfosResponse.getData().getRoles().get(i).getName();
                    }

                    roleChoiceDialog = DialogUtil.paramListDialog(roleNames, getActivity(), -1, -1, -1, new DialogUtil.OnDialogSelect() {
                        @Override
                        public void onSelect(int position) {

                            // The dialog position indexes the same roles list the names were
                            // copied from, so names and ids stay aligned.
                            roleChoiceDialog.dismiss();
                            gameRole.setText(gameInfosResponse.getData().getRoles().get(position).getName());
                            roleId = gameInfosResponse.getData().getRoles().get(position).getRoleid();
                        }
                    });
                }else{
                    gameRole.setText(gameInfosResponse.getData().getRoles().get(0).getName());
                    roleId = gameInfosResponse.getData().getRoles().get(0).getRoleid();
                }
            }
        }

        // Type 52 is the question submission. Only the "1000" code shows the success toast, opens
        // the door and leaves the screen.
        if(requestType == 52){

            final CsAskResponse csAskResponse = (CsAskResponse)response;
            if(csAskResponse.getData().getCode().equals("1000")){

                ToastUtils.toast(getActivity(),EfunResourceUtil.findStringByName(getActivity(), "epd_cs_submit_success"));
                door.open();
                Transfer.finishFragment(getActivity());
            }
        }
    }


    /**
     * No request-specific handling; timeouts go straight to the base class.
     */
    @Override
    public void onTimeout(int requestType, BaseRequest request)
    {
        super.onTimeout(requestType, request);
    }

    /**
     * No request-specific handling; failures go straight to the base class.
     */
    @Override
    public void onFailure(int requestType, BaseRequest request)
    {
        super.onFailure(requestType, request);
    }




    /**
     * Produces "IMG_", an eight-digit year-month-day, an underscore, a six-digit 24-hour time, and
     * ".jpg", all in the default time zone and locale.
     */
    @SuppressLint("SimpleDateFormat")
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not requestCode, so camera (723) and gallery (712)
        // results both land here and are uploaded the same way.
        if(resultCode == CameraActivity.RESULT_PICTURE && data != null && data.getExtras() != null){
            // The picture arrives as a Parcelable Bitmap under "dataBitMap". It is compressed to
            // JPEG and hex-encoded for the upload body.
            newShotPicBitmap = data.getExtras().getParcelable("dataBitMap");
            encodeFile = byte2hex(this.Bitmap2Bytes(newShotPicBitmap));
            // The name is the MD5 of the Bitmap's toString() text, not of its pixel or JPEG bytes.
            fileName = EfunStringUtil.toMd5(newShotPicBitmap.toString(), false);
            Log.i("efun", "fileName2:" + fileName);
            // encodeFile and fileName must be set before this call, because createRequest reads
            // them from the fields.
            requestDataWithDoor(createRequest());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 创建截图上传请求
     *
     * @return
     */
    private PicShotSubmitRequest createRequest() {

        // Arguments are the member's sign, timestamp, uid and game code, then the file name, the
        // "jpg" extension, the platform string, the fixed "2.6.5" literal, the language parameter,
        // and the hex image payload.
        PicShotSubmitRequest request = new PicShotSubmitRequest(
                getMember().getSign(),
                getMember().getTimestamp(),
                getMember().getUid(),
                getMember().getGameCode(),
                fileName,
                "jpg",
                EfunResourceUtil.findStringByName(getActivity(), "epd_img_upload_platform"),
                "2.6.5",
                getParam("KEY_STRING_LANGUAGE"),
                encodeFile
        );
        // 711 is the type onSuccess uses to route this response to the upload branch.
        request.setReqType(711);
        return request;
    }

    /**
     进行请求游戏消息
     */
    private GameInfosRequest createGameInfoRequest(){

        // Uses the member's game and server codes. Its response (type 8) is what fills in roleId
        // for later submissions.
        GameInfosRequest request = new GameInfosRequest(
                getMember().getGameCode(),
                getMember().getMemberRole().getServerCode(),
                getMember().getUid(),
                "2.6.5",
                getMember().getSign(),
                getMember().getTimestamp(),
                getParam("KEY_STRING_LANGUAGE")
        );
        // 8 is also the only id returned by needDoorTaskId.
        request.setReqType(8);
        return request;
    }

    /**
     * CS_ASK
     * @return
     */
    private CsAskRequest createCsAskRequest(){

        // Combines the category from the radio listener, the texts captured by the submit handler,
        // roleId from the game-info response and imgUrl from the upload. The platform value is
        // built by CommonUtil from "epd_platform" and the "area" parameter.
        CsAskRequest request = new CsAskRequest(
                questionType,
                CommonUtil.addPrefixStringByName(getActivity(), "epd_platform", getParam("area")),
                getMember().getGameCode(),
                mtitle,
                content,
                getMember().getMemberRole().getServerCode(),
                "true",
                "",
                mEmail,
                "app",
                roleId,
                getMember().getUid(),
                imgUrl,
                "2.6.5",
                getMember().getSign(),
                getMember().getTimestamp(),
                getParam("KEY_STRING_LANGUAGE"),
                EfunLocalUtil.getDeviceType(),
                getParam("vipLevel"),
                "android"
        );
        request.setReqType(52);
        return request;
    }

    /**图片byte转16进制字符串
     *
     */
    public static String byte2hex(byte[] b)
    {
        // Each byte becomes exactly two lowercase hex digits, so the output is twice the input
        // length. For example, {0x0A, -1} gives "0aff", since the formatter treats a negative byte
        // as its unsigned value.
        StringBuffer sb = new StringBuffer();
        for (int n = 0; n < b.length; n++)
        {
            sb.append(String.format("%02x", b[n]));
        }
        return sb.toString();
    }

    /**
     * 将Bitmap转换为byte[]
     * @param bm
     * @return
     */
    public byte[] Bitmap2Bytes(Bitmap bm) {
        // JPEG at quality 100 into an in-memory buffer. The returned array is what byte2hex
        // encodes for upload.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    @Override
    public ViewGroup[] needDoorViews() {
        // The only view given to the door mechanism is the container looked up at the start of
        // create.
        return new ViewGroup[]{ containerView };
    }

    @Override
    public int[] needDoorTaskId() {
        // Only the game-info request id is listed here. The submission and upload ids are returned
        // by controllRequest instead.
        return new int[]{8};
    }

    @Override
    public int[] controllRequest() {
        // 52 and 711 are the two request ids sent with requestDataWithDoor. onSuccess calls
        // door.open() for these after the upload and after a successful submission.
        return new int[]{52, 711};
    }
}
